/* Stand-in for Niagara's javax.baja.ui.pane.BTabbedPane: each child widget is a tab; a selected tab index is kept; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BTabbedPane extends BPane
{
  public BTabbedPane() {}

  public int getSelectedIndex() { return selectedIndex; }
  /**
   * Only kept; no tab is shown or hidden by it, unlike Niagara's.
   */
  public void setSelectedIndex(int index) { selectedIndex = index; }

  private int selectedIndex;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTabbedPane.class);
}
