/* Stand-in for Niagara's javax.baja.gx.BColor: a color kept as its string form ("#rrggbb", "#aarrggbb" or a name); not Niagara's code. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BColor extends BSimple
{
  public static final BColor black = new BColor("#000000");
  public static final BColor white = new BColor("#ffffff");
  public static final BColor lightGrey = new BColor("#d3d3d3");
  public static final BColor transparent = new BColor("#00000000");
  public static final BColor DEFAULT = black;

  public static BColor make(String s) { return new BColor(s); }
  private BColor(String s) { this.s = s; }

  public int hashCode() { return s.hashCode(); }
  public boolean equals(Object o) { return o instanceof BColor && ((BColor)o).s.equals(s); }
  public String toString() { return s; }

  private final String s;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BColor.class);
}
