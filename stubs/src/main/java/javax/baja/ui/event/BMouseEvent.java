/* Stand-in for Niagara's javax.baja.ui.event.BMouseEvent: a mouse press on a widget; not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BMouseEvent extends BWidgetEvent
{
  public BMouseEvent() { this(null); }

  public BMouseEvent(BWidget widget) { super(0, widget); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMouseEvent.class);
}
