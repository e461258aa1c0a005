/* Stand-in for Niagara's javax.baja.sys.BFloat; not Niagara's code. */
package javax.baja.sys;

public final class BFloat extends BNumber
{
  public static BFloat make(float v) { return new BFloat(v); }
  private BFloat(float v) { this.v = v; }

  public float getFloat() { return v; }
  public double getDouble() { return v; }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return toString(); }
  public BSimple decodeFromString(String s) { return make(Float.parseFloat(s)); }

  public static final BFloat DEFAULT = make((float)0);
  private final float v;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFloat.class);
}
