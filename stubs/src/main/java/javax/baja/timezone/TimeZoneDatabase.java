/* Stand-in for Niagara's javax.baja.timezone.TimeZoneDatabase: the zone ids of java.time's zone rules; not Niagara's code. */
package javax.baja.timezone;

import java.time.ZoneId;
import java.util.TreeSet;

public final class TimeZoneDatabase
{
  private TimeZoneDatabase() {}

  public static String[] getAllSupportedZoneIds() { return new TreeSet<String>(ZoneId.getAvailableZoneIds()).toArray(new String[0]); }

  public static BTimeZone getTimeZone(String id) { return BTimeZone.make(ZoneId.of(id)); }
}
