/* Stand-in for Niagara's javax.baja.sys.BString; not Niagara's code. */
package javax.baja.sys;

public final class BString extends BSimple
{
  public static final BString DEFAULT = new BString("");

  public static BString make(String s) { return s == null || s.isEmpty() ? DEFAULT : new BString(s); }
  private BString(String s) { this.s = s; }

  public String getString() { return s; }
  public String toString() { return s; }
  public String toString(Context cx) { return s; }
  public int hashCode() { return s.hashCode(); }
  public boolean equals(Object o) { return o instanceof BString && ((BString)o).s.equals(s); }
  public BSimple decodeFromString(String s) { return make(s); }

  private final String s;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BString.class);
}
