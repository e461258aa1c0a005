/* Stand-in for Niagara's javax.baja.ui.list.BList: keeps items, one selected index (-1 for none) and a renderer; not Niagara's code. */
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BList extends BWidget
{
  public BList() {}

  public synchronized void addItem(Object item) { items.add(item); }

  public synchronized void removeAllItems() { items.clear(); selectedIndex = -1; }

  public synchronized int getItemCount() { return items.size(); }
  public synchronized Object getItem(int index) { return items.get(index); }
  public synchronized Object[] getItems() { return items.toArray(); }

  public synchronized int getSelectedIndex() { return selectedIndex; }

  /** Selects the item at index; an index outside the items selects none. */
  public synchronized void setSelectedIndex(int index) { selectedIndex = index >= 0 && index < items.size() ? index : -1; }

  public synchronized Object getSelectedItem() { return selectedIndex < 0 ? null : items.get(selectedIndex); }

  /** Selects the first item equal to the given one, or none. */
  public synchronized void setSelectedItem(Object item) { selectedIndex = items.indexOf(item); }

  public void setRenderer(ListRenderer renderer) { this.renderer = renderer; }

  private final List<Object> items = new ArrayList<Object>();
  private int selectedIndex = -1;
  private ListRenderer renderer = new ListRenderer();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BList.class);
}
