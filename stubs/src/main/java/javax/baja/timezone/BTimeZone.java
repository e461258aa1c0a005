/* Stand-in for Niagara's javax.baja.timezone.BTimeZone: a zone of java.time's zone rules; not Niagara's code. */
package javax.baja.timezone;

import java.time.Instant;
import java.time.ZoneId;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTimeZone extends BSimple
{
  /** The station's zone: -Dbaja.timeZone, else the system's. */
  public static BTimeZone getLocal()
  {
    String id = System.getProperty("baja.timeZone");
    return make(id != null ? ZoneId.of(id) : ZoneId.systemDefault());
  }

  static BTimeZone make(ZoneId zone) { return new BTimeZone(zone); }
  private BTimeZone(ZoneId zone) { this.zone = zone; }

  public String getId() { return zone.getId(); }

  /** The zone's standard offset from UTC in milliseconds (east positive). */
  public int getUtcOffset() { return zone.getRules().getStandardOffset(Instant.now()).getTotalSeconds() * 1000; }

  public boolean equivalent(Object o)
  {
    if (o instanceof String) return o.equals(getId());
    return o instanceof BTimeZone && ((BTimeZone)o).getId().equals(getId());
  }

  public boolean equals(Object o) { return o instanceof BTimeZone && ((BTimeZone)o).getId().equals(getId()); }
  public int hashCode() { return getId().hashCode(); }

  public String toString()
  {
    int s = getUtcOffset() / 1000;
    return String.format("%s (UTC%s%02d:%02d)", getId(), s < 0 ? "-" : "+", Math.abs(s) / 3600, Math.abs(s) / 60 % 60);
  }

  private final ZoneId zone;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTimeZone.class);
}
