/* Stand-in for Niagara's javax.baja.sys.BSimple: an immutable value with a string form; not Niagara's code. */
package javax.baja.sys;

public abstract class BSimple extends BValue
{
  public String encodeToString() { return toString(); }

  /** Decodes a value of this simple's type from its string form. */
  public BSimple decodeFromString(String s) { throw new UnsupportedOperationException(getClass().getName()); }

  public static final Type TYPE = Sys.loadType(BSimple.class);
}
