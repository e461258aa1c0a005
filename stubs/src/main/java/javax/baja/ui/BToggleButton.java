/* Stand-in for Niagara's javax.baja.ui.BToggleButton: a button with a selected state (its toggle command's, if it has one); the selected topic fires when the state changes; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;

public abstract class BToggleButton extends BAbstractButton
{
  /** Fired when the selected state changes. */
  public static final Topic selected = newTopic(0);

  protected BToggleButton() {}
  protected BToggleButton(String text, boolean isSelected) { super(text); state = isSelected; }
  protected BToggleButton(ToggleCommand command) { super(command); }

  public boolean getSelected()
  {
    Command c = getCommand();
    return c instanceof ToggleCommand ? ((ToggleCommand)c).isSelected() : state;
  }

  public boolean isSelected() { return getSelected(); }

  public void setSelected(boolean on)
  {
    boolean old = getSelected();
    Command c = getCommand();
    if (c instanceof ToggleCommand) ((ToggleCommand)c).setSelected(on); else state = on;
    if (old != getSelected()) fire(selected, new BWidgetEvent(0, this), null);
  }

  /** The user clicks: a lone toggle flips, a grouped one (radio) is selected; then actionPerformed fires. */
  public void click()
  {
    if (!isEnabled()) return;
    Command c = getCommand();
    boolean old = getSelected();
    if (c != null) c.invoke(); else state = !state;
    if (old != getSelected()) fire(selected, new BWidgetEvent(0, this), null);
    fire(actionPerformed, new BWidgetEvent(0, this), null);
  }

  public String toString() { return (getSelected() ? "[x] " : "[ ] ") + getText(); }

  private volatile boolean state;

  public static final Type TYPE = Sys.loadType(BToggleButton.class);
}
