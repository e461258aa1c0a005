/* Stand-in for Niagara's javax.baja.sys.BLong; not Niagara's code. */
package javax.baja.sys;

public final class BLong extends BNumber
{
  public static BLong make(long v) { return new BLong(v); }
  private BLong(long v) { this.v = v; }

  public long getLong() { return v; }
  public double getDouble() { return v; }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return toString(); }
  public BSimple decodeFromString(String s) { return make(Long.parseLong(s)); }

  public static final BLong DEFAULT = make((long)0);
  private final long v;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLong.class);
}
