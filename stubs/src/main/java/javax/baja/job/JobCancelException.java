/* Stand-in for Niagara's javax.baja.job.JobCancelException; not Niagara's code. */
package javax.baja.job;

import javax.baja.sys.BajaRuntimeException;

public class JobCancelException extends BajaRuntimeException
{
  public JobCancelException() { super("canceled"); }
}
