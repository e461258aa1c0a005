/* Stand-in for Niagara's javax.baja.ui.BMenuItem: a menu entry that runs its command when clicked; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BMenuItem extends BAbstractButton
{
  public BMenuItem() {}
  public BMenuItem(Command command) { super(command); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMenuItem.class);
}
