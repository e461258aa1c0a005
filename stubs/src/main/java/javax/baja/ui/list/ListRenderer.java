/* Stand-in for Niagara's javax.baja.ui.list.ListRenderer: the text and brushes for a list's items; painting draws nothing; not Niagara's code. */
package javax.baja.ui.list;

import javax.baja.gx.BBrush;
import javax.baja.gx.BImage;
import javax.baja.gx.Graphics;

public class ListRenderer
{
  /** One item as the renderer sees it. */
  public static class Item
  {
    public Object value;
    public int index;
    public boolean selected;
    public BImage icon;
    public double width;
    public double height;
  }

  public String getItemText(Item item) { return item.value == null ? "" : item.value.toString(); }

  public BBrush getForeground(Item item) { return BBrush.NULL; }
  public BBrush getBackground(Item item) { return BBrush.NULL; }
  public BBrush getSelectionForeground(Item item) { return BBrush.NULL; }
  public BBrush getSelectionBackground(Item item) { return BBrush.NULL; }

  protected void paintItemBackground(Graphics g, Item item) {}
  public void paintItem(Graphics g, Item item) {}

  public double getItemHeight() { return 18; }
  public double getPreferredItemWidth(Item item) { return 0; }
}
