/* Stand-in for Niagara's javax.baja.workbench.CannotSaveException: an editor's value cannot be saved; not Niagara's code. */
package javax.baja.workbench;

import javax.baja.sys.BajaRuntimeException;

public class CannotSaveException extends BajaRuntimeException
{
  public CannotSaveException() { super(); }
  public CannotSaveException(String msg) { super(msg); }
  public CannotSaveException(String msg, Throwable cause) { super(msg, cause); }
}
