/* Stand-in for Niagara's javax.baja.sys.BFacets: an immutable name/value map that is also a Context; not Niagara's code. */
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.units.BUnit;

public final class BFacets extends BSimple implements Context
{
  public static final String UNITS = "units";
  public static final String PRECISION = "precision";
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String RANGE = "range";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";

  public static final BFacets NULL = new BFacets(new LinkedHashMap<String, BObject>());
  public static final BFacets DEFAULT = NULL;

  public static BFacets make(String name, BObject value)
  {
    Map<String, BObject> m = new LinkedHashMap<String, BObject>();
    m.put(name, value);
    return new BFacets(m);
  }

  public static BFacets make(String name, int value) { return make(name, BInteger.make(value)); }
  public static BFacets make(String name, String value) { return make(name, BString.make(value)); }

  public static BFacets make(Map<String, ? extends BObject> values) { return new BFacets(new LinkedHashMap<String, BObject>(values)); }

  public static BFacets make(String[] names, BObject[] values)
  {
    Map<String, BObject> m = new LinkedHashMap<String, BObject>();
    for (int i = 0; i < names.length; ++i) m.put(names[i], values[i]);
    return new BFacets(m);
  }

  /** The first facets with the second's values put over them. */
  public static BFacets make(BFacets a, BFacets b)
  {
    Map<String, BObject> m = new LinkedHashMap<String, BObject>();
    if (a != null) m.putAll(a.map);
    if (b != null) m.putAll(b.map);
    return new BFacets(m);
  }

  public static BFacets makeNumeric(BUnit units, int precision)
  {
    return make(new String[] { UNITS, PRECISION }, new BObject[] { units, BInteger.make(precision) });
  }

  public static BFacets makeNumeric(BUnit units, int precision, double min, double max)
  {
    return make(new String[] { UNITS, PRECISION, MIN, MAX }, new BObject[] { units, BInteger.make(precision), BDouble.make(min), BDouble.make(max) });
  }

  public static BFacets makeInt(BUnit units, int min, int max)
  {
    return make(new String[] { UNITS, MIN, MAX }, new BObject[] { units, BInteger.make(min), BInteger.make(max) });
  }

  public static BFacets makeBoolean(String trueText, String falseText)
  {
    return make(new String[] { TRUE_TEXT, FALSE_TEXT }, new BObject[] { BString.make(trueText), BString.make(falseText) });
  }

  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }

  private BFacets(Map<String, BObject> map) { this.map = map; }

  public BObject get(String name) { return map.get(name); }
  public BObject getFacet(String name) { return map.get(name); }
  public BFacets getFacets() { return this; }
  public String[] list() { return map.keySet().toArray(new String[0]); }

  public int geti(String name, int def)
  {
    BObject v = map.get(name);
    return v instanceof BNumber ? ((BNumber)v).getInt() : def;
  }

  public double getd(String name, double def)
  {
    BObject v = map.get(name);
    return v instanceof BNumber ? ((BNumber)v).getDouble() : def;
  }

  public int hashCode() { return map.toString().hashCode(); }

  public boolean equals(Object o)
  {
    if (!(o instanceof BFacets)) return false;
    return encodeToString().equals(((BFacets)o).encodeToString());
  }

  /** name=code:value pairs joined by '|': u unit, i int, d double, f float, b boolean, s string, e enum range. */
  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet())
    {
      if (sb.length() > 0) sb.append('|');
      BObject v = e.getValue();
      String code = v instanceof BUnit ? "u" : v instanceof BInteger ? "i" : v instanceof BDouble ? "d" : v instanceof BFloat ? "f"
        : v instanceof BBoolean ? "b" : v instanceof BEnumRange ? "e" : "s";
      String text = v instanceof BUnit ? ((BUnit)v).getUnitName() : v instanceof BSimple ? ((BSimple)v).encodeToString() : v.toString();
      sb.append(e.getKey()).append('=').append(code).append(':').append(text);
    }
    return sb.toString();
  }

  public BSimple decodeFromString(String s)
  {
    Map<String, BObject> m = new LinkedHashMap<String, BObject>();
    if (s.isEmpty()) return NULL;
    for (String part : s.split("\\|"))
    {
      int eq = part.indexOf('=');
      String name = part.substring(0, eq);
      char code = part.charAt(eq + 1);
      String text = part.substring(eq + 3);
      BObject v;
      switch (code)
      {
        case 'u': v = BUnit.getUnit(text); break;
        case 'i': v = BInteger.make(Integer.parseInt(text)); break;
        case 'd': v = BDouble.make(Double.parseDouble(text)); break;
        case 'f': v = BFloat.make(Float.parseFloat(text)); break;
        case 'b': v = BBoolean.make(Boolean.parseBoolean(text)); break;
        case 'e': v = BEnumRange.NULL.decodeFromString(text); break;
        default: v = BString.make(text);
      }
      m.put(name, v);
    }
    return new BFacets(m);
  }

  public String toString() { return encodeToString(); }

  private final Map<String, BObject> map;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFacets.class);
}
