/* Stand-in for Niagara's javax.baja.ui.table.TableModel: rows and columns of values; not Niagara's code. */
package javax.baja.ui.table;

public abstract class TableModel
{
  public abstract int getRowCount();
  public abstract int getColumnCount();
  public abstract String getColumnName(int column);
  public abstract Object getValueAt(int row, int column);

  /** The values of one column, row by row. */
  public Object[] getColumnValues(int column)
  {
    Object[] values = new Object[getRowCount()];
    for (int r = 0; r < values.length; ++r) values[r] = getValueAt(r, column);
    return values;
  }

  /** Tells the table that the data changed; nothing is redrawn here. */
  public void updateTable() {}
}
