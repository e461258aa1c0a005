package com.honeywell.tb3026b.ui;

import com.honeywell.tb3026b.ui.menus.BTB3026BProgressDialog;

import javax.baja.job.BJob;

public class UiUtil {
	/**
	 * waitUntilJobCompletion  Wait until the job has completed.
	 * @param job
	 * @param worker 
	 * @throws InterruptedException
	 */
	  public static void waitUntilJobCompletion(BJob job, BTB3026BProgressDialog.Worker worker) throws InterruptedException
	  {
	    // Blocks the calling thread, polling every 100 ms with no timeout until the job is
	    // complete. Progress is posted before the check, so the final value reaches the worker,
	    // which may be null.
	    int progress = 0;
	    while(true)
	    {
	    	progress = job.getProgress();
	      	// post the progress to the progress dialog.
	      	if(worker != null)
	      		worker.updateProgress(progress);
	      // The job has ended (success, failure or cancel): stop polling.
	      if(job.getJobState().isComplete())
	        break;
	      try {
	      	// wait for 100 msec and then check again.
	        Thread.sleep(100);
	      }
	      catch (InterruptedException e) {
	      		// Interruption ends the wait and reaches the caller.
	      		throw e;
	      	}
	    }
	  }

}
