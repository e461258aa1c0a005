/* Stand-in for Niagara's javax.baja.sys.BIcon: only the icon's ord; no image is loaded; not Niagara's code. */
package javax.baja.sys;

public final class BIcon extends BSimple
{
  public static BIcon make(String ord) { return new BIcon(ord); }
  private BIcon(String ord) { this.ord = ord; }

  public String toString() { return ord; }
  public int hashCode() { return ord.hashCode(); }
  public boolean equals(Object o) { return o instanceof BIcon && ((BIcon)o).ord.equals(ord); }

  private final String ord;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIcon.class);
}
