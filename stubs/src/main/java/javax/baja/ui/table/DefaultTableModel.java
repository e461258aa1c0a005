/* Stand-in for Niagara's javax.baja.ui.table.DefaultTableModel: a table model over a list of rows; not Niagara's code. */
package javax.baja.ui.table;

import java.util.ArrayList;
import java.util.List;

public class DefaultTableModel extends TableModel
{
  public DefaultTableModel(String[] columnNames) { this.columnNames = columnNames.clone(); }

  public synchronized int getRowCount() { return rows.size(); }
  public int getColumnCount() { return columnNames.length; }
  public String getColumnName(int column) { return columnNames[column]; }
  public synchronized Object getValueAt(int row, int column) { return rows.get(row)[column]; }

  public synchronized void addRow(Object[] row)
  {
    Object[] r = new Object[columnNames.length];
    System.arraycopy(row, 0, r, 0, Math.min(row.length, r.length));
    rows.add(r);
  }

  public synchronized void set(int row, int column, Object value) { rows.get(row)[column] = value; }

  public synchronized void removeAllRows() { rows.clear(); }

  private final String[] columnNames;
  private final List<Object[]> rows = new ArrayList<Object[]>();
}
