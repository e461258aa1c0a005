/* Stand-in for Niagara's javax.baja.bacnet.BBacnetDevice: a BACnet device's address, device object and points; ping reads the device's object identifier; not Niagara's code. */
package javax.baja.bacnet;

import javax.baja.bacnet.config.BBacnetConfigDeviceExt;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.sys.Action;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetDevice extends BDevice
{
  public static final Property address = newProperty(0, BBacnetAddress.DEFAULT, null);
  public static final Property config = newProperty(0, new BBacnetConfigDeviceExt(), null);
  public static final Property points = newProperty(0, new BBacnetPointDeviceExt(), null);
  public static final Action upload = newAction(0, null);
  public static final Action download = newAction(0, new BDownloadParameters(), null);

  public BBacnetAddress getAddress() { return (BBacnetAddress)get(address); }
  public void setAddress(BBacnetAddress v) { set(address, v, null); }
  public BBacnetConfigDeviceExt getConfig() { return (BBacnetConfigDeviceExt)get(config); }

  public BBacnetObjectIdentifier getObjectId() { return getConfig().getDeviceObject().getObjectId(); }

  public void doPing()
  {
    try
    {
      if (!(getNetwork() instanceof BBacnetNetwork)) throw new BacnetException("Device is not on a BACnet network");
      ((BBacnetNetwork)getNetwork()).getBacnetComm().readProperty(getAddress(), BBacnetObjectIdentifier.make(8, 4194303), 75);
      pingOk();
    }
    catch (BacnetException e)
    {
      pingFail(e.getMessage());
      throw new BajaRuntimeException(e.getMessage(), e);
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDevice.class);
}
