package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.enums.BFFTBatchJobOpEnum;

import java.util.ArrayList;
import java.util.HashMap;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJob;
import javax.baja.job.JobCancelException;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.TextUtil;

/**
 * Batch job that invokes the configured operation action on each device
 * ord held in the device vector and takes the child job spawned by that
 * action as the job for the device. The operation's parameter is passed
 * only for download configuration; other operations use the action's
 * default parameter.
 */
public class BFFTBatchOpJob extends BBatchJob {

    /*
     * Property and Action Define 
     */
    public static final Property jobOp              = newProperty(1, BFFTBatchJobOpEnum.downloadConfiguration, null);
    /**
     * The vector must hold only BOrd children: the job count counts BOrd children, but startJob
     * indexes all properties, so any other child would shift the indexes.
     */
    public static final Property devList            = newProperty(1, new BVector(), null);
    public static final Property childJobType       = newProperty(1, "", null);
    public static final Property batchJobName       = newProperty(1, "", null);
    public static final Property network            = newProperty(1, "", null);
    public static final Property param              = newProperty(1, "", null);
    public static final Action getDriverName        = newAction(4, null);

    //////////////////////////////////////////////////////////////////////
    // Property
    //////////////////////////////////////////////////////////////////////

    /**
     * Slot for the jobOp property.
     *	@see #getJobOp
     *	@see #setJobOp
     */
    public BFFTBatchJobOpEnum getJobOp() { return (BFFTBatchJobOpEnum)get(jobOp);}
	
    public void setJobOp(BFFTBatchJobOpEnum v) { set(jobOp, v, null); }
	
    /**
     * Slot for the param property.
     *	@see #getParam
     *	@see #setParam
     */
    public BValue getParam() { return  get(param); }
	
    public void setParam(BValue v) { set(param, v, null); }
	
    /**
     * Slot for the getDriverName action.
     *	@see #doGetDriverName
     */
    public BString getDriverName() { return (BString)invoke(getDriverName, null, null); }
	
    /**
     * Slot for the childJobType property.
     *	@see #getChildJobType
     *	@see #setChildJobType
     */	
    public String getChildJobType() { return getString(childJobType) ; }
	
    public void setChildJobType(String v) { setString(childJobType, v, null); }
	
    /**
     * Slot for the batchJobName property.
     *	@see #getBatchJobName
     *	@see #setBatchJobName
     */	
    public String getBatchJobName() { return getString(batchJobName) ; }
	
    public void setBatchJobName(String v) { setString(batchJobName, v, null); }
	
    /**
     * Slot for the network property.
     *	@see #getNetwork
     *	@see #setNetwork
     */	
    public String getNetwork() { return getString(network) ; }
	
    public void setNetwork(String v) { setString(network, v, null); }
	
    /**
     * Slot for the devList property.
     *	@see #getDevList
     *	@see #setDevList
     */	
    public BVector getDevList() { return (BVector)get(devList); }
	
    public void setDevList(BVector v) { set(devList, v, null); }
	
    /**
     * Creates a configured batch job.
     * @param jobOp The job operation.
     * @param devs The device ords. The child jobs will be run on these devices.
     * @param childJobType The type of the child job.
     * @param networkName The Network that this job runs on.
     * @param param The parameter to the operation.
     * @return The batch job.
     */
    public static BFFTBatchOpJob make( BFFTBatchJobOpEnum jobOp, ArrayList devs, Type childJobType, String networkName, BValue param )
    {
        // Each element of devs is cast to BValue, so a non-BValue element throws
        // ClassCastException before the job is returned.
        BFFTBatchOpJob job = new BFFTBatchOpJob();
        job.setJobOp(jobOp);
        job.setChildJobType(childJobType.toString());

        BVector list = job.getDevList();
        for(int i = 0, size = devs.size(); i < size; ++i)
            list.add(null, (BValue)devs.get(i), 1);

        job.setNetwork(networkName);
        
        // A failing device does not abort the rest. Children are disposed when done, and this
        // job's own dispose time is zero.
        job.setAbortOnFail(false);
        job.setBatchJobName(jobOp.getTag());
        job.setDisposeJobs(true);
        job.setExecutionMechanism(2);
        job.setFailOnFail(true);
        job.setSingleInstance(true);
        job.setThisJobDisposeTime(BRelTime.make(0L));

        job.setParam(param);

        return job;
    }

    public Type getType() {return TYPE;}
	
    public static final Type TYPE = Sys.loadType(BFFTBatchOpJob.class);

