/* Stand-in for Niagara's javax.baja.ui.ToggleCommandGroup: toggle commands of which one is selected (the first added, until another is); not Niagara's code. */
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class ToggleCommandGroup
{
  public ToggleCommandGroup() {}

  public void add(ToggleCommand c)
  {
    c.group = this;
    commands.add(c);
    if (selected == null) { selected = c; c.selected = true; }
    else c.selected = false;
  }

  public ToggleCommand getSelected() { return selected; }

  void selectedChanged(ToggleCommand c, boolean on)
  {
    if (!on) return;
    selected = c;
    for (ToggleCommand o : commands) if (o != c) o.selected = false;
  }

  private final List<ToggleCommand> commands = new ArrayList<ToggleCommand>();
  private volatile ToggleCommand selected;
}
