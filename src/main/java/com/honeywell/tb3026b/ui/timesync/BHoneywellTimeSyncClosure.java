/*
 * Job subscriber for the time sync job. Its events reload the progress bar with the sync job. On
 * completion it starts a date/time read on the devices currently selected and passes the returned
 * job ord to the view, so a sync is followed by a read.
 */
package com.honeywell.tb3026b.ui.timesync;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.job.JobEventSubscriber;

import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponentEvent;

/**
 * Subscribe Time Sync Job. Once this task is completed
 * read the controller time from the selected devices
 *
 */
final class BHoneywellTimeSyncClosure
    extends JobEventSubscriber
{
    final BHoneywellTimeSync timeSync;
    final BJob timeSyncJob;

    protected final void onComplete()
    {
        BHoneywellTimeSync view;

        // Completion does nothing unless a view was stored under the key "View" in the
        // subscriber's map. That view, not the timeSync field, gets the read job's status.
        if ((view = (BHoneywellTimeSync)getMap().get("View")) == null) {
            return;
        }

        try
        {
            BOrd reference = this.timeSync.getManager().readDateTime(this.timeSync.getSelectedDevices());
            this.timeSync.updateTimeReadJobStatus(view, reference);
        }
        catch (Exception e)
        {
          // A failure while starting the read is only logged, and no read job status is passed on.
          ITB3026BConstants.log.error("Unable to read the controller time from the devices", e);
        }
    }

    BHoneywellTimeSyncClosure(BHoneywellTimeSync timeSync, BJob job, boolean subscribe, BJob timeSyncJob) {
        super(job, subscribe);
        this.timeSync = timeSync;
        this.timeSyncJob = timeSyncJob;
    }

    public final void event(BComponentEvent event)
    {
      super.event(event);
      this.timeSync.bar.load(this.timeSyncJob);
    }
}
