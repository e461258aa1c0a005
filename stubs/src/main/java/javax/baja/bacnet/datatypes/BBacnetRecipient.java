/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetRecipient: the address a service is sent to; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetRecipient extends BSimple
{
  public BBacnetRecipient(BBacnetAddress address) { this.address = address; }

  public BBacnetAddress getAddress() { return address; }
  public String toString() { return String.valueOf(address); }

  private final BBacnetAddress address;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetRecipient.class);
}
