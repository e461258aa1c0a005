/* Stand-in for Niagara's javax.baja.ui.BLayout: a widget's layout kept as its string form ("x,y,width,height"); not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Keeps a layout only as its string. make stores any string without parsing it, and equality
 * compares the strings.
 */
public final class BLayout extends BSimple
{
  public static final BLayout DEFAULT = new BLayout("0,0,pref,pref");

  public static BLayout make(String s) { return new BLayout(s); }
  public static BLayout makeAbs(double x, double y, double width, double height) { return new BLayout(x + "," + y + "," + width + "," + height); }
  private BLayout(String s) { this.s = s; }

  public int hashCode() { return s.hashCode(); }
  public boolean equals(Object o) { return o instanceof BLayout && ((BLayout)o).s.equals(s); }
  public String toString() { return s; }

  private final String s;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLayout.class);
}
