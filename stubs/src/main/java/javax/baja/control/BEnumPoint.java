/* Stand-in for Niagara's javax.baja.control.BEnumPoint: an enum control point; not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEnumPoint extends BControlPoint
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumPoint.class);
}
