/* Stand-in for Niagara's javax.baja.ui.ToggleCommand: a command with a selected state, alone or in a group where one is selected; not Niagara's code. */
package javax.baja.ui;

public class ToggleCommand extends Command
{
  public ToggleCommand(BWidget owner, String label) { super(owner, label); }

  public boolean isSelected() { return selected; }
  public boolean getSelected() { return selected; }

  /** Selecting a command of a group deselects the group's other commands. */
  public void setSelected(boolean selected)
  {
    this.selected = selected;
    if (group != null) group.selectedChanged(this, selected);
  }

  public ToggleCommandGroup getGroup() { return group; }

  /** A grouped command is selected when invoked; a lone one flips. */
  public CommandArtifact doInvoke() throws Exception
  {
    setSelected(group != null || !selected);
    return null;
  }

  volatile boolean selected;
  ToggleCommandGroup group;
}
