/* Stand-in for Niagara's javax.baja.ui.BListDropDown: a drop-down over a BList that holds its items and selection; select(index) is the user's pick: it selects and fires listActionPerformed; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;

public class BListDropDown extends BWidget
{
  /** Fired when the user picks an item. */
  public static final Topic listActionPerformed = newTopic(0);

  public BListDropDown() {}

  public BList getList() { return list; }

  public int getSelectedIndex() { return list.getSelectedIndex(); }
  public void setSelectedIndex(int index) { list.setSelectedIndex(index); }
  public Object getSelectedItem() { return list.getSelectedItem(); }
  public void setSelectedItem(Object item) { list.setSelectedItem(item); }

  /** The user picks the item at index: nothing when the drop-down or its list is disabled, else it is selected and listActionPerformed fires. */
  public void select(int index)
  {
    if (!isEnabled() || !list.isEnabled()) return;
    list.setSelectedIndex(index);
    fire(listActionPerformed, new BWidgetEvent(0, this), null);
  }

  public String toString() { return "[" + (getSelectedItem() == null ? "" : getSelectedItem()) + " v]"; }

  private final BList list = new BList();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BListDropDown.class);
}
