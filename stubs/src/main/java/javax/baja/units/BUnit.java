/* Stand-in for Niagara's javax.baja.units.BUnit: the units that this module names, with true linear conversions; not Niagara's code. */
package javax.baja.units;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnit extends BSimple
{
  private static final Map<String, BUnit> units = new LinkedHashMap<String, BUnit>();

  // dimension, scale and offset to the dimension's base unit: base = value * scale + offset
  public static final BUnit NULL = define("null", "", "none", 1, 0);
  public static final BUnit DEFAULT = NULL;
  /**
   * Only these nine units and NULL exist in this stub, so getUnit throws for any other name;
   * Niagara's unit database defines many more.
   */
  static
  {
    define("fahrenheit", "°F", "temperature", 5.0 / 9.0, 273.15 - 32 * 5.0 / 9.0);
    define("celsius", "°C", "temperature", 1, 273.15);
    define("fahrenheit degrees", "Δ°F", "temperatureDelta", 5.0 / 9.0, 0);
    define("celsius degrees", "Δ°C", "temperatureDelta", 1, 0);
    define("second", "s", "time", 1, 0);
    define("minute", "min", "time", 60, 0);
    define("hour", "h", "time", 3600, 0);
    define("percent", "%", "ratio", 1, 0);
    define("percent relative humidity", "%RH", "humidity", 1, 0);
  }

  private static BUnit define(String name, String symbol, String dim, double scale, double offset)
  {
    BUnit u = new BUnit(name, symbol, BDimension.make(dim), scale, offset);
    units.put(name, u);
    return u;
  }

  public static BUnit getUnit(String name)
  {
    BUnit u = units.get(name);
    if (u == null) throw new UnitException("Unknown unit: " + name);
    return u;
  }

  private BUnit(String name, String symbol, BDimension dim, double scale, double offset)
  {
    this.name = name; this.symbol = symbol; this.dim = dim; this.scale = scale; this.offset = offset;
  }

  public String getUnitName() { return name; }
  public String getSymbol() { return symbol; }
  public BDimension getDimension() { return dim; }
  public boolean isConvertible(BUnit to) { return to != null && to.dim == dim; }

  public double convertTo(BUnit to, double value)
  {
    if (!isConvertible(to)) throw new UnitException("Cannot convert " + name + " to " + to);
    if (to == this) return value;
    return (value * scale + offset - to.offset) / to.scale;
  }

  public String toString() { return name; }
  public String encodeToString() { return name; }
  public BSimple decodeFromString(String s) { return getUnit(s); }

  private final String name;
  private final String symbol;
  private final BDimension dim;
  private final double scale;
  private final double offset;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnit.class);
}
