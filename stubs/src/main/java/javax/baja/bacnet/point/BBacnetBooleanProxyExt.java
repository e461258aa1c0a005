/* Stand-in for Niagara's javax.baja.bacnet.point.BBacnetBooleanProxyExt: the BACnet proxy extension of a point with a boolean value; not Niagara's code. */
package javax.baja.bacnet.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetBooleanProxyExt extends BBacnetProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetBooleanProxyExt.class);
}