    /**
     * Returns the name of the first driver container found directly under
     * the station root, or null if there is none.
     */
    public BString doGetDriverName()
    {
        BComponent comp = (BComponent)BOrd.make("station:|slot:/").resolve(Sys.getStation().getComponentSpace()).get();

        String driverName = null;
        BComponent[] children = comp.getChildComponents();

        for(int i = 0; i < children.length; ++i)
        {
            if( children[i] instanceof BDriverContainer )
            {
                driverName = children[i].getName();
                break;
            }
        }

        return BString.make(driverName);
    }

    
    ///////////////////////////////////////////////////////////////////////
    //  BSimpleJob Overridables
    ///////////////////////////////////////////////////////////////////////

    /**
     * Return the number of jobs to be executed by this batch job: one job
     * per ord in our device vector.
     */
    protected int getJobCount() 
    {
        BVector devVector = getDevList();
        // Only BOrd children are counted. A null result gives zero jobs.
        Object[] ords = devVector.getChildren(BOrd.class);

        int count = 0;
        if(ords != null )
            count = ords.length;

        return count;
    }
    
    /**
     * Start execution of the requested job for the specified device. The
     * device vector holds the device ords.
     */
    protected BJob startJob( int index )
    {
    	/*
    	 * 需要用到的数据
    	 */
        String ourDriverName = getDriverName().getString();
        Property p = getDevList().getPropertiesArray()[index];
        BOrd deviceOrd = (BOrd)getDevList().get(p);

        String ord = deviceOrd.encodeToString();

        // Point the ord at our driver container if it names another one
        StringBuffer buf = new StringBuffer(ord);
        // A match at position 0 is treated like no match (-1), so the second path segment is
        // rewritten.
        int newOrdIndex = TextUtil.indexOf(buf, ourDriverName);
        if( newOrdIndex <= 0 )
        {
        	// Splitting on '/' puts the driver container name at index 1. For example,
        	// "station:|slot:/OtherDrivers/Net/Dev" gives "OtherDrivers", which is replaced with
        	// our driver name.
        	ord = TextUtil.replace(ord, TextUtil.split(ord, '/')[1], ourDriverName);
        }

        buf.delete(0, buf.length());

        BDevice dev = (BDevice)((BOrd.make(ord)).resolve()).get();

        log().message("--------------------------------------------------------------------");

        //Subscribe to job added events of the child job type
        FFTJobSubscriber jobAdd = new FFTJobSubscriber(Sys.getType(getChildJobType()).getTypeClass());
        jobAdd.subscribeToJobService();
        BJob[] newJobs = null; 
        
        try       
        {        
	        Action action = dev.getAction(getJobOp().getTag());    
            if( action != null )
            {
                try 
                {
                    // The comparison ignores case. Only download configuration receives the job's
                    // param; every other operation gets the action's default.
                    if( action.getName().equalsIgnoreCase(BFFTBatchJobOpEnum.downloadConfiguration.getTag()) )
                    {
                       dev.invoke(action, getParam());
                    }
                    else
                    {
                       dev.invoke(action, action.getParameterDefault());
                    }
                } 
                catch(Exception e) 
                {
                    log().failed("Failed on " + 
                        dev.getDisplayName(null), e);
                	
                    failBatchJob();
                    return null;
                }  

                // Wait until the job spawned by the action has been collected, a minute at most
                long deadline = System.currentTimeMillis() + 60000L;
                // Polls every 100 ms, so about 600 polls fit before the 60 s deadline.
                while(true)
                {
                   newJobs = jobAdd.getCollectedJobs();
                    if( newJobs != null && newJobs.length > 0 )
                    {
                        break;
                    }
                    if( System.currentTimeMillis() > deadline )
                    {
                        log().failed("Failed on " + dev.getDisplayName(null));
                        failBatchJob();
                        return null;
                    }

                    try 
                    {
                        Thread.sleep(100);
                    } 
                    catch(InterruptedException e) 
                    {
                        e.printStackTrace();
                        // Restore the interrupt flag before turning the interrupt into a job
                        // cancel. The finally block still unsubscribes.
                        Thread.currentThread().interrupt();
                        throw new JobCancelException();
                    }
                }
            }
            else
            {
            	return null;
            }  
        } 
        finally
        {
            // Runs on every exit, including failure, timeout and cancel, so no subscription
            // outlives this device.
            jobAdd.unsubscribeAll();
        }

        //Remember which job goes with which device, overwrites old value if any
        job2DevMap.put(newJobs[0], dev);        
        return newJobs[0];
    }

    /**
     * Called whenever a child job has completed. Copies the child job's
     * log messages into this job's log.
     * @param job The completed child job.
     */
    public void  jobCompleted(BJob job)
    {
        // Only the message text of each child log item is copied into this log.
        JobLogItem[] logs = job.log().getItems();
        for(int i = 0; i < logs.length; ++i)
            log().message(logs[i].getMessage());       
    }
    
    private final void initFields()
    {
        job2DevMap = new HashMap();
    }
    
    public BFFTBatchOpJob()
    {
        super();
        initFields();
    }

    private HashMap job2DevMap;
    
}
