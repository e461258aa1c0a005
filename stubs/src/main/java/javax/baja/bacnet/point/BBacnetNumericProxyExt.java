/* Stand-in for Niagara's javax.baja.bacnet.point.BBacnetNumericProxyExt: the BACnet proxy extension of a point with a numeric value; not Niagara's code. */
package javax.baja.bacnet.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetNumericProxyExt extends BBacnetProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetNumericProxyExt.class);
}
