/* Stand-in for Niagara's javax.baja.sys.BBoolean; not Niagara's code. */
package javax.baja.sys;

public final class BBoolean extends BEnum
{
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean DEFAULT = FALSE;

  public static BBoolean make(boolean b) { return b ? TRUE : FALSE; }
  private BBoolean(boolean b) { this.b = b; }

  public boolean getBoolean() { return b; }
  public int getOrdinal() { return b ? 1 : 0; }
  public BEnumRange getRange() { return RANGE; }
  public String toString() { return String.valueOf(b); }

  public String toString(Context cx)
  {
    if (cx != null && cx.getFacets() != null)
    {
      BObject t = cx.getFacet(b ? BFacets.TRUE_TEXT : BFacets.FALSE_TEXT);
      if (t != null) return t.toString();
    }
    return toString(b, cx);
  }

  public static String toString(boolean b, Context cx) { return b ? "true" : "false"; }
  public BSimple decodeFromString(String s) { return make(Boolean.parseBoolean(s)); }

  private final boolean b;
  private static final BEnumRange RANGE = BEnumRange.make(new int[] { 0, 1 }, new String[] { "false", "true" });

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBoolean.class);
}
