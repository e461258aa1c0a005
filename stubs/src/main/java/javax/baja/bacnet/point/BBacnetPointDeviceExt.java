/* Stand-in for Niagara's javax.baja.bacnet.point.BBacnetPointDeviceExt: a BACnet device's points; the bacnet module's point manager is among its agents; not Niagara's code. */
package javax.baja.bacnet.point;

import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetPointDeviceExt extends BPointDeviceExt
{
  public Type getPointFolderType() { return BBacnetPointFolder.TYPE; }

  /** Its agents: those of the manifest and the bacnet module's point manager. */
  public AgentList getAgents(Context cx)
  {
    AgentList l = super.getAgents(cx);
    l.add(new AgentInfo(BBacnetPointManager.TYPE));
    return l;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetPointDeviceExt.class);
}
