package com.honeywell.tb3026b.common;

import com.honeywell.tb3026b.device.BTB3026B;

/**
 * Monitors a TB3026B device from the Workbench side of the module.
 * @see com.honeywell.tb3026b.ui.BTB3026BDeviceMonitor
 */
public interface ITB3026BDeviceMonitor
{
    /**
     * Starts monitoring the given device.
     * @param tb the device to monitor
     */
    void subscribe(BTB3026B tb);
}
