/* Stand-in for Niagara's javax.baja.sys.BInteger; not Niagara's code. */
package javax.baja.sys;

public final class BInteger extends BNumber
{
  public static BInteger make(int v) { return new BInteger(v); }
  public static BInteger make(String s) { return make(Integer.parseInt(s.trim())); }
  private BInteger(int v) { this.v = v; }

  public int getInt() { return v; }
  public double getDouble() { return v; }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return toString(); }
  public BSimple decodeFromString(String s) { return make(Integer.parseInt(s)); }

  public static final BInteger DEFAULT = make((int)0);
  private final int v;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInteger.class);
}
