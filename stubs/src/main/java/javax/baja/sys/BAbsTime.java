/* Stand-in for Niagara's javax.baja.sys.BAbsTime; not Niagara's code. */
package javax.baja.sys;

/**
 * Decoding a BAbsTime from its string form throws UnsupportedOperationException in this stub;
 * Niagara's BAbsTime decodes it.
 */
public final class BAbsTime extends BSimple
{
  public static BAbsTime now() { return new BAbsTime(System.currentTimeMillis()); }
  public static BAbsTime make(long millis) { return new BAbsTime(millis); }
  private BAbsTime(long millis) { this.millis = millis; }

  public long getMillis() { return millis; }
  public String toString() { return java.time.Instant.ofEpochMilli(millis).toString(); }

  private final long millis;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbsTime.class);
}
