/* Stand-in for Niagara's javax.baja.control.BBooleanPoint: a boolean control point; not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanPoint extends BControlPoint
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanPoint.class);
}
