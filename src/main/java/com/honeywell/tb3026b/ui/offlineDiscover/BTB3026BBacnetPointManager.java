/*
 * Point manager view that puts its own controller in place of the parent's so discovery can run
 * offline. It also gives that controller the device extension behind the point folder being shown.
 */
package com.honeywell.tb3026b.ui.offlineDiscover;

import com.honeywell.tb3026b.device.BTB3026BPointDeviceExt;
import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.driver.point.BIPointFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrController;

/**
 * Override BacnetPointManager to replace the Bacnet PointController
 * with TB3026BBacnetPointController 
 * 
 */
public class BTB3026BBacnetPointManager extends BBacnetPointManager
{

    public static final Type TYPE = Sys.loadType(BTB3026BBacnetPointManager.class);

    public Type getType() { return TYPE; }

    public BTB3026BBacnetPointManager() {}

    public BTB3026BPointDeviceExt getTB3026BPointDeviceExt() 
    {
        // The current value is assumed to be a point folder whose device extension is a
        // BTB3026BPointDeviceExt; any other value fails with a ClassCastException.
        return (BTB3026BPointDeviceExt)((BIPointFolder)getCurrentValue()).getDeviceExt();     
    }

    protected MgrController makeController()
    {
        return new TB3026BBacnetPointController(this);
    }


}
