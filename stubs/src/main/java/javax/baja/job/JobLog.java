/* Stand-in for Niagara's javax.baja.job.JobLog: a job's list of log items; not Niagara's code. */
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

public class JobLog
{
  public void message(String msg) { add(JobLogItem.MESSAGE, msg, null); }
  public void start(String msg) { add(JobLogItem.START, msg, null); }
  public void success(String msg) { add(JobLogItem.SUCCESS, msg, null); }
  public void failed(String msg) { add(JobLogItem.FAILED, msg, null); }
  public void failed(String msg, Throwable t) { add(JobLogItem.FAILED, msg, t == null ? null : String.valueOf(t.getMessage())); }

  public synchronized JobLogItem[] getItems() { return items.toArray(new JobLogItem[items.size()]); }
  public synchronized int size() { return items.size(); }

  private synchronized void add(int id, String msg, String details) { items.add(new JobLogItem(id, msg, details)); }

  private final List<JobLogItem> items = new ArrayList<JobLogItem>();
}
