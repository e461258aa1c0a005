/* Stand-in for Niagara's javax.baja.job.BSimpleJob: run() on a thread of its own; a normal end is success(), JobCancelException canceled, any other throwable failed; not Niagara's code. */
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  void doRun(Context cx)
  {
    setJobState(BJobState.running);
    try
    {
      run(cx);
      if (!getJobState().isComplete()) success();
    }
    catch (JobCancelException e)
    {
      canceled();
    }
    catch (Throwable t)
    {
      failed(t);
    }
  }

  public static final Type TYPE = Sys.loadType(BSimpleJob.class);
}
