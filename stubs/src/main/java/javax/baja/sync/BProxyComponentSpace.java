/* Stand-in for Niagara's javax.baja.sync.BProxyComponentSpace: station and Workbench share one process here, so this is the station's own space; sync does nothing; not Niagara's code. */
package javax.baja.sync;

import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BProxyComponentSpace extends BComponentSpace
{
  public BProxyComponentSpace(BComponent root) { super(root); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProxyComponentSpace.class);
}
