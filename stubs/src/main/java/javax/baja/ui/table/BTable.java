/* Stand-in for Niagara's javax.baja.ui.table.BTable: a table widget over a model, with a row selection and a controller; not Niagara's code. */
package javax.baja.ui.table;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BTable extends BWidget
{
  public BTable() { this(new DefaultTableModel(new String[0])); }
  public BTable(TableModel model) { this.model = model; setController(new TableController()); }

  public TableModel getModel() { return model; }
  public TableSelection getSelection() { return selection; }

  public TableController getController() { return controller; }
  public void setController(TableController controller) { this.controller = controller; controller.table = this; }

  /** Nothing to size: no columns are drawn. */
  public void sizeColumnsToFit() {}

  /** The column names, then one line per row, cells separated by " | ". */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (int r = -1; r < model.getRowCount(); ++r)
      for (int c = 0; c < model.getColumnCount(); ++c)
        sb.append(c == 0 ? (r < 0 ? "" : "\n") : " | ").append(r < 0 ? model.getColumnName(c) : model.getValueAt(r, c));
    return sb.toString();
  }

  private final TableModel model;
  private final TableSelection selection = new TableSelection(this);
  private TableController controller;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTable.class);
}
