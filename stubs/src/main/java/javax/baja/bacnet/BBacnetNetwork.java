/* Stand-in for Niagara's javax.baja.bacnet.BBacnetNetwork: the stand-in BACnet network and its comm; not Niagara's code. */
package javax.baja.bacnet;

import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetNetwork extends BDeviceNetwork
{
  public BBacnetComm getBacnetComm() { return comm; }

  private final BBacnetComm comm = new BBacnetComm();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetNetwork.class);
}
