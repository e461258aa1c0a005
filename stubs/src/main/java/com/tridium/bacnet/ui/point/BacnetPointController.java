/* Stand-in for Niagara's com.tridium.bacnet.ui.point.BacnetPointController: the controller of a BACnet point manager; not Niagara's code. */
package com.tridium.bacnet.ui.point;

import javax.baja.workbench.mgr.MgrController;

public class BacnetPointController extends MgrController
{
  public BacnetPointController(BBacnetPointManager manager) { super(manager); }
}
