/* Stand-in for Niagara's javax.baja.sys.DuplicateSlotException; not Niagara's code. */
package javax.baja.sys;

public class DuplicateSlotException extends BajaRuntimeException
{
  public DuplicateSlotException(String name) { super("Duplicate slot " + name); }
}
