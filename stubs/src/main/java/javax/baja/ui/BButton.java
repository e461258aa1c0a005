/* Stand-in for Niagara's javax.baja.ui.BButton: a push button with a kept style and blink state; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BButtonStyle;

public class BButton extends BAbstractButton
{
  public BButton() {}
  public BButton(String text) { super(text); }
  public BButton(Command command) { super(command); }

  public void setButtonStyle(BButtonStyle style) { buttonStyle = style; }

  public void setBlink(boolean blink) { this.blink = blink; }

  private BButtonStyle buttonStyle = BButtonStyle.normal;
  private volatile boolean blink;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BButton.class);
}
