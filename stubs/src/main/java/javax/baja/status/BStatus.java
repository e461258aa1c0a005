/* Stand-in for Niagara's javax.baja.status.BStatus: status bits; not Niagara's code. */
package javax.baja.status;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Wraps an int of status bits, sharing the ok instance for zero.
 */
public final class BStatus extends BSimple
{
  public static final int DISABLED = 0x01;
  public static final int FAULT = 0x02;
  public static final int DOWN = 0x04;
  public static final int ALARM = 0x08;
  public static final int STALE = 0x10;
  public static final int OVERRIDDEN = 0x20;

  public static final BStatus ok = new BStatus(0);
  public static final BStatus DEFAULT = ok;

  public static BStatus make(int bits) { return bits == 0 ? ok : new BStatus(bits); }
  private BStatus(int bits) { this.bits = bits; }

  public int getBits() { return bits; }
  public boolean isDisabled() { return (bits & DISABLED) != 0; }
  public boolean isFault() { return (bits & FAULT) != 0; }
  public boolean isDown() { return (bits & DOWN) != 0; }
  public boolean isStale() { return (bits & STALE) != 0; }
  public int hashCode() { return bits; }
  public boolean equals(Object o) { return o instanceof BStatus && ((BStatus)o).bits == bits; }
  /**
   * Prints hex bits here, where Niagara prints flag names.
   */
  public String toString() { return bits == 0 ? "{ok}" : "{" + Integer.toHexString(bits) + "}"; }
  public BSimple decodeFromString(String s) { return s.equals("{ok}") ? ok : make(Integer.parseInt(s.substring(1, s.length() - 1), 16)); }

  private final int bits;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatus.class);
}
