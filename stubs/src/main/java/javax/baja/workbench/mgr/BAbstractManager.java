/* Stand-in for Niagara's javax.baja.workbench.mgr.BAbstractManager: a manager view with a controller (made once, by makeController) and a learn (discovery) side; not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.view.BWbComponentView;

public abstract class BAbstractManager extends BWbComponentView
{
  protected BAbstractManager() {}

  public synchronized MgrController getController()
  {
    if (controller == null) controller = makeController();
    return controller;
  }

  protected MgrController makeController() { return new MgrController(this); }

  public MgrLearn getLearn() { return learn; }

  private MgrController controller;
  private final MgrLearn learn = new MgrLearn(this);

  public static final Type TYPE = Sys.loadType(BAbstractManager.class);
}
