/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetOctetString; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import java.util.Arrays;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetOctetString extends BSimple
{
  public static final BBacnetOctetString DEFAULT = new BBacnetOctetString(new byte[0]);

  public static BBacnetOctetString make(byte[] bytes) { return new BBacnetOctetString(bytes.clone()); }
  private BBacnetOctetString(byte[] bytes) { this.bytes = bytes; }

  public byte[] getBytes() { return bytes.clone(); }
  public int hashCode() { return Arrays.hashCode(bytes); }
  public boolean equals(Object o) { return o instanceof BBacnetOctetString && Arrays.equals(((BBacnetOctetString)o).bytes, bytes); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
    return sb.toString();
  }

  private final byte[] bytes;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetOctetString.class);
}
