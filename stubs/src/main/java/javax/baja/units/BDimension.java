/* Stand-in for Niagara's javax.baja.units.BDimension; not Niagara's code. */
package javax.baja.units;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BDimension extends BSimple
{
  /**
   * Dimensions are interned by name in this stub, while Niagara's BDimension is made from
   * exponents of base units.
   */
  static synchronized BDimension make(String name)
  {
    BDimension d = dims.get(name);
    if (d == null) dims.put(name, d = new BDimension(name));
    return d;
  }

  private BDimension(String name) { this.name = name; }

  public String toString() { return name; }

  private final String name;
  private static final Map<String, BDimension> dims = new HashMap<String, BDimension>();

  /** The dimension of BUnit.NULL. */
  public static final BDimension NULL = make("none");
  public static final BDimension DEFAULT = NULL;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDimension.class);
}
