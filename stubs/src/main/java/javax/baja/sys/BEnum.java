/* Stand-in for Niagara's javax.baja.sys.BEnum; not Niagara's code. */
package javax.baja.sys;

/**
 * Reads an ordinal's tag from its range.
 */
public abstract class BEnum extends BSimple
{
  public abstract int getOrdinal();
  public abstract BEnumRange getRange();

  public String getTag() { return getRange().getTag(getOrdinal()); }
  public String getDisplayTag(Context cx) { return getRange().getDisplayTag(getOrdinal(), cx); }
  public String toString() { return getTag(); }
  public String toString(Context cx) { return getDisplayTag(cx); }

  public static final Type TYPE = Sys.loadType(BEnum.class);
}
