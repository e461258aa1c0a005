/* Stand-in for Niagara's javax.baja.sys.BStation: the root of the running station; not Niagara's code. */
package javax.baja.sys;

import javax.baja.sync.BProxyComponentSpace;
import javax.baja.space.BComponentSpace;

public class BStation extends BComponent
{
  public BStation() { space = new BProxyComponentSpace(this); }

  public BComponentSpace getComponentSpace() { return space; }

  /** Starts the station: it becomes Sys.getStation(), then its components start. */
  public void start()
  {
    Sys.stationStarting(this);
    super.start();
    Sys.stationStarted();
  }

  private final BComponentSpace space;

  public static final Type TYPE = Sys.loadType(BStation.class);
}
