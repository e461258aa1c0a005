/* Stand-in for Niagara's javax.baja.ui.event.BWidgetEvent: an event id and the widget it comes from; not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWidgetEvent extends BValue
{
  public BWidgetEvent() { this(0, null); }

  public BWidgetEvent(int id, BWidget widget) { this.id = id; this.widget = widget; }

  public int getId() { return id; }
  public BWidget getWidget() { return widget; }

  public String toString() { return getClass().getSimpleName() + "(" + id + ")"; }

  private final int id;
  private final BWidget widget;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWidgetEvent.class);
}
