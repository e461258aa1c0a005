/* Stand-in for Niagara's javax.baja.control.BEnumWritable: a writable enum control point; not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BEnumWritable extends BEnumPoint
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumWritable.class);
}
