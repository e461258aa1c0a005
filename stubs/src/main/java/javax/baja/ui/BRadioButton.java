/* Stand-in for Niagara's javax.baja.ui.BRadioButton: a toggle button, usually on a command of a toggle group; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BRadioButton extends BToggleButton
{
  public BRadioButton() {}
  public BRadioButton(ToggleCommand command) { super(command); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRadioButton.class);
}
