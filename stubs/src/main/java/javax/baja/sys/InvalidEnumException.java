/* Stand-in for Niagara's javax.baja.sys.InvalidEnumException; not Niagara's code. */
package javax.baja.sys;

public class InvalidEnumException extends BajaRuntimeException
{
  public InvalidEnumException(String msg) { super(msg); }
}
