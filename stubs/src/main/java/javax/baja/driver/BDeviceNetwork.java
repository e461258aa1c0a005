/* Stand-in for Niagara's javax.baja.driver.BDeviceNetwork; not Niagara's code. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDeviceNetwork extends BComponent
{
  /** The devices of this network, those in its device folders too. */
  public BDevice[] getDevices()
  {
    java.util.List<BDevice> out = new java.util.ArrayList<BDevice>();
    collect(this, out);
    return out.toArray(new BDevice[out.size()]);
  }

  private static void collect(BComponent c, java.util.List<BDevice> out)
  {
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; ++i)
    {
      if (kids[i] instanceof BDevice) out.add((BDevice)kids[i]);
      else if (kids[i] instanceof BDeviceFolder) collect(kids[i], out);
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
}
