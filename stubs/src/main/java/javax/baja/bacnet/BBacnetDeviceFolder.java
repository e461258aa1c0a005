/* Stand-in for Niagara's javax.baja.bacnet.BBacnetDeviceFolder; not Niagara's code. */
package javax.baja.bacnet;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetDeviceFolder extends BDeviceFolder
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDeviceFolder.class);
}
