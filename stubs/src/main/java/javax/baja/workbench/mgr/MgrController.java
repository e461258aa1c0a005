/* Stand-in for Niagara's javax.baja.workbench.mgr.MgrController: a manager's commands: discover (runs doDiscover), new folder (adds a folder of getFolderType()) and the learn mode toggle; not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;
import javax.baja.util.BUnrestrictedFolder;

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
    newFolder = new MgrCommand(manager, "New Folder")
    {
      public CommandArtifact doInvoke() throws Exception { return doNewFolder(null); }
    };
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

  /** Adds a new folder of getFolderType() under the component the manager shows. */
  public CommandArtifact doNewFolder(Context cx) throws Exception
  {
    ((BComponent)manager.getCurrentValue()).add(null, (BValue)getFolderType().getInstance(), 0, cx);
    return null;
  }

  /** The type of the folders that New Folder makes. */
  protected Type getFolderType() { return BUnrestrictedFolder.TYPE; }

  public final MgrCommand discover;
  public final MgrCommand newFolder;
  public final MgrToggleCommand learnMode;

  private final BAbstractManager manager;
}
