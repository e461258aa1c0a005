package com.honeywell.tb3026b.device;

import com.honeywell.tb3026b.job.BTB3026BCaptureDiscoverPointsJob;
import com.honeywell.tb3026b.job.BTB3026BOfflinePointsDiscoverJob;
import com.honeywell.tb3026b.ui.offlineDiscover.BTB3026BBacnetPointManager;
import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * <pre>
 * <pre>  This component is the point device extension for the TB3026B
 * BACnet device. It supports offline discovery of TB3026B BACnet points. </pre>
 * </pre>
 *
 */
public class BTB3026BPointDeviceExt extends BBacnetPointDeviceExt
{

//Action

  /**
  * <pre>
  * <pre> Action that discovers objects in a TB3026B device.</pre>
  * </pre>
  */

  public static final Action submitOfflineDiscoveryJob = newAction(4,null);

    /**
    * <pre>
    * <pre>  Action that starts a job that captures the discovered objects of a TB3026B device.</pre>
    * </pre>
    */
  public static final Action captureDiscoveryJob = newAction(4,null);
//TypeInfo

  /**
   * <pre>
   * This field contains the static Type instance for this Class.
   * </pre>
   */
  public final static Type TYPE;
  static
  {
      TYPE = Sys.loadType(BTB3026BPointDeviceExt.class);
  }

//invocation

  /**
     * <pre>
     * Invoke method for the "submitOfflineDiscoveryJob" Action.
     * </pre>
  */
  public BOrd submitOfflineDiscoveryJob()
  {
      return (BOrd) invoke(submitOfflineDiscoveryJob,null,null);
  }
    /**
     * <pre>
     * Invoke method for the "captureDiscoveryJob" Action.
     * </pre>
    */
  public BOrd captureDiscoveryJob()
  {
      return (BOrd) invoke(captureDiscoveryJob,null,null);
  }

//BComponent overrides
  public Type getType()
  {
      return TYPE;
  }
//Callback Implementation

  /**
  * <pre>
  * This method performs the offline discovery job Action invocation.
  * The BTB3026BOfflinePointsDiscoverJob is created and submitted.
  * @see com.honeywell.tb3026b.job.BTB3026BOfflinePointsDiscoverJob
  * </pre>
  */
  public BOrd doSubmitOfflineDiscoveryJob(Context cx)
  {

      // The cast relies on isParentLegal below, which allows only a BTB3026B as the parent.
      return new BTB3026BOfflinePointsDiscoverJob((BTB3026B)getDevice()).submit(cx);
  }

    /**
    * <pre>
    * This method performs the capture discovery job Action invocation.
    * The BTB3026BCaptureDiscoverPointsJob is created and submitted.
    * @see com.honeywell.tb3026b.job.BTB3026BCaptureDiscoverPointsJob
    * </pre>
    */
  public BOrd doCaptureDiscoveryJob(Context cx)
  {

      // This job is given the extension itself, unlike the offline discovery job, which is given
      // the device.
      return new BTB3026BCaptureDiscoverPointsJob(this).submit(cx);
  }

    /**
     * <pre>
     * The Method getAgents is overriden so BACnet point manager agents
     * other than the BTB3026BBacnetPointManager are removed.
     * </pre>
     *
     */
  public AgentList getAgents(Context cx)
  {
    AgentList agentList = super.getAgents(cx);
    // Removes every BACnet point manager agent except the TB3026B one, the same filter the TB3026B
    // point folder applies.
    agentList.remove(agentList.filter(AgentFilter.and(AgentFilter.is(BBacnetPointManager.TYPE),
            AgentFilter.not(AgentFilter.is(BTB3026BBacnetPointManager.TYPE)))));
    return agentList;
  }
  /**
   * <pre>
   * Overrides <code>getPointFolderType()</code> to specify an
   * instance of the TB3026BBacnetPointFolder type to be used instead
   * of <code>BBacnetPointFolder</code>.
   * </pre>
   */
  public Type getPointFolderType()
  {
	// New folders created under this extension are TB3026B folders. Their isParentLegal accepts
	// this extension as a parent, so the two types must stay paired.
	return BTB3026BBacnetPointFolder.TYPE;
  }

    /*
     * Only a BTB3026B device may be the parent of a BTB3026BPointDeviceExt.
     */
  public final boolean isParentLegal(BComponent c)
  {
    boolean p = false;
    // Any BTB3026B, including a subclass, is accepted. Every other parent is rejected.
    if (c instanceof BTB3026B)
      p = true;
    return p;
  }

}
