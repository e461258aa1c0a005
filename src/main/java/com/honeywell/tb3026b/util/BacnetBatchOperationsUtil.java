/*
 * Collects the BTB3026B devices under a BACnet network or device folder into a list and hands it
 * to the batch operations view through setDeviceList. The folder variant walks nested device
 * folders depth first and appends devices in child order.
 */
package com.honeywell.tb3026b.util;

import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.ui.batchView.BBacnetFFTBatchOperationsView;

import java.util.ArrayList;

import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;

public class BacnetBatchOperationsUtil
{
    
    /**
     * Gets the list of TB3026B devices under a device network
     * @param bacnetNetwork
     * @param view
     */
    public static void getDeviceListUnderNetwork(BBacnetNetwork bacnetNetwork,BBacnetFFTBatchOperationsView view)
    {
        ArrayList deviceList = new ArrayList();
        BDevice[] devices = bacnetNetwork.getDevices();
        for(int i=0;i<devices.length;i++)
        {
            if(devices[i] instanceof BTB3026B)
                deviceList.add(devices[i]);
        }
        // The view still gets an empty list when no BTB3026B device is found.
        view.setDeviceList(deviceList);
    }

    public static void getDeviceListUnderBacnetFolder(BBacnetDeviceFolder folder,BBacnetFFTBatchOperationsView view)
    {
                
        ArrayList deviceList = new ArrayList();
        // The private overload fills this one list, so devices from nested folders all go into the
        // same list.
        getDeviceListUnderBacnetFolder(folder,deviceList);
        view.setDeviceList(deviceList);
    }

    /**
     * Gets the list of TB3026B devices under a Bacnet Folder
     * It also navigates through the sub-folders if any.
     * @param folder
     * @param deviceList
     */
    private static final void getDeviceListUnderBacnetFolder(BBacnetDeviceFolder folder,ArrayList deviceList)
    {
        BComponent[] subChildern = folder.getChildComponents();
        for (int i = 0; i < subChildern.length; i++)
        {
            if (subChildern[i] instanceof BTB3026B)
            {
                deviceList.add(subChildern[i]);
            }
            else if(subChildern[i].getType().equals(BBacnetDeviceFolder.TYPE))
            {
                getDeviceListUnderBacnetFolder((BBacnetDeviceFolder)subChildern[i],deviceList);
            }
        }       
    }
    
}
