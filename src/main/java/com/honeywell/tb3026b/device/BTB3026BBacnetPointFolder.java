package com.honeywell.tb3026b.device;

import com.honeywell.tb3026b.ui.offlineDiscover.BTB3026BBacnetPointManager;
import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Point folder for TB3026B devices. It opens only in the TB3026B point manager and may sit only
 * under the TB3026B point extension or another such folder.
 */
public class BTB3026BBacnetPointFolder
  extends BBacnetPointFolder
{

  public Type getType()
  {
    return TYPE;
  }

  /**
   * <pre>
   * This method returns the AgentList of the agents for this
   * object.  BACnet point manager agents other than the
   * BTB3026BBacnetPointManager are removed.
   * </pre>
   */
  public AgentList getAgents(Context cx)
  {
    AgentList al = super.getAgents(cx);
    // Removes every BACnet point manager agent except the TB3026B one, so this folder cannot be
    // opened in the generic BACnet point manager.
    al.remove(al.filter(AgentFilter.and(AgentFilter.is(BBacnetPointManager.TYPE), AgentFilter.not(AgentFilter.is(BTB3026BBacnetPointManager.TYPE)))));
    return al;
  }

   /**
   * <pre>
   * The TB3026BBacnetPointFolder component can only be under TB3026BPointDeviceExt
   * or under another TB3026BBacnetPointFolder.
   * This is enforced by the isParentLegal method.
   * </pre>
   */
  public final boolean isParentLegal(BComponent c)
  {
    // Final, so subclasses cannot widen where the folder may be placed. Nesting a folder inside
    // another folder of this type is allowed.
    return c instanceof BTB3026BPointDeviceExt
        || c instanceof BTB3026BBacnetPointFolder;
  }


// TypeInfo

  /**
   * <pre>
   * This field contains the static Type instance for this Class.
   * </pre>
   */
  public final static Type TYPE;

  static
  {
    TYPE = Sys.loadType(BTB3026BBacnetPointFolder.class);
  }

}
