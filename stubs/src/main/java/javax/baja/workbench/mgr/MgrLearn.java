/* Stand-in for Niagara's javax.baja.workbench.mgr.MgrLearn: a manager's discovery side; it keeps the discovery job's ord; not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.naming.BOrd;

public class MgrLearn
{
  public MgrLearn(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  public BOrd getJob() { return job; }
  public void setJob(BOrd job) { this.job = job; }

  private final BAbstractManager manager;
  private volatile BOrd job;
}
