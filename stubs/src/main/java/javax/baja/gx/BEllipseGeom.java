/* Stand-in for Niagara's javax.baja.gx.BEllipseGeom: an ellipse's bounds; not Niagara's code. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BEllipseGeom extends BSimple
{
  public static final BEllipseGeom DEFAULT = new BEllipseGeom(0, 0, 0, 0);

  public static BEllipseGeom make(double x, double y, double width, double height) { return new BEllipseGeom(x, y, width, height); }
  private BEllipseGeom(double x, double y, double width, double height) { this.x = x; this.y = y; this.width = width; this.height = height; }

  public int hashCode() { return toString().hashCode(); }
  public boolean equals(Object o) { return o instanceof BEllipseGeom && o.toString().equals(toString()); }
  public String toString() { return x + "," + y + "," + width + "," + height; }

  public final double x;
  public final double y;
  public final double width;
  public final double height;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEllipseGeom.class);
}
