/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetAddress: address type, network number and MAC address; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetAddress extends BSimple
{
  public static final BBacnetAddress DEFAULT = new BBacnetAddress(0, 0, BBacnetOctetString.DEFAULT);

  public static BBacnetAddress make(int addressType, int networkNumber, byte[] mac) { return new BBacnetAddress(addressType, networkNumber, BBacnetOctetString.make(mac)); }

  private BBacnetAddress(int addressType, int networkNumber, BBacnetOctetString mac)
  {
    this.addressType = addressType;
    this.networkNumber = networkNumber;
    this.mac = mac;
  }

  public int getAddressType() { return addressType; }
  public int getNetworkNumber() { return networkNumber; }
  public BBacnetOctetString getMacAddress() { return mac; }

  public int hashCode() { return toString().hashCode(); }
  public boolean equals(Object o) { return o instanceof BBacnetAddress && o.toString().equals(toString()); }
  public String toString() { return addressType + ":" + networkNumber + ":" + mac; }

  private final int addressType;
  private final int networkNumber;
  private final BBacnetOctetString mac;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetAddress.class);
}
