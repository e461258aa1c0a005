package com.honeywell.tb3026b.job;

import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.JobLog;
import javax.baja.log.Log;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.util.Array;
import javax.baja.util.BFormat;

/**
 * class for collection of  jobs
 *
 */
public class FFTJobSubscriber extends Subscriber {
        
    private static Log log = Log.getLog( "honeywellTB3026BWizard" );
    
    private Array jobList;
   
    private BJobService jobSrv;
   
    private Class jobClass;
   
    //////////////////////////////////////////////////////////////////////////
    // Public Access
    //////////////////////////////////////////////////////////////////////////
   
    public void subscribeToJobService()
    {                   
        // Only jobs added after this call are collected; jobs already in the service are not.
        subscribe( jobSrv, 10 );
    }
   
    //////////////////////////////////////////////////////////////////////////
    // Subscriber overrides
    //////////////////////////////////////////////////////////////////////////
   
    public void event( BComponentEvent event ) 
    {
               
        // Reacts only to new children of the job service, i.e. jobs being submitted.
        if( event.getId() != BComponentEvent.PROPERTY_ADDED )
        {
            return;
        }
       
        if( ! event.getSourceComponent().getType().is( BJobService.TYPE ) )
        {
            return;
        }
       
        // Exact class match, so subclasses of jobClass are ignored.
        if( ! event.getValue().getClass().equals( jobClass ))
        {
            return;
        }
       
        BJob job = (BJob)event.getValue();
       
        jobList.add( job );
       
        log.trace( "Found '" + 
                     job.getDisplayName( null ) + 
                                "' as interested job" );
    }
   
    //////////////////////////////////////////////////////////////////////////
    // Public Access
    //////////////////////////////////////////////////////////////////////////
   
    /**
     * returns the first job in job list whose formatted text equals the given text.
     * @param pred format applied to each job
     * @param text text to match
     * @return the matching job, or null if none
     */
    public BJob getJobSatisfying( BFormat pred, String text   )
    {
        int sz = jobList.size();
        
        for( int i = 0; i < sz; i ++ )
        {
            BJob job = (BJob)jobList.get(i);
            
         	// Returns the earliest collected match; jobs are kept in arrival order.
         	if( (pred.format( job )).equals( text ))
        	{
        		return job;
        	}
        }
        
        return null;
    }
         
    /**
     * returns the first job with a message in its log at the given index that matches.
     * @param logMesg message to match
     * @param index log item index
     * @return the matching job, or null if none
     */
    public BJob getJobWithLogMesg( String   logMesg, 
                                   int      index )
    {
    	int sz = jobList.size();
     
    	for( int i = 0; i < sz; i ++ )
    	{
    		BJob job = (BJob)jobList.get(i);
        
    		JobLog jlog = job.log();
        
    		// Jobs whose log has no entry at index are skipped instead of failing.
    		if ( jlog.size() > index )
    		{
    			// Both sides are trimmed, so surrounding whitespace never prevents a match.
    			if ( jlog.getItems()[index].getMessage().trim().equals( logMesg.trim() ) )
    			{
    				return job;
    			}
    		}
    	}
     
    	return null;
    }
     
    public BJob[] getCollectedJobs()
    {
        // Works because the Array was built with jobClass as its component type.
        return (BJob[]) jobList.array();
    }
   
    public void clearJobList() 
    {
        jobList.clear();
    }
   
    public FFTJobSubscriber( Class jobClass )
    {
        this.jobClass = jobClass;
       
        // Typed with jobClass so getCollectedJobs can return a BJob array.
        jobList = new Array( jobClass );
       
        // Looked up once at construction, so the job service must already exist.
        jobSrv = (BJobService)Sys.getService(BJobService.TYPE);
    }
   
}
