/* Stand-in for Niagara's javax.baja.ui.table.TableController: handles a table's mouse input; with no geometry here the mouse is over no column; not Niagara's code. */
package javax.baja.ui.table;

import javax.baja.ui.event.BMouseEvent;

public class TableController
{
  public TableController() {}

  /**
   * Ignores the press, unlike Niagara's controller, which acts on it.
   */
  public void mousePressed(BMouseEvent event) {}

  /** The column under the mouse, -1 for none. */
  public int getMouseOverColumn() { return -1; }

  BTable table;
}
