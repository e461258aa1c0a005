/* Stand-in for Niagara's javax.baja.control.BAbstractProxyExt: the base of a control point's proxy extension; not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BAbstractProxyExt extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractProxyExt.class);
}
