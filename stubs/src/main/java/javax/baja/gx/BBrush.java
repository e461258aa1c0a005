/* Stand-in for Niagara's javax.baja.gx.BBrush: a paint kept as its string form; nothing is painted; not Niagara's code. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBrush extends BSimple
{
  public static final BBrush NULL = new BBrush("null");
  public static final BBrush DEFAULT = NULL;

  public static BBrush make(String s) { return new BBrush(s); }
  public static BBrush makeSolid(BColor color) { return new BBrush(color.toString()); }
  private BBrush(String s) { this.s = s; }

  /** What the brush paints: a color. */
  public BColor getPaint() { return BColor.make(s); }

  public int hashCode() { return s.hashCode(); }
  public boolean equals(Object o) { return o instanceof BBrush && ((BBrush)o).s.equals(s); }
  public String toString() { return s; }

  private final String s;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBrush.class);
}
