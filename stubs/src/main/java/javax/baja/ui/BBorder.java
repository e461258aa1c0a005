/* Stand-in for Niagara's javax.baja.ui.BBorder: a border kept as its string form; nothing is drawn; not Niagara's code. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBorder extends BSimple
{
  public static final BBorder none = new BBorder("none");
  public static final BBorder solid = new BBorder("solid");
  public static final BBorder groove = new BBorder("groove");
  public static final BBorder DEFAULT = solid;

  public static BBorder make(double width, int style, BBrush brush) { return new BBorder(width + " " + style + " " + brush); }

  /** Top, right, bottom and left edges, each a width, a style and a brush. */
  public static BBorder make(double w1, int s1, BBrush b1, double w2, int s2, BBrush b2,
                             double w3, int s3, BBrush b3, double w4, int s4, BBrush b4)
  {
    return new BBorder(w1 + " " + s1 + " " + b1 + " | " + w2 + " " + s2 + " " + b2 + " | "
      + w3 + " " + s3 + " " + b3 + " | " + w4 + " " + s4 + " " + b4);
  }

  private BBorder(String s) { this.s = s; }

  public int hashCode() { return s.hashCode(); }
  public boolean equals(Object o) { return o instanceof BBorder && ((BBorder)o).s.equals(s); }
  public String toString() { return s; }

  private final String s;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBorder.class);
}
