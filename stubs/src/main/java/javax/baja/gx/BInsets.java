/* Stand-in for Niagara's javax.baja.gx.BInsets: top, right, bottom and left margins; not Niagara's code. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInsets extends BSimple
{
  public static final BInsets NULL = new BInsets(0, 0, 0, 0);
  public static final BInsets DEFAULT = NULL;

  public static BInsets make(double all) { return new BInsets(all, all, all, all); }
  public static BInsets make(double top, double right, double bottom, double left) { return new BInsets(top, right, bottom, left); }
  private BInsets(double top, double right, double bottom, double left) { this.top = top; this.right = right; this.bottom = bottom; this.left = left; }

  public int hashCode() { return toString().hashCode(); }
  public boolean equals(Object o) { return o instanceof BInsets && o.toString().equals(toString()); }
  public String toString() { return top + " " + right + " " + bottom + " " + left; }

  public final double top;
  public final double right;
  public final double bottom;
  public final double left;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInsets.class);
}
