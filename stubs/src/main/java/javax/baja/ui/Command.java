/* Stand-in for Niagara's javax.baja.ui.Command: an owner widget, a label and an enabled state; invoke() runs doInvoke() and a failure goes to an error dialog; not Niagara's code. */
package javax.baja.ui;

import javax.baja.gx.BImage;

public class Command
{
  public Command(BWidget owner, String label)
  {
    this.owner = owner;
    this.label = label;
  }

  public BWidget getOwner() { return owner; }
  public String getLabel() { return label; }
  /**
   * Always null here; a Niagara command can return an icon.
   */
  public BImage getIcon() { return null; }

  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  /** Runs doInvoke() when enabled; an exception is shown (kept) by BDialog.error. */
  public CommandArtifact invoke()
  {
    if (!enabled) return null;
    try
    {
      return doInvoke();
    }
    catch (Exception e)
    {
      BDialog.error(owner, label, e);
      return null;
    }
  }

  public CommandArtifact doInvoke() throws Exception { return null; }

  public String toString() { return label; }

  private final BWidget owner;
  private final String label;
  private volatile boolean enabled = true;
}
