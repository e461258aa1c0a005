/* Stand-in for Niagara's javax.baja.bacnet.config.BBacnetConfigDeviceExt: holds the device object; not Niagara's code. */
package javax.baja.bacnet.config;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetConfigDeviceExt extends BComponent
{
  public static final Property deviceObject = newProperty(0, new BBacnetDeviceObject(), null);

  public BBacnetDeviceObject getDeviceObject() { return (BBacnetDeviceObject)get(deviceObject); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetConfigDeviceExt.class);
}
