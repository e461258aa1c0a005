/* Stand-in for Niagara's javax.baja.util.BFormat: a text pattern in which "%name%" stands for the named property of the object formatted (left as is when there is none) and "%%" for "%"; not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFormat extends BSimple
{
  public static final BFormat DEFAULT = new BFormat("");

  public static BFormat make(String pattern) { return new BFormat(pattern); }
  private BFormat(String pattern) { this.pattern = pattern; }

  public String format(Object base) { return format(pattern, base, null); }

  public static String format(String pattern, Object base, Context cx)
  {
    if (pattern == null) return null;
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < pattern.length())
    {
      int a = pattern.indexOf('%', i);
      int b = a < 0 ? -1 : pattern.indexOf('%', a + 1);
      if (b < 0) { out.append(pattern.substring(i)); break; }
      out.append(pattern, i, a);
      String name = pattern.substring(a + 1, b);
      // Only one property name of a BComplex is looked up here; Niagara's BFormat also follows
      // dotted slot paths and lexicon calls.
      BValue v = name.isEmpty() || !(base instanceof BComplex) ? null : ((BComplex)base).get(name);
      if (name.isEmpty()) out.append('%');
      else if (v != null) out.append(v.toString(cx));
      else out.append(pattern, a, b + 1);
      i = b + 1;
    }
    return out.toString();
  }

  public int hashCode() { return pattern.hashCode(); }
  public boolean equals(Object o) { return o instanceof BFormat && ((BFormat)o).pattern.equals(pattern); }
  public String toString() { return pattern; }
  public BSimple decodeFromString(String s) { return make(s); }

  private final String pattern;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFormat.class);
}
