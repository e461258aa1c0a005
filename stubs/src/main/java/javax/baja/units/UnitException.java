/* Stand-in for Niagara's javax.baja.units.UnitException; not Niagara's code. */
package javax.baja.units;

import javax.baja.sys.BajaRuntimeException;

public class UnitException extends BajaRuntimeException
{
  public UnitException(String msg) { super(msg); }
}
