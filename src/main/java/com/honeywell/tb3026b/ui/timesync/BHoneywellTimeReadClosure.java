/*
 * Job subscriber for the time read job. Each event it receives reloads the view's progress bar
 * with that job. On completion it writes the controller times into the view's table and re-enables
 * the widgets.
 */
package com.honeywell.tb3026b.ui.timesync;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.job.JobEventSubscriber;

import javax.baja.job.BJob;
import javax.baja.sys.BComponentEvent;

/**
 *Subscribe Time Read Job. Once, this task is completed
 * display the device time for the selected devices
 *
 */
final class BHoneywellTimeReadClosure
    extends JobEventSubscriber
{
    final BHoneywellTimeSync timeSync;
    final BJob timeReadJob;

    protected final void onComplete()
    {
       try
       {
           this.timeSync.updateControllerTimeToTable();
        }
        catch (Exception e)
        {
            // A failed table update is only logged, and the widgets below are re-enabled either
            // way.
            ITB3026BConstants.log.error("Time read failed", e);    
        }
        this.timeSync.disableEnableWidgets(false);
    }

    BHoneywellTimeReadClosure(BHoneywellTimeSync timeSync, BJob job, boolean subscribe, BJob timeReadJob) {
        super(job, subscribe);
        this.timeSync = timeSync;
        this.timeReadJob = timeReadJob;
    }

    public final void event(BComponentEvent event)
    {
        // The parent's event handling runs before the bar is reloaded.
        super.event(event);
        this.timeSync.bar.load(this.timeReadJob);
    }
}
