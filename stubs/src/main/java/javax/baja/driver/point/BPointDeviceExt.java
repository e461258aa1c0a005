/* Stand-in for Niagara's javax.baja.driver.point.BPointDeviceExt: the device's points container; not Niagara's code. */
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPointDeviceExt extends BComponent implements BIPointFolder
{
  public BDevice getDevice()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BDevice) return (BDevice)c;
    return null;
  }

  public BPointDeviceExt getDeviceExt() { return this; }

  /** The type of the point folders made under this extension. */
  public Type getPointFolderType() { return BPointFolder.TYPE; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPointDeviceExt.class);
}
