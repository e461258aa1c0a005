/* Stand-in for Niagara's javax.baja.units.BUnitConversion: 0 none, 1 metric, 2 English; not Niagara's code. */
package javax.baja.units;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BUnitConversion extends BFrozenEnum
{
  public static final BUnitConversion none = new BUnitConversion(0);
  public static final BUnitConversion metric = new BUnitConversion(1);
  public static final BUnitConversion english = new BUnitConversion(2);

  public static BUnitConversion make(int ordinal) { return (BUnitConversion)none.getRange().get(ordinal, false); }

  /** The unit that a value in the given unit shows in under this conversion. */
  public BUnit getDesiredUnit(BUnit unit)
  {
    if (unit == null || this == none) return unit;
    String name = unit.getUnitName();
    // Only the Fahrenheit and Celsius pairs map here, and every other unit comes back unchanged,
    // unlike Niagara, which maps many more units.
    if (this == metric)
    {
      if (name.equals("fahrenheit")) return BUnit.getUnit("celsius");
      if (name.equals("fahrenheit degrees")) return BUnit.getUnit("celsius degrees");
    }
    else
    {
      if (name.equals("celsius")) return BUnit.getUnit("fahrenheit");
      if (name.equals("celsius degrees")) return BUnit.getUnit("fahrenheit degrees");
    }
    return unit;
  }

  private BUnitConversion(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnitConversion.class);
}
