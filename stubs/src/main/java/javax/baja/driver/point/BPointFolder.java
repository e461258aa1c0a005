/* Stand-in for Niagara's javax.baja.driver.point.BPointFolder: a folder of points under a point device extension; not Niagara's code. */
package javax.baja.driver.point;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPointFolder extends BComponent implements BIPointFolder
{
  /** The point device extension that this folder is under. */
  public BPointDeviceExt getDeviceExt()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BPointDeviceExt) return (BPointDeviceExt)c;
    return null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPointFolder.class);
}
