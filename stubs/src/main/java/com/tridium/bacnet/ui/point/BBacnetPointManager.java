/* Stand-in for Niagara's com.tridium.bacnet.ui.point.BBacnetPointManager: the manager view of a BACnet device's points; its controller is a BacnetPointController; not Niagara's code. */
package com.tridium.bacnet.ui.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;

public class BBacnetPointManager extends BAbstractManager
{
  public BBacnetPointManager() {}

  protected MgrController makeController() { return new BacnetPointController(this); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetPointManager.class);
}
