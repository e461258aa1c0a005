/* Stand-in for Niagara's com.tridium.bacnet.ui.point.BacnetPointController: the controller of a BACnet point manager; Discover runs the live point discovery of the manager's device and hands its job to the learn side; new folders are of the device ext's point folder type; not Niagara's code. */
package com.tridium.bacnet.ui.point;

import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;

import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.mgr.MgrController;

public class BacnetPointController extends MgrController
{
  public BacnetPointController(BBacnetPointManager manager) { super(manager); }

  /** Submits the live discovery of the points of the manager's device and gives its ord to the learn side. */
  public CommandArtifact doDiscover(Context cx) throws Exception
  {
    super.doDiscover(cx);
    BBacnetPointDeviceExt ext = (BBacnetPointDeviceExt)((BIPointFolder)getManager().getCurrentValue()).getDeviceExt();
    getManager().getLearn().setJob(new BBacnetDiscoverPointsJob(ext).submit(cx));
    return null;
  }

  /** The point folder type of the manager's device ext. */
  protected Type getFolderType() { return ((BIPointFolder)getManager().getCurrentValue()).getDeviceExt().getPointFolderType(); }
}
