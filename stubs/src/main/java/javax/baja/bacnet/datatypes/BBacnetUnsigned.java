/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetUnsigned; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetUnsigned extends BSimple
{
  public static final BBacnetUnsigned DEFAULT = new BBacnetUnsigned(0);

  public static BBacnetUnsigned make(long v) { return new BBacnetUnsigned(v); }
  private BBacnetUnsigned(long v) { this.v = v; }

  public long getLong() { return v; }
  public int getInt() { return (int)v; }
  public int hashCode() { return Long.hashCode(v); }
  public boolean equals(Object o) { return o instanceof BBacnetUnsigned && ((BBacnetUnsigned)o).v == v; }
  public String toString() { return String.valueOf(v); }
  public BSimple decodeFromString(String s) { return make(Long.parseLong(s)); }

  private final long v;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetUnsigned.class);
}
