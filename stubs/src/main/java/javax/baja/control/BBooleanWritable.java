/* Stand-in for Niagara's javax.baja.control.BBooleanWritable: a writable boolean control point; not Niagara's code. */
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBooleanWritable extends BBooleanPoint
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBooleanWritable.class);
}
