/* Stand-in for Niagara's javax.baja.driver.BDevice: a device with its status; a failed ping marks it down; not Niagara's code. */
package javax.baja.driver;

import javax.baja.status.BStatus;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property faultCause = newProperty(1, "", null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }

  public boolean isDown() { return getStatus().isDown(); }
  public boolean isDisabled() { return getStatus().isDisabled(); }
  public boolean isFault() { return getStatus().isFault(); }
  public boolean isFatalFault() { return false; }

  public BDeviceNetwork getNetwork()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BDeviceNetwork) return (BDeviceNetwork)c;
    return null;
  }

  /** Checks that the device answers; marks it down and throws when it does not, clears down when it does. */
  public abstract void doPing();

  public void pingOk() { if (isDown()) setStatus(BStatus.make(getStatus().getBits() & ~BStatus.DOWN)); }
  public void pingFail(String cause) { setStatus(BStatus.make(getStatus().getBits() | BStatus.DOWN)); setString(faultCause, cause, null); }

  public static final Type TYPE = Sys.loadType(BDevice.class);
}
