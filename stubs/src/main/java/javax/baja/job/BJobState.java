/* Stand-in for Niagara's javax.baja.job.BJobState; not Niagara's code. */
package javax.baja.job;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BJobState extends BFrozenEnum
{
  public static final BJobState unknown = new BJobState(0);
  public static final BJobState running = new BJobState(1);
  public static final BJobState canceling = new BJobState(2);
  public static final BJobState canceled = new BJobState(3);
  public static final BJobState success = new BJobState(4);
  public static final BJobState failed = new BJobState(5);

  public static final BJobState DEFAULT = unknown;

  public static BJobState make(int ordinal) { return (BJobState)unknown.getRange().get(ordinal, false); }

  public boolean isComplete() { return this == canceled || this == success || this == failed; }
  public boolean isRunning() { return this == running || this == canceling; }

  private BJobState(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobState.class);
}
