/* Stand-in for Niagara's javax.baja.ui.table.TableSelection: the selected rows of a table; not Niagara's code. */
package javax.baja.ui.table;

import java.util.TreeSet;

public class TableSelection
{
  TableSelection(BTable table) { this.table = table; }

  /** The user selects a row. */
  public synchronized void select(int row) { rows.add(Integer.valueOf(row)); }
  public synchronized boolean isSelected(int row) { return rows.contains(Integer.valueOf(row)); }

  public synchronized void selectAll()
  {
    int n = table.getModel().getRowCount();
    for (int r = 0; r < n; ++r) rows.add(Integer.valueOf(r));
  }

  public synchronized void deselectAll() { rows.clear(); }

  /** The selected rows that the model still has, in order. */
  public synchronized int[] getRows()
  {
    int n = table.getModel().getRowCount();
    return rows.stream().mapToInt(Integer::intValue).filter(r -> r < n).toArray();
  }

  private final BTable table;
  private final TreeSet<Integer> rows = new TreeSet<Integer>();
}
