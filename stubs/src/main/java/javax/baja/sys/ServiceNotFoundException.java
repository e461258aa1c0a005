/* Stand-in for Niagara's javax.baja.sys.ServiceNotFoundException; not Niagara's code. */
package javax.baja.sys;

public class ServiceNotFoundException extends BajaRuntimeException
{
  public ServiceNotFoundException(String msg) { super(msg); }
}
