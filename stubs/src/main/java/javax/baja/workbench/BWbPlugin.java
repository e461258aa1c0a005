/* Stand-in for Niagara's javax.baja.workbench.BWbPlugin: a Workbench pane that loads a value (loadValue calls doLoadValue), saves it (saveValue calls doSaveValue) and keeps a modified flag; setModified fires pluginModified; not Niagara's code. */
package javax.baja.workbench;

import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BPane;
import javax.baja.util.Lexicon;

public class BWbPlugin extends BPane
{
  /** Fired (with the plugin as the event's widget) whenever the plugin is marked modified. */
  public static final Topic pluginModified = newTopic(0);
  /** Marks the plugin modified. */
  public static final Action setModified = newAction(0, null);

  public BWbPlugin() {}

  public void doSetModified() { setModified(); }

  /** Marks the plugin modified; ignored while loadValue runs. */
  public void setModified()
  {
    if (loading) return;
    modified = true;
    firePluginModified(new BWidgetEvent(0, this));
  }

  public boolean isModified() { return modified; }

  public void firePluginModified(BWidgetEvent event) { fire(pluginModified, event, null); }

  public BWidget getContent()
  {
    Object v = get("content");
    return v instanceof BWidget ? (BWidget)v : null;
  }

  public void setContent(BWidget content) { setChild("content", content); }

  public Lexicon getLexicon() { return getType().getModule().getLexicon(); }

  // value

  public BObject getCurrentValue() { return currentValue; }
  public Context getCurrentContext() { return currentContext; }

  public void loadValue(BObject value) { loadValue(value, null); }

  /** Keeps the value and context, calls doLoadValue and clears the modified flag. */
  public void loadValue(BObject value, Context cx)
  {
    currentValue = value;
    currentContext = cx;
    boolean wasLoading = loading;
    loading = true;
    try
    {
      doLoadValue(value, cx);
    }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) { throw new BajaRuntimeException(e.getMessage(), e); }
    finally { loading = wasLoading; }
    modified = false;
  }

  public BObject saveValue() throws Exception { return saveValue(currentContext); }

  /** Calls doSaveValue with the current value, keeps what it returns and clears the modified flag. */
  public BObject saveValue(Context cx) throws Exception
  {
    BObject v = doSaveValue(currentValue, cx);
    if (v != null) currentValue = v;
    modified = false;
    return v;
  }

  protected void doLoadValue(BObject value, Context cx) throws Exception {}

  protected BObject doSaveValue(BObject value, Context cx) throws Exception { return value; }

  private volatile BObject currentValue;
  private volatile Context currentContext;
  private volatile boolean modified;
  private volatile boolean loading;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbPlugin.class);
}
