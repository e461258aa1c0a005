/* Stand-in for Niagara's javax.baja.nav.BNavRoot: the root of navigation; it keeps the last nav event fired; not Niagara's code. */
package javax.baja.nav;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BNavRoot extends BObject
{
  public static final BNavRoot INSTANCE = new BNavRoot();

  private BNavRoot() {}

  /**
   * This stub only keeps the last event; Niagara's BNavRoot passes each event on to its registered
   * nav listeners.
   */
  public void fireNavEvent(NavEvent event) { lastEvent = event; }

  public NavEvent getLastEvent() { return lastEvent; }

  private volatile NavEvent lastEvent;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNavRoot.class);
}
