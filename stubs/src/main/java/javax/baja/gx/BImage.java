/* Stand-in for Niagara's javax.baja.gx.BImage: keeps the image's ord and loads nothing; not Niagara's code. */
package javax.baja.gx;

import javax.baja.naming.BOrd;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BImage extends BSimple
{
  public static final BImage NULL = new BImage(BOrd.NULL);
  public static final BImage DEFAULT = NULL;

  public static BImage make(String ord) { return new BImage(BOrd.make(ord)); }
  public static BImage make(BOrd ord) { return new BImage(ord); }
  private BImage(BOrd ord) { this.ord = ord; }

  // nothing is loaded, so the image has no size
  public double getWidth() { return 0; }
  public double getHeight() { return 0; }

  public int hashCode() { return ord.hashCode(); }
  public boolean equals(Object o) { return o instanceof BImage && ((BImage)o).ord.equals(ord); }
  public String toString() { return ord.toString(); }

  private final BOrd ord;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImage.class);
}
