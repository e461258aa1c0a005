/* Stand-in for Niagara's javax.baja.bacnet.point.BBacnetPointDeviceExt: a BACnet device's points; not Niagara's code. */
package javax.baja.bacnet.point;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetPointDeviceExt extends BPointDeviceExt
{
  public Type getPointFolderType() { return BBacnetPointFolder.TYPE; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetPointDeviceExt.class);
}
