/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetDate: year, month, day and weekday, 255 for unspecified; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetDate extends BSimple
{
  public static final int UNSPECIFIED = 255;
  public static final BBacnetDate DEFAULT = new BBacnetDate(UNSPECIFIED, UNSPECIFIED, UNSPECIFIED, UNSPECIFIED);

  /** year is the full year (or 255), month 1-12, day 1-31, weekday 1 (Monday) to 7. */
  public static BBacnetDate make(int year, int month, int day, int weekday) { return new BBacnetDate(year, month, day, weekday); }
  private BBacnetDate(int year, int month, int day, int weekday) { this.year = year; this.month = month; this.day = day; this.weekday = weekday; }

  public int getYear() { return year; }
  public int getMonth() { return month; }
  public int getDay() { return day; }
  public int getDayOfWeek() { return weekday; }

  public boolean isAnyUnspecified() { return year == UNSPECIFIED || month == UNSPECIFIED || day == UNSPECIFIED || weekday == UNSPECIFIED; }

  public String toString() { return toString(null); }
  public String toString(Context cx) { return isAnyUnspecified() ? "unspecified" : String.format("%04d-%02d-%02d", year, month, day); }
  public int hashCode() { return ((year * 13 + month) * 32 + day) * 8 + weekday; }
  public boolean equals(Object o) { return o instanceof BBacnetDate && o.hashCode() == hashCode(); }

  private final int year, month, day, weekday;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDate.class);
}
