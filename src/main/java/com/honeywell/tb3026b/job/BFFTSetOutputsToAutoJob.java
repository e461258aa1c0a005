/*
 * Runs one device's set-outputs-to-auto action as a job and logs the outcome. The device given to
 * the constructor is kept in a plain field, so a job built with the no-arg constructor has nothing
 * to act on and run returns at once. run logs a start message naming the device and checks that
 * the device reports itself OK. It then invokes the device's action, and an offline device or a
 * refusal becomes a logged failure that is rethrown.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.device.BTB3026B;

import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFFTSetOutputsToAutoJob extends BSimpleJob {

    ///////////////////////////////////////////////////////////////////////
    // Properties 
    ///////////////////////////////////////////////////////////////////////
    
    private BTB3026B deviceObj = null;

    ///////////////////////////////////////////////////////////////////////
    // BObject
    ///////////////////////////////////////////////////////////////////////  
    
    public Type getType(){return TYPE;}
    
    ///////////////////////////////////////////////////////////////////////
    // BSimpleJob Abstract Methods 
    ///////////////////////////////////////////////////////////////////////
    
    public void  run(Context cx) throws Exception
    {
        // With no device there is nothing to do, and the job ends without logging anything.
        if( deviceObj == null )
            return;

        String failMsg = Sys.getModuleForClass(BBatchJob.class).getLexicon().getText("cannot_perform_operation_as_device_is_offline");
        
        try 
        {   
        	String message = Sys.getModuleForClass(BFFTSetOutputsToAutoJob.class).getLexicon().getText("FFTBatchOperations.SetToAutoMode.Job.msg",
                new Object[] { deviceObj.getName()});
            
            log().start(message);           
            
            if( deviceObj.isDeviceOk().getBoolean() )
            {               
                // The action is looked up by the name of the BTB3026B slot and invoked with a null
                // argument. Its result is cast to BBoolean, and false counts as a failure.
                BBoolean done = (BBoolean)deviceObj.invoke(deviceObj.getAction(BTB3026B.setOutputsToAuto.getName()), null);
                if( !done.getBoolean() )
                    throw new Exception(Sys.getModuleForClass(BBatchJob.class).getLexicon().getText("job.failed"));
            }   
            else
            {
                throw new Exception(failMsg);
            }
            
        } catch (Exception ex) {            
            // Some exceptions carry no message, so toString is logged instead to keep the cause
            // visible.
            log().failed(ex.getMessage() != null ? ex.getMessage() : ex.toString());
            
            // Rethrown after logging, so run still ends with the exception.
            throw ex;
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
        // Only the canceling state counts; a job that is already canceled returns false.
        if( getJobState() == BJobState.canceling )
            return true;

        return false;
    }
    
    //////////////////////////////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////////////////////////////
    
    public BFFTSetOutputsToAutoJob(BTB3026B deviceObj)
    {
        super();
        this.deviceObj = deviceObj;
    }
    
    public BFFTSetOutputsToAutoJob()
    {
        super();
    }   
    
    //////////////////////////////////////////////////////////////////
    // Type
    //////////////////////////////////////////////////////////////////
    
    public static final Type TYPE = Sys.loadType(BFFTSetOutputsToAutoJob.class);

}
