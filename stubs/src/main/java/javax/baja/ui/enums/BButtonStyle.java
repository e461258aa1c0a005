/* Stand-in for Niagara's javax.baja.ui.enums.BButtonStyle: a button's style; not Niagara's code. */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Only the normal style exists in this stub, while Niagara's BButtonStyle has more styles, such as
 * toolBar.
 */
public final class BButtonStyle extends BFrozenEnum
{
  public static final BButtonStyle normal = new BButtonStyle(0);

  public static final BButtonStyle DEFAULT = normal;

  public static BButtonStyle make(int ordinal) { return (BButtonStyle)normal.getRange().get(ordinal, false); }

  private BButtonStyle(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BButtonStyle.class);
}
