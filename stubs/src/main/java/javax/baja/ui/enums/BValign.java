/* Stand-in for Niagara's javax.baja.ui.enums.BValign: vertical alignment; not Niagara's code. */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BValign extends BFrozenEnum
{
  /**
   * Only top and center exist here; Niagara's BValign also has bottom and fill.
   */
  public static final BValign top = new BValign(0);
  public static final BValign center = new BValign(1);

  public static final BValign DEFAULT = top;

  public static BValign make(int ordinal) { return (BValign)top.getRange().get(ordinal, false); }

  private BValign(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValign.class);
}
