/* Stand-in for Niagara's javax.baja.job.JobLogItem; not Niagara's code. */
package javax.baja.job;

public class JobLogItem
{
  public static final int MESSAGE = 0;
  public static final int START = 1;
  public static final int SUCCESS = 2;
  public static final int FAILED = 3;

  JobLogItem(int id, String message, String details)
  {
    this.id = id;
    this.message = message;
    this.details = details;
    this.timestamp = System.currentTimeMillis();
  }

  public int getId() { return id; }
  public String getMessage() { return message; }
  public String getDetails() { return details; }
  public String toString() { return (id == FAILED ? "FAILED " : id == SUCCESS ? "SUCCESS " : id == START ? "START " : "") + message + (details == null ? "" : " (" + details + ")"); }

  private final int id;
  private final String message;
  private final String details;
  private final long timestamp;
}
