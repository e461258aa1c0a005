/* Stand-in for Niagara's javax.baja.job.BJob: a job with its state, progress and log; completing twice is harmless; not Niagara's code. */
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BJob extends BComponent
{
  public static final Property jobState = newProperty(1, BJobState.unknown, null);
  public static final Property progress = newProperty(1, 0, null);
  public static final Action cancel = newAction(0, null);

  public BJobState getJobState() { return (BJobState)get(jobState); }
  public void setJobState(BJobState s) { set(jobState, s, null); }
  public int getProgress() { return getInt(progress); }
  public void setProgress(int p) { setInt(progress, p, null); }
  public void progress(int p) { setProgress(p); }

  public void cancel() { invoke(cancel, null, null); }
  public void doCancel(Context cx) { if (getJobState().isRunning()) setJobState(BJobState.canceling); }

  public JobLog log() { return log; }

  public boolean isAlive() { return !getJobState().isComplete(); }

  /** Puts the job under the station's JobService, runs it on a thread of its own and returns its ord. */
  public BOrd submit(Context cx) { return ((BJobService)Sys.getService(BJobService.TYPE)).submit(this, cx); }

  public void success() { complete(BJobState.success); }
  public void canceled() { complete(BJobState.canceled); }

  public void failed(Throwable t)
  {
    if (getJobState().isComplete()) return;
    log().failed(t.getMessage() != null ? t.getMessage() : t.toString(), t);
    complete(BJobState.failed);
  }

  public void complete(BJobState state)
  {
    synchronized (this)
    {
      if (getJobState().isComplete()) return;
      setProgress(100);
    }
    setJobState(state);
  }

  private final JobLog log = new JobLog();

  public static final Type TYPE = Sys.loadType(BJob.class);
}
