/*
 * Runs one upload or download against a TB3026B device as a fixed sequence of steps, leaving the
 * actual data movement to subclasses through three hooks. The steps are an online check, a model
 * check, and reading the device's application configuration. A fresh backup holder is then
 * created, and preTransfer, transfer and postTransfer are called in that order, all with the same
 * configuration and backup objects. doCancel, which can run on another thread, only raises a flag.
 * run checks that flag to skip postTransfer and to end with JobCancelException instead of success.
 * Subclasses must set the start and end message keys before run is called.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BBacnetConfigObjects;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.device.CommUtil;

import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * class in hierarchy for upload and download job common behavior.
 *
 */
public abstract class BTB3026BUploadDownloadJobCommon 
        extends BSimpleJob implements ITB3026BConstants {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////
    
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTB3026BUploadDownloadJobCommon.class);
        
    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    protected abstract void transfer( BTB3026BConfigProps appConfig, 
                                      BTB3026BBacnetConfigObjects bacnetBackup ) 
                                                               throws Exception;

    /**
     * Called after both device checks and before progress reaches 50%. It receives the same cfg
     * and backup instances that transfer and postTransfer get later, so anything it stores in
     * backup is visible to them.
     */
    protected abstract void preTransfer ( BTB3026BConfigProps appconfig, 
                                          BTB3026BBacnetConfigObjects backup ) 
                                                               throws Exception;

    /**
     * Skipped entirely when a cancel was requested before transfer returned.
     */
    protected abstract void postTransfer( BTB3026BConfigProps appconfig, 
                                          BTB3026BBacnetConfigObjects backup ) 
                                                               throws Exception;

    //----------------------------------------------------
    // names of key 
    //----------------------------------------------------
    private String JOB_START_MESSAGE;
    /**
     * These fields, together with JOB_START_MESSAGE, hold lexicon keys rather than display text.
     * run passes the start and end keys to lex.getText.
     */
    private String JOB_END_MESSAGE;
    private String JOB_DIRECTION_MESSAGE;

    //----------------------------------------------------
    // key components for upload and download
    //----------------------------------------------------
    private CommUtil      comm;
    /**
     * Source of the application configuration and the display name used in log messages. It is
     * also the device whose modified flag is cleared after a successful run.
     */
    private BTB3026B device;

    //----------------------------------------------------
    // fields
    //----------------------------------------------------
    private volatile boolean  cancelFlag;
    
    //////////////////////////////////////////////////////////////////////////
    // BSimpleJob overrides
    //////////////////////////////////////////////////////////////////////////

    public void run(Context cx) throws Exception
    {
        String msg = lex.getText(JOB_START_MESSAGE) + " " + 
                                                device.getDisplayName(cx);
        
        log.message(msg);
        
        log().message (msg);
        
        // Cleared at the start of run, so only a doCancel that arrives during this run has any
        // effect.
        cancelFlag = false;                            // go to startup state
        
        setProgress(2);                             // 2 %
        
        JobUtil.isDeviceOnline( device );           
        
        setProgress(10);                            // 10 %
        
        JobUtil.onlineDeviceModelCheck( device, this );
        
        setProgress(15);                            // 15 %
        
        BTB3026BConfigProps cfg = device.getAppConfig();
        
        // A new, empty backup holder is created on every run, so no state carries over from an
        // earlier transfer.
        BTB3026BBacnetConfigObjects backup 
                                = new BTB3026BBacnetConfigObjects();

        preTransfer( cfg, backup );

        setProgress(50);                            // 50 %

        transfer(cfg, backup);
        
        // Cancelling does not interrupt transfer itself. transfer ends only when it returns,
        // unless it polls getCancelFlag. Only the postTransfer step is skipped here.
        if ( !cancelFlag )                          // only when not cancelled
        {
            postTransfer( cfg, backup );
        }

        setProgress(95);

        log.message(
             lex.getText(JOB_END_MESSAGE) + " " + device.getDisplayName(null));
        
        // The end message is logged before this check, so a cancelled job still logs it and
        // reaches 95%. It never reaches 100% and never clears the device's modified flag.
        if (cancelFlag)
        {
            throw new JobCancelException();
        }
        
        // Reached only when no step threw and no cancel was requested.
        device.setModified(false);
        
        setProgress(100);                                   // 100 %
        
        complete(BJobState.success);
    }
    
    //////////////////////////////////////////////////////////////////////////
    // Public Access
    //////////////////////////////////////////////////////////////////////////

    public void setJobStartMessage( String jobStartMessage )
    {
        this.JOB_START_MESSAGE = jobStartMessage;
    }
    
    public void setJobEndMessage( String jobEndMessage )
    {
        this.JOB_END_MESSAGE = jobEndMessage;
    }
    
    public void setJobDirectionMessage( String jobDirectionMessage )
    {
        this.JOB_DIRECTION_MESSAGE = jobDirectionMessage;
    }
    
    public String getJobStartMessage()
    {
        return JOB_START_MESSAGE;
    }
    
    public String getJobEndMessage()
    {
        return JOB_END_MESSAGE;
    }
    
    public String getJobDirectionMessage()
    {
        return JOB_DIRECTION_MESSAGE;
    }
    
    public void doCancel(Context cx)
    {
        log.trace(lex.getText( "job.jobCancel" ));
            
        // The flag is volatile, so the thread executing run sees this write without further
        // locking.
        cancelFlag = true;
        
        setJobState(BJobState.canceling);
    }

    //////////////////////////////////////////////////////////////////////////
    // Access
    //////////////////////////////////////////////////////////////////////////
    
    protected boolean getCancelFlag()
    {
        // Lets a subclass's transfer poll for cancellation and stop early.
        return cancelFlag;
    }
    
    public CommUtil getComm()
    {
        return comm;
    }
    
    public BTB3026B getDevice()
    {
        return device;
    }

    
//////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////

    public BTB3026BUploadDownloadJobCommon(BTB3026B device ) 
    {
        this.device = device;
        
        // The CommUtil is tied to the same device that run operates on.
        comm = new CommUtil( device );
    }

    public BTB3026BUploadDownloadJobCommon() 
    {
        // With this constructor, getDevice and getComm both return null.
        device = null;
        comm   = null;
    }
}
