/* Stand-in for Niagara's javax.baja.sys.BDouble; not Niagara's code. */
package javax.baja.sys;

/**
 * Wraps a double.
 */
public final class BDouble extends BNumber
{
  public static BDouble make(double v) { return new BDouble(v); }
  private BDouble(double v) { this.v = v; }

  public double getDouble() { return v; }
  public String toString() { return String.valueOf(v); }
  /**
   * Ignores context facets, which Niagara formats with.
   */
  public String toString(Context cx) { return toString(); }
  public BSimple decodeFromString(String s) { return make(Double.parseDouble(s)); }

  public static final BDouble DEFAULT = make((double)0);
  private final double v;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDouble.class);
}
