/* Stand-in for Niagara's javax.baja.ui.event.BFocusEvent: a widget losing or gaining the focus; not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BFocusEvent extends BWidgetEvent
{
  public BFocusEvent() { this(null); }

  public BFocusEvent(BWidget widget) { super(0, widget); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFocusEvent.class);
}
