/*
 * Sends a UTC time synchronization to each BACnet device in its device vector, optionally writing
 * the selected time zone's UTC offset to each device first. run resolves the time zone by its ID
 * and walks the ords in order, checking for cancellation before each device. A device failure is
 * recorded in isJobFailed instead of stopping the loop. doCancel only moves a running job to
 * canceling, which the loop notices at the next device. success then picks the final state:
 * canceled, failed or the normal success path.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.CommUtil;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetRecipient;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BInteger;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;

/**
 * This job performs UTC time sync on the listed devices, optionally writing
 * the UTC offset first, and logs the result for each device.
 */
public class BHoneywellTimeSyncJob extends BSimpleJob implements ITB3026BConstants{
    public static final Property deviceList = newProperty(1, new BVector(), null);
    public static final Property strTimeZoneID = newProperty(1, "", null);
    /**
     * By default the offset is written.
     */
    public static final Property setUtcOffset = newProperty(1, BBoolean.TRUE.getBoolean(), null);
    /**
     * Set when any device fails; success reads it to end the job as failed.
     */
    private boolean isJobFailed = false;
    public BHoneywellTimeSyncJob(){}
    
    //Constructor
    public BHoneywellTimeSyncJob(BVector deviceList, String timeZoneID,boolean setOffset){
        setDeviceList(deviceList);
        setStrTimeZoneID(timeZoneID);
        setSetUtcOffset(setOffset);
    }

    ///////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////
    /**
     * @return The device list.
     */
    public BVector getDeviceList() { return (BVector)get(deviceList); }
    /**
     * @param v The device list.
     */
    public void setDeviceList(BVector v) { set(deviceList, v, null); }
    /**
     * @return The string time zone Id.
     */
    public String getStrTimeZoneID() { return getString(strTimeZoneID) ; }
    /**
     * @param v The string time zone Id.
     */
    public void setStrTimeZoneID(String v) { setString(strTimeZoneID, v, null); }
    /**
     * @return True if the UTC offset is written to the devices, else false.
     */
    public boolean getSetUtcOffset() { return getBoolean(setUtcOffset) ; }
    /**
     * @param offset True sets the UTC offset on the devices, false does not.
     */    
    public void setSetUtcOffset(boolean offset) { setBoolean(setUtcOffset, offset, null); }
    ///////////////////////////////////////////////////////////////////////
    // BObject
    ///////////////////////////////////////////////////////////////////////
    public Type getType(){return TYPE;}
    ///////////////////////////////////////////////////////////////////////
    // BSimpleJob Abstract Methods
    ///////////////////////////////////////////////////////////////////////
    public void  run(Context cx) throws Exception{
        log().start(lex.getText("time.sync.utc") + " started");
        BTimeZone selectedTimeZone = TimeZoneDatabase.getTimeZone(getStrTimeZoneID());
        setProgress(5);
        BOrd[] ords = (BOrd[])getDeviceList().getChildren(BOrd.class);
        BBacnetDevice targetDeviceObj = null;
        int size = ords.length;
        // Devices share 85 percent of progress, counted from zero rather than from the 5 already
        // set. With 2 devices progress goes 5, 42, 85 and then 100.
        double progress = (double)85/size;
        double totalProgress = 0;
        boolean setOffset = getSetUtcOffset();
        for(int i=0; i<ords.length; i++)
        {
        	// The check runs before each device, so a device already being synced finishes before
        	// the loop stops.
        	if(isCanceling())
        		break;
        	try {
        		targetDeviceObj = (BBacnetDevice)ords[i].get(this);
        		syncTime(targetDeviceObj,selectedTimeZone,setOffset);
        	} catch (UnresolvedException e) {
        		String error = lex.getText("time.sync.failed.device.deleted", new Object[]{ords[i]});
        		log().failed(error);
        		isJobFailed = true;
        	} catch (Exception e) {
        		isJobFailed = true;
        	}
            totalProgress += progress;
            setProgress((int)totalProgress);
        }
        setProgress(100);
    }


    private final void syncTime(BBacnetDevice deivceObj, BTimeZone timeZone,boolean setOffset) 
    			throws LocalizableRuntimeException, BacnetException{
        log().message(lex.getText("time.sync.device.start", new Object[]{deivceObj.getSlotPath()}));
     // Check device is online before  synchronize the time
        try{
    		// A LocalizableRuntimeException from this check is treated as offline. It is logged
    		// with the device name and then rethrown to run.
    		JobUtil.isDeviceOnline(deivceObj);
    	}catch(LocalizableRuntimeException ex){
        	String error = lex.getText("time.sync.failed.for.device", new Object[]{deivceObj.getName()}) + ", " + ex.getMessage();
    		log().failed(error);
    		throw ex;
    	}
        //Set utc time zone offset (in minutes, sign inverted)
        if(setOffset){
           // The zone's offset in milliseconds becomes minutes with the sign flipped. For example,
           // UTC+5:30 is 19800000 ms, which gives 330 and then -330.
           int offset = timeZone.getUtcOffset()/(60*1000);
           offset = -1 * offset;
           int instanceNo = deivceObj.getConfig().getDeviceObject().getObjectId().getInstanceNumber();
           BInteger offsetValue = BInteger.make(offset);
           CommUtil commObj = new CommUtil(deivceObj);
           // The value is written using the instance number of the device object from the device's
           // config.
           commObj.writeProperty(offsetValue, 7, 8, instanceNo, 119, -1);
           log().message(lex.getText("time.sync.offset.value") + offset);
        }//end of OFFSET
        // Synchronize the time and report the acknowledgement to the logger
        try{
        	// The recipient is built from the device's own address.
        	BBacnetRecipient recipient = new BBacnetRecipient(deivceObj.getAddress());        
        	((BBacnetNetwork)deivceObj.getNetwork()).getBacnetComm().utcTimeSynch(recipient);
            log().message(lex.getText("time.sync.confirmation", new Object[]{deivceObj.getName()}));
        }
        catch(BacnetException ex){
        	// The BACnet error is replaced by a localized exception naming the device; run catches
        	// it and marks the job failed.
        	throw new LocalizableRuntimeException("honeywellTB3026BWizard", lex.getText("time.sync.error", new Object[]{deivceObj.getName()}), new String[]{
                    "time.sync.deviceFaultError",
                    "bacnet.device.time.set.failed"
                    });
        }
    }
    ///////////////////////////////////////////////////////////////////////
    // Friends
    ///////////////////////////////////////////////////////////////////////
    /**
     * Return true if we are trying to cancel this job.
     */
    public boolean isCanceling()
    {
        if( getJobState() == BJobState.canceling )
            return true;
        return false;
    }
    
    public void doCancel(Context cx) 
    { 
    	log().message(lex.getText("job.canceling"));
    	// Only a running job moves to canceling, but the canceling message is logged either way.
    	if(getJobState().isRunning())
    		setJobState(BJobState.canceling); 
    }
    
    public void success(){
    	// Cancellation takes precedence over failure: a canceled run with failed devices still
    	// ends canceled.
    	if(isCanceling()){
    		log().failed(lex.getText("job.jobCancel"));
    		this.complete(BJobState.canceled);
    	}else if(isJobFailed){
    		log().failed(lex.getText("job.failed"));
    		this.complete(BJobState.failed); 
    	}else
    		super.success();
    }
    /**
     * Type for a BHoneywellTimeSyncJob. 
     */
    public static final Type TYPE = Sys.loadType(BHoneywellTimeSyncJob.class);    
}
