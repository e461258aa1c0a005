/* Stand-in for Niagara's javax.baja.ui.enums.BScrollBarPolicy: when a scroll pane shows its scroll bars; not Niagara's code. */
package javax.baja.ui.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BScrollBarPolicy extends BFrozenEnum
{
  public static final BScrollBarPolicy asNeeded = new BScrollBarPolicy(0);

  public static final BScrollBarPolicy DEFAULT = asNeeded;

  public static BScrollBarPolicy make(int ordinal) { return (BScrollBarPolicy)asNeeded.getRange().get(ordinal, false); }

  private BScrollBarPolicy(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScrollBarPolicy.class);
}
