/* Stand-in for Niagara's javax.baja.sys.ModuleException; not Niagara's code. */
package javax.baja.sys;

public class ModuleException extends BajaRuntimeException
{
  public ModuleException(String msg) { super(msg); }
  public ModuleException(String msg, Throwable cause) { super(msg, cause); }
}
