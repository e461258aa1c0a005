/* Stand-in for Niagara's javax.baja.ui.BMenu: a widget whose children are menu items, sub-menus and separators; shows nothing; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMenu extends BWidget
{
  public BMenu() { this(""); }
  public BMenu(String text) { this.text = text; }

  public String getText() { return text; }

  /** Adds a menu item that runs the command. */
  public BMenuItem add(String name, Command command)
  {
    BMenuItem item = new BMenuItem(command);
    add(name, item);
    return item;
  }

  private final String text;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMenu.class);
}
