/* Stand-in for Niagara's javax.baja.naming.UnresolvedException; not Niagara's code. */
package javax.baja.naming;

import javax.baja.sys.BajaRuntimeException;

public class UnresolvedException extends BajaRuntimeException
{
  public UnresolvedException(String msg) { super(msg); }
}
