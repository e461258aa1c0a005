/* Stand-in for Niagara's javax.baja.sys.BRelTime; not Niagara's code. */
package javax.baja.sys;

public final class BRelTime extends BSimple
{
  public static BRelTime make(long millis) { return new BRelTime(millis); }
  private BRelTime(long millis) { this.millis = millis; }

  public long getMillis() { return millis; }
  public String toString() { return millis + "ms"; }
  public int hashCode() { return Long.hashCode(millis); }
  public boolean equals(Object o) { return o instanceof BRelTime && ((BRelTime)o).millis == millis; }
  public BSimple decodeFromString(String s) { return make(Long.parseLong(s.replace("ms", ""))); }

  public static final BRelTime DEFAULT = make(0);
  private final long millis;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRelTime.class);
}
