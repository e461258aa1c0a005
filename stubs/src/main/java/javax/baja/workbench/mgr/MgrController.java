/* Stand-in for Niagara's javax.baja.workbench.mgr.MgrController: a manager's commands: discover (runs doDiscover) and the learn mode toggle; not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;

public class MgrController
{
  /** A command of a manager. */
  public interface IMgrCommand
  {
  }

  public static class MgrCommand extends Command implements IMgrCommand
  {
    public MgrCommand(BWidget owner, String label) { super(owner, label); }
  }

  public static class MgrToggleCommand extends ToggleCommand implements IMgrCommand
  {
    public MgrToggleCommand(BWidget owner, String label) { super(owner, label); }
  }

  public MgrController(BAbstractManager manager)
  {
    this.manager = manager;
    discover = new MgrCommand(manager, "Discover")
    {
      public CommandArtifact doInvoke() throws Exception { return doDiscover(null); }
    };
    learnMode = new MgrToggleCommand(manager, "Learn Mode");
  }

  public BAbstractManager getManager() { return manager; }

  /** The commands to list under a command's drop-down, or null for none. */
  public IMgrCommand[] getDropDownCommands(IMgrCommand cmd) { return null; }

  /** Shows the learn (discovery) side; no discovery runs on a live network here. */
  public CommandArtifact doDiscover(Context cx) throws Exception
  {
    learnMode.setSelected(true);
    return null;
  }

  public final MgrCommand discover;
  public final MgrToggleCommand learnMode;

  private final BAbstractManager manager;
}
