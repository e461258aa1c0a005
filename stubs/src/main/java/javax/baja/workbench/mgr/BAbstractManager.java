/* Stand-in for Niagara's javax.baja.workbench.mgr.BAbstractManager: a manager view with a controller (made once, by makeController) and a learn (discovery) side; loaded, it shows its commands and a table of the components under the loaded one; not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.DefaultTableModel;
import javax.baja.workbench.view.BWbComponentView;

public abstract class BAbstractManager extends BWbComponentView
{
  protected BAbstractManager() {}

  public synchronized MgrController getController()
  {
    if (controller == null) controller = makeController();
    return controller;
  }

  /** Shows the controller's commands over a table of the components under the loaded one (their names and types). */
  protected void doLoadValue(BObject value, Context cx) throws Exception
  {
    MgrController c = getController();
    BFlowPane commands = new BFlowPane();
    commands.add(null, new BButton(c.discover));
    commands.add(null, new BButton(c.newFolder));
    commands.add(null, new BCheckBox(c.learnMode));
    DefaultTableModel database = new DefaultTableModel(new String[] { "Name", "Type" });
    for (BComponent k : ((BComponent)value).getChildComponents()) database.addRow(new Object[] { k.getName(), k.getType() });
    BEdgePane content = new BEdgePane();
    content.setTop(commands);
    content.setCenter(new BTable(database));
    setContent(content);
  }

  protected MgrController makeController() { return new MgrController(this); }

  public MgrLearn getLearn() { return learn; }

  private MgrController controller;
  private final MgrLearn learn = new MgrLearn(this);

  public static final Type TYPE = Sys.loadType(BAbstractManager.class);
}
