/* Stand-in for Niagara's javax.baja.gx.BFont: a font's name, size and style with plain metrics (no rendering); not Niagara's code. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds a name, size and style bits; make(spec) reads bold, italic, an Npt size and the remaining
 * words as the name, and toString writes that form back, which equals and hashCode compare.
 */
public final class BFont extends BSimple
{
  public static final int PLAIN = 0;
  public static final int BOLD = 1;
  public static final int ITALIC = 2;

  public static final BFont DEFAULT = new BFont("Tahoma", 11, PLAIN);

  public static BFont make(String name, double size) { return new BFont(name, size, PLAIN); }
  public static BFont make(String name, double size, int style) { return new BFont(name, size, style); }

  /** Parses "[bold] [italic] 12pt Name". */
  public static BFont make(String spec)
  {
    int style = PLAIN;
    double size = DEFAULT.size;
    StringBuilder name = new StringBuilder();
    for (String w : spec.trim().split("\\s+"))
    {
      if (w.equalsIgnoreCase("bold")) style |= BOLD;
      else if (w.equalsIgnoreCase("italic")) style |= ITALIC;
      else if (w.toLowerCase().endsWith("pt") && w.length() > 2 && Character.isDigit(w.charAt(0))) size = Double.parseDouble(w.substring(0, w.length() - 2));
      else { if (name.length() > 0) name.append(' '); name.append(w); }
    }
    return new BFont(name.length() == 0 ? DEFAULT.name : name.toString(), size, style);
  }

  private BFont(String name, double size, int style) { this.name = name; this.size = size; this.style = style; }

  public String getName() { return name; }
  public double getSize() { return size; }

  // plain metrics from the size: no font is loaded
  public double getHeight() { return size * 1.2; }
  public double getAscent() { return size; }
  public double width(String text) { return text == null ? 0 : text.length() * size * 0.6; }

  public int hashCode() { return toString().hashCode(); }
  public boolean equals(Object o) { return o instanceof BFont && o.toString().equals(toString()); }
  public String toString()
  {
    return ((style & BOLD) != 0 ? "bold " : "") + ((style & ITALIC) != 0 ? "italic " : "") + size + "pt " + name;
  }

  private final String name;
  private final double size;
  private final int style;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFont.class);
}
