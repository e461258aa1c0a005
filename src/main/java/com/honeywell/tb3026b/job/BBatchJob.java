package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A job that runs one child job per item (see {@link #getJobCount()} and
 * {@link #startJob(int)}), waits for each and reports it through
 * {@link #jobCompleted(BJob)}. A child that fails, or an item that
 * {@link #failBatchJob()} marks, fails the batch when failOnFail is set, and
 * stops the remaining items when abortOnFail is set. With disposeJobs the
 * finished child jobs are removed from the job service. With singleInstance
 * the batch refuses to run while another batch job of its type runs.
 * The child jobs run one after another, whatever executionMechanism holds.
 */
public abstract class BBatchJob
    extends BSimpleJob
    implements ITB3026BConstants
{
    public static final Property abortOnFail = newProperty(1, false, null);
    public static final Property disposeJobs = newProperty(1, false, null);
    public static final Property executionMechanism = newProperty(1, 0, null);
    public static final Property failOnFail = newProperty(1, true, null);
    public static final Property singleInstance = newProperty(1, false, null);
    public static final Property thisJobDisposeTime = newProperty(1, BRelTime.make(0L), null);

    public boolean getAbortOnFail() { return getBoolean(abortOnFail); }
    public void setAbortOnFail(boolean v) { setBoolean(abortOnFail, v, null); }

    public boolean getDisposeJobs() { return getBoolean(disposeJobs); }
    public void setDisposeJobs(boolean v) { setBoolean(disposeJobs, v, null); }

    public int getExecutionMechanism() { return getInt(executionMechanism); }
    public void setExecutionMechanism(int v) { setInt(executionMechanism, v, null); }

    public boolean getFailOnFail() { return getBoolean(failOnFail); }
    public void setFailOnFail(boolean v) { setBoolean(failOnFail, v, null); }

    public boolean getSingleInstance() { return getBoolean(singleInstance); }
    public void setSingleInstance(boolean v) { setBoolean(singleInstance, v, null); }

    /** Time this job stays in the job service after it ends; zero keeps it. */
    public BRelTime getThisJobDisposeTime() { return (BRelTime) get(thisJobDisposeTime); }
    public void setThisJobDisposeTime(BRelTime v) { set(thisJobDisposeTime, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBatchJob.class);

    /** Number of child jobs of this batch. */
    protected abstract int getJobCount();

    /** Starts the child job of the given item; null when the item has no job. */
    protected abstract BJob startJob(int index);

    /** Called when a child job has ended. */
    public void jobCompleted(BJob job)
    {
    }

    /** Marks the batch as failed; it stops at once when abortOnFail is set. */
    protected void failBatchJob()
    {
        // Only sets the flag. run reads it after the current item has finished, both for
        // abortOnFail and for failOnFail.
        batchFailed = true;
    }

    public void run(Context cx) throws Exception
    {
        // The dispose timer starts before the single-instance check, so a batch refused below is
        // still removed once its dispose time has passed.
        scheduleDispose();
        if (getSingleInstance() && isAnotherInstanceRunning())
        {
            throw new BajaRuntimeException(lex.getText("batch.alreadyRunning"));
        }
        // Cleared on every run so that a failure from an earlier run does not fail this one.
        batchFailed = false;
        int count = getJobCount();
        for (int i = 0; i < count; i++)
        {
            checkCancel();
            finish(startJob(i));
            // Progress tops out at 95 after the last item. With 4 items it reads 23, 47, 71 and
            // 95, since the cast truncates 23.75 to 23.
            setProgress((int) (95.0 * (i + 1) / count));
            // Abort is only checked between items, so the item that failed has already been waited
            // for and reported.
            if (batchFailed && getAbortOnFail())
            {
                break;
            }
        }
        // A cancel that arrives during the last child ends the batch as canceled, never as failed,
        // because this throws before the fail check.
        checkCancel();
        if (batchFailed && getFailOnFail())
        {
            throw new BajaRuntimeException(lex.getText("batch.failed"));
        }
    }

    /** Waits for a child job, reports it and disposes of it. */
    private final void finish(BJob job) throws InterruptedException
    {
        // An item without a job is skipped and does not count as a failure.
        if (job == null)
        {
            return;
        }
        while (job.isAlive())
        {
            // A cancel of the batch is passed on to the running child on every 50 ms poll, until
            // the child ends.
            if (getJobState() == BJobState.canceling)
            {
                job.cancel();
            }
            Thread.sleep(50);
        }
        jobCompleted(job);
        // Any end state other than success counts as a failure here, including a canceled child.
        if (job.getJobState() != BJobState.success)
        {
            failBatchJob();
        }
        BComplex parent = job.getParent();
        // A child job that has no parent is left alone.
        if (getDisposeJobs() && parent != null)
        {
            parent.remove(job.getPropertyInParent());
        }
    }

    private final void checkCancel()
    {
        if (getJobState() == BJobState.canceling)
        {
            throw new JobCancelException();
        }
    }

    private final boolean isAnotherInstanceRunning()
    {
        BComplex service = getParent();
        if (service == null)
        {
            return false;
        }
        BJob[] jobs = (BJob[]) service.getChildren(BJob.class);
        for (int i = 0; i < jobs.length; i++)
        {
            // Types must match exactly, so a batch job of a subclass or superclass type does not
            // block this one. This job itself is excluded.
            if (jobs[i] != this && jobs[i].getType() == getType() && jobs[i].isAlive())
            {
                return true;
            }
        }
        return false;
    }

    /** Removes this job from the job service once it has ended, however it ends, and its dispose time has passed. */
    private final void scheduleDispose()
    {
        final long delay = getThisJobDisposeTime().getMillis();
        // A zero or negative dispose time keeps the job in the service.
        if (delay <= 0)
        {
            return;
        }
        Thread t = new Thread()
        {
            public void run()
            {
                try
                {
                    // The delay counts from the moment this job stops being alive, not from its
                    // start.
                    while (BBatchJob.this.isAlive())
                    {
                        Thread.sleep(50);
                    }
                    Thread.sleep(delay);
                }
                catch (InterruptedException e)
                {
                    // An interrupted timer leaves the job in place.
                    return;
                }
                BComplex parent = BBatchJob.this.getParent();
                if (parent != null)
                {
                    parent.remove(getPropertyInParent());
                }
            }
        };
        // A daemon thread, so a pending dispose never keeps the VM running.
        t.setDaemon(true);
        t.start();
    }

    private boolean batchFailed;
}
