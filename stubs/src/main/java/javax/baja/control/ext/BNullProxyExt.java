/* Stand-in for Niagara's javax.baja.control.ext.BNullProxyExt: the proxy extension of a point that proxies nothing; not Niagara's code. */
package javax.baja.control.ext;

import javax.baja.control.BAbstractProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNullProxyExt extends BAbstractProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNullProxyExt.class);
}
