/* Stand-in for Niagara's javax.baja.ui.BAbstractButton: a button's text, command and alignment; click() is the user's press: it runs the command and fires actionPerformed; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWidgetEvent;

public abstract class BAbstractButton extends BWidget
{
  /** Fired when the user presses the button. */
  public static final Topic actionPerformed = newTopic(0);

  protected BAbstractButton() { this(""); }
  protected BAbstractButton(String text) { this.text = text == null ? "" : text; }
  protected BAbstractButton(Command command) { this(command == null ? "" : command.getLabel()); this.command = command; }

  public String getText() { return text; }
  public void setText(String text) { this.text = text == null ? "" : text; }

  public Command getCommand() { return command; }

  /** Sets the command the button runs; with useLabel the button shows the command's label (no icon is shown here). */
  public void setCommand(Command command, boolean useLabel, boolean useIcon)
  {
    this.command = command;
    if (useLabel && command != null) setText(command.getLabel());
  }

  public BHalign getHalign() { return halign; }
  public void setHalign(BHalign halign) { this.halign = halign; }

  /** The user presses the button: nothing when disabled, else the command (if any) runs and actionPerformed fires. */
  public void click()
  {
    if (!isEnabled()) return;
    if (command != null) command.invoke();
    fire(actionPerformed, new BWidgetEvent(0, this), null);
  }

  public String toString() { return "<" + text + ">"; }

  private volatile String text;
  private volatile Command command;
  private BHalign halign = BHalign.center;

  public static final Type TYPE = Sys.loadType(BAbstractButton.class);
}
