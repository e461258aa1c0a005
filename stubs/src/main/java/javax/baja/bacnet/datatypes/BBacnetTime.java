/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetTime: hour, minute, second and hundredths, 255 for unspecified; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetTime extends BSimple
{
  public static final int UNSPECIFIED = 255;
  public static final BBacnetTime DEFAULT = new BBacnetTime(UNSPECIFIED, UNSPECIFIED, UNSPECIFIED, UNSPECIFIED);

  public static BBacnetTime make(int hour, int minute, int second, int hundredth) { return new BBacnetTime(hour, minute, second, hundredth); }
  private BBacnetTime(int hour, int minute, int second, int hundredth) { this.hour = hour; this.minute = minute; this.second = second; this.hundredth = hundredth; }

  public int getHour() { return hour; }
  public int getMinute() { return minute; }
  public int getSecond() { return second; }
  public int getHundredth() { return hundredth; }

  public boolean isAnyUnspecified() { return hour == UNSPECIFIED || minute == UNSPECIFIED || second == UNSPECIFIED || hundredth == UNSPECIFIED; }

  /** "hh:mm:ss.hh". */
  public String toString() { return toString(null); }
  public String toString(Context cx) { return isAnyUnspecified() ? "unspecified" : String.format("%02d:%02d:%02d.%02d", hour, minute, second, hundredth); }
  public int hashCode() { return ((hour * 60 + minute) * 60 + second) * 100 + hundredth; }
  public boolean equals(Object o) { return o instanceof BBacnetTime && o.hashCode() == hashCode(); }

  private final int hour, minute, second, hundredth;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetTime.class);
}
