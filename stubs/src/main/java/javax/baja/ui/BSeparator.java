/* Stand-in for Niagara's javax.baja.ui.BSeparator: a menu separator; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSeparator extends BWidget
{
  public BSeparator() {}

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSeparator.class);
}
