/* Stand-in for Niagara's javax.baja.util.CannotValidateException: a value fails validation; not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.BajaRuntimeException;

public class CannotValidateException extends BajaRuntimeException
{
  public CannotValidateException() { super(); }
  public CannotValidateException(String msg) { super(msg); }
}
