/*
 * Watches a BJob through a subscription and turns its terminal state into at most one onCancel,
 * onSuccess or onFailure call, followed by onComplete and unsubscribing. Subclasses override the
 * empty hooks, and the map gives them a place for their own data.
 */
package com.honeywell.tb3026b.job;

import java.util.HashMap;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

public class JobEventSubscriber extends Subscriber
{
    private BJob job;

    private HashMap map;

    private boolean subscribed;

    private boolean completed;

    public void subscribeToJob()
    {
        if (subscribed)
        {
            return;
        }

        this.subscribe(job, 2);
        subscribed = true;

        // A job that is not alive raises no later state event to wait for, so its current state is
        // handled right away.
        if (!job.isAlive())
        {
            processState(job.getJobState());
        }
    }

    @Override
    public void event(BComponentEvent event)
    {
        // Only changes to the jobState slot matter; other slot events are ignored.
        if (!event.getSlotName().equals(BJob.jobState.getName()))
        {
            return;
        }

        processState((BJobState) event.getValue());
    }

    /**
     * Synchronization and the completed flag keep an event and the direct call in subscribeToJob
     * from both running the hooks.
     */
    private final synchronized void processState(BJobState state)
    {
        if (completed)
        {
            return;
        }

        switch (state.getOrdinal())
        {
            case 3: // cancelled
                onCancel();
                break;
            case 4: // done
                onSuccess();
                break;
            case 5: // failed
                onFailure();
                break;
            default:
                break;
        }

        if (state.isComplete())
        {
            completed = true;
            onComplete();
            this.unsubscribeAll();
        }
    }

    public BJob getJob()
    {
        return job;
    }

    public HashMap getMap()
    {
        return map;
    }

    protected void onComplete()
    {
    }

    protected void onFailure()
    {
    }

    protected void onSuccess()
    {
    }

    protected void onCancel()
    {
    }

    public JobEventSubscriber(BJob job)
    {
        this(job, true);
    }

    public JobEventSubscriber(BJob job, boolean subscribeJob)
    {
        this.job = job;
        this.map = new HashMap();
        this.subscribed = false;

        if (subscribeJob)
        {
            // Hooks can fire here, before a subclass constructor finishes; pass false and call
            // subscribeToJob later to avoid that.
            subscribeToJob();
        }
    }
}
