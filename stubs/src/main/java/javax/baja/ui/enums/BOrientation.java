/* Stand-in for Niagara's javax.baja.ui.enums.BOrientation: a scroll bar's orientation; not Niagara's code. */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BOrientation extends BFrozenEnum
{
  public static final BOrientation horizontal = new BOrientation(0);
  public static final BOrientation vertical = new BOrientation(1);

  public static final BOrientation DEFAULT = horizontal;

  public static BOrientation make(int ordinal) { return (BOrientation)horizontal.getRange().get(ordinal, false); }

  private BOrientation(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrientation.class);
}
