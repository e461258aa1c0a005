/* Stand-in for Niagara's javax.baja.ui.event.BKeyEvent: a typed character that a handler may consume; not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BKeyEvent extends BWidgetEvent
{
  public BKeyEvent() { this(null, '\0'); }

  public BKeyEvent(BWidget widget, char keyChar) { super(0, widget); this.keyChar = keyChar; }

  public char getKeyChar() { return keyChar; }

  public void consume() { consumed = true; }
  public boolean isConsumed() { return consumed; }

  private final char keyChar;
  private boolean consumed;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKeyEvent.class);
}
