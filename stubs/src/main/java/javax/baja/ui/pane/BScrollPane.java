/* Stand-in for Niagara's javax.baja.ui.pane.BScrollPane: one content widget with kept scroll bar settings; nothing scrolls; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BScrollBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BScrollBarPolicy;

public class BScrollPane extends BPane
{
  public BScrollPane() {}
  public BScrollPane(BWidget content) { setContent(content); }

  public BWidget getContent() { return getChild("content"); }
  public void setContent(BWidget content) { setChild("content", content); }

  public void setHscrollBar(BScrollBar bar) { setChild("hscrollBar", bar); }
  public void setVscrollBar(BScrollBar bar) { setChild("vscrollBar", bar); }

  public void setHpolicy(BScrollBarPolicy p) { hpolicy = p; }
  public void setVpolicy(BScrollBarPolicy p) { vpolicy = p; }
  public void setBorderPolicy(BScrollBarPolicy p) { borderPolicy = p; }

  public void setViewportBackground(BBrush b) { viewportBackground = b; }

  /**
   * Policies and viewport background are plain fields here, while Niagara's BScrollPane keeps them
   * as properties.
   */
  private BScrollBarPolicy hpolicy = BScrollBarPolicy.asNeeded;
  private BScrollBarPolicy vpolicy = BScrollBarPolicy.asNeeded;
  private BScrollBarPolicy borderPolicy = BScrollBarPolicy.asNeeded;
  private BBrush viewportBackground = BBrush.NULL;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScrollPane.class);
}
