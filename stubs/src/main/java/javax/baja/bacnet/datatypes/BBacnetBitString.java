/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetBitString; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import java.util.Arrays;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetBitString extends BSimple
{
  public static final BBacnetBitString DEFAULT = new BBacnetBitString(new boolean[0]);

  public static BBacnetBitString make(boolean[] bits) { return new BBacnetBitString(bits.clone()); }
  private BBacnetBitString(boolean[] bits) { this.bits = bits; }

  public boolean[] getBits() { return bits.clone(); }
  public int hashCode() { return Arrays.hashCode(bits); }
  public boolean equals(Object o) { return o instanceof BBacnetBitString && Arrays.equals(((BBacnetBitString)o).bits, bits); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (boolean b : bits) sb.append(b ? '1' : '0');
    return sb.toString();
  }

  private final boolean[] bits;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetBitString.class);
}
