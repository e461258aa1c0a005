/*
 * Reads the current date and time from each BACnet device in a vector of ords and stores the
 * readings on the time sync manager. run walks the vector in order and stores each device's
 * reading, or its failure text, as a BString under the device's slot name. It then replaces the
 * manager's timeData child with the collected vector. For an unresolvable, offline or unreadable
 * device, readDeviceDateTime returns localized text rather than throwing, so one bad device does
 * not stop the rest.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.CommUtil;
import com.honeywell.tb3026b.device.time.BHoneywellTimeSyncManager;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;

/**
 * This job performs reading of controller date & time
 */
public class BHoneywellTimeReadJob extends BSimpleJob implements ITB3026BConstants{
	
    /**
     * Both fields are set only by the two-argument constructor, and run uses both without a null
     * check.
     */
    private BHoneywellTimeSyncManager timeSyncManager;
    private BVector deviceList;
    
    public BHoneywellTimeReadJob(){}
    public BHoneywellTimeReadJob(BHoneywellTimeSyncManager timeSyncManager, BVector deviceList){
        this.timeSyncManager = timeSyncManager;
        this.deviceList = deviceList;
    }
    
    @Override
    public Type getType() {
        return TYPE;
    }
    
    @Override
    public void run(Context cx) throws Exception {
        BVector deviceTimeList = new BVector();        
        Property propArray[] = deviceList.getPropertiesArray();
        int size = propArray.length;
        // Device reads share 85 percent of the progress bar. With 4 devices each adds 21.25, so
        // progress goes 21, 42, 63 and 85. An empty list skips the loop, so the division by zero
        // is never used.
        double progressIncrement = 85.0/size;
        int progress = 0;
        double increment = 0.0;
        for(int i=0; i<propArray.length; i++){
            String deviceName = propArray[i].getName();
            BOrd deviceOrd = (BOrd)deviceList.get(propArray[i]);
            BString deviceTime = readDeviceDateTime(deviceOrd);
            deviceTimeList.add(deviceName, deviceTime);
            increment += progressIncrement;
            progress = (int)increment;
            setProgress(progress);
        }
        // The old vector is removed first so that add can reuse the name timeData.
        if(timeSyncManager.get("timeData")!= null)
        	timeSyncManager.remove("timeData");
        timeSyncManager.add("timeData", deviceTimeList);
        setProgress(95);
    }
    
    private final BString readDeviceDateTime(BOrd deviceORD) throws BacnetException{
        BBacnetDevice deviceObj = null;
        try{
            // The ord is resolved relative to this job, and an ord whose device is gone yields the
            // deleted-device text.
            deviceObj = (BBacnetDevice)deviceORD.get(this);
        }catch(UnresolvedException ex){
            return BString.make(lex.getText("time.sync.read.failed.device.deleted", new Object[]{deviceORD}));
        }
        try{
            JobUtil.isDeviceOnline(deviceObj);
        }catch(LocalizableRuntimeException ex){
            return BString.make(lex.getText("time.sync.device.offline"));
        }
        BBacnetDate deviceDate = BBacnetDate.DEFAULT;
        BBacnetTime deviceTime = BBacnetTime.DEFAULT;
        CommUtil commObj = new CommUtil(deviceObj);
        BBacnetObjectIdentifier deviceOI = deviceObj.getObjectId();
        try{
            for(int i=0; i<3; i++){//Try three times to get the date & time of the controller
                // 56 = local date, 57 = local time; -1 = no array index
                deviceDate = (BBacnetDate)commObj.readPropertyValue(
                        deviceOI.getObjectType(), 
                        deviceOI.getInstanceNumber(), 
                        56, 
                        -1);
                deviceTime = (BBacnetTime)commObj.readPropertyValue(
                        deviceOI.getObjectType(), 
                        deviceOI.getInstanceNumber(), 
                        57, 
                        -1);
                // Retries stop once both values are present and fully specified. Otherwise the
                // loop waits half a second, including after the third and last try.
                if(deviceDate != null && deviceTime != null && !isInvalidDateAndTime(deviceDate, deviceTime))
                    break;
                try{
                    Thread.sleep(500L);
                }catch(InterruptedException ie){
                    // On interrupt the flag is restored and retries stop, keeping whatever the
                    // last attempt read.
                    log.message("Error during wait while reding contrller time");
                    Thread.currentThread().interrupt();
                    break;
                }
            }
            if(deviceDate == null || deviceTime == null){//date & time not present
                return BString.make(lex.getText("time.sync.read.failed"));
            }
            if(isInvalidDateAndTime(deviceDate, deviceTime)){
                return BString.make(lex.getText("time.sync.invalid.time"));
            }
            // If the time string has no '.', substring throws and the outer catch returns the
            // read-failed text.
            String tempDeviceTime = deviceTime.toString(null);
            //Date, then the time cut off before its fractional seconds
            String finalTime = deviceDate.toString(null) + ", " + tempDeviceTime.substring(0, tempDeviceTime.indexOf('.'));
            return BString.make(finalTime);
        }catch(Exception e){
        	log.trace("Exception reading the date & time for the device '"+deviceObj.getName()+'\'');
        }
        return BString.make(lex.getText("time.sync.read.failed"));
    }
    
    private final boolean isInvalidDateAndTime(BBacnetDate deviceDate, 
            BBacnetTime deviceTime){
        boolean isInvalid = false;
        // An unspecified field in either the date or the time makes the pair invalid.
        if(deviceDate.isAnyUnspecified() || deviceTime.isAnyUnspecified()){
            isInvalid = true;
        }
        return isInvalid;
    }
    
    /**
     * Returns the station's local time zone, not a zone read from any device.
     */
    public BTimeZone doGetStationTimeZone(){
    	return BTimeZone.getLocal();
    }
    
    public static final Type TYPE = Sys.loadType(BHoneywellTimeReadJob.class);
    
}
