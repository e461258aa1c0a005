/* Stand-in for Niagara's javax.baja.job.BJobService: holds submitted jobs as its children and runs them; not Niagara's code. */
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BJobService extends BComponent
{
  public BOrd submit(final BJob job, final Context cx)
  {
    add(null, job);
    Thread t = new Thread(job.getName())
    {
      public void run()
      {
        if (job instanceof BSimpleJob) ((BSimpleJob)job).doRun(cx);
        else job.complete(BJobState.success);
      }
    };
    t.setDaemon(true);
    t.start();
    return job.getSlotPathOrd();
  }

  /** Submits the job as the service's submit action would, from Workbench. */
  public BOrd submitAction(BJob job) { return submit(job, null); }

  public BJob[] getJobs() { return (BJob[])getChildren(BJob.class); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobService.class);
}
