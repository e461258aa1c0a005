/* Stand-in for Niagara's javax.baja.ui.pane.BPane: a widget that holds child widgets; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BPane extends BWidget
{
  public BPane() {}

  /** Puts the widget in the named child slot (adding or replacing it), or removes the slot for null. */
  protected void setChild(String name, BWidget w)
  {
    Property p = getProperty(name);
    if (w == null) { if (p != null) remove(p); return; }
    if (p == null) add(name, w);
    else if (get(p) != w) set(p, w);
  }

  protected BWidget getChild(String name)
  {
    BValue v = get(name);
    return v instanceof BWidget ? (BWidget)v : null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPane.class);
}
