/* Stand-in for Niagara's javax.baja.ui.event.BWindowEvent: a dialog window opening or closing; not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWindowEvent extends BWidgetEvent
{
  public BWindowEvent() { this(null); }

  public BWindowEvent(BWidget widget) { super(0, widget); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWindowEvent.class);
}
