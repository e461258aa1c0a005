/* Stand-in for Niagara's javax.baja.bacnet.point.BBacnetEnumProxyExt: the BACnet proxy extension of a point with an enumerated value; not Niagara's code. */
package javax.baja.bacnet.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetEnumProxyExt extends BBacnetProxyExt
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetEnumProxyExt.class);
}
