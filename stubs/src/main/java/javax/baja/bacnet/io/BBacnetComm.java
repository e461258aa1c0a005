/* Stand-in for Niagara's javax.baja.bacnet.io.BBacnetComm: carries BACnet services, with their values in real BACnet encoding, to the simulated devices on the stand-in network by address; a request where no device answers times out; not Niagara's code. */
package javax.baja.bacnet.io;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NReadPropertyResult;
import com.tridium.bacnet.asn.NWriteAccessSpec;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetRecipient;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

import standin.SimulatedTB3026B;

public class BBacnetComm extends BComponent
{
  /** Puts a simulated device on this network at the given address. */
  public void attach(BBacnetAddress address, SimulatedTB3026B device) { devices.put(address, device); }

  public void detach(BBacnetAddress address) { devices.remove(address); }

  private SimulatedTB3026B peer(BBacnetAddress address) throws BacnetException
  {
    SimulatedTB3026B d = address == null ? null : devices.get(address);
    // When no device is attached at the address, this stub fails at once with a timeout message.
    // Niagara sends the request on the network and fails only after its timeout and retries.
    if (d == null) throw new BacnetException("Request timed out: no answer from " + address);
    return d;
  }

  public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier oid, int propertyId) throws BacnetException
  {
    return peer(address).readProperty(oid, propertyId, -1);
  }

  public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier oid, int propertyId, int arrayIndex) throws BacnetException
  {
    return peer(address).readProperty(oid, propertyId, arrayIndex);
  }

  public void writeProperty(BBacnetAddress address, BBacnetObjectIdentifier oid, int propertyId, byte[] value) throws BacnetException
  {
    peer(address).writeProperty(oid, propertyId, -1, value);
  }

  public void writeProperty(BBacnetAddress address, BBacnetObjectIdentifier oid, int propertyId, int arrayIndex, byte[] value) throws BacnetException
  {
    peer(address).writeProperty(oid, propertyId, arrayIndex, value);
  }

  /** ReadPropertyMultiple: a list of NReadAccessSpec in, a list of NReadAccessResult out. */
  public Vector readPropertyMultiple(BBacnetAddress address, Vector readAccessSpecs) throws BacnetException
  {
    SimulatedTB3026B d = peer(address);
    Vector out = new Vector();
    for (Object o : readAccessSpecs)
    {
      NReadAccessSpec spec = (NReadAccessSpec)o;
      Vector results = new Vector();
      for (Object r : spec.getListOfPropertyReferences())
      {
        NBacnetPropertyReference ref = (NBacnetPropertyReference)r;
        results.add(new NReadPropertyResult(ref.getPropertyId(), ref.getPropertyArrayIndex(),
          d.readProperty(spec.getObjectId(), ref.getPropertyId(), ref.getPropertyArrayIndex())));
      }
      out.add(new NReadAccessResult(spec.getObjectId(), results));
    }
    return out;
  }

  /** WritePropertyMultiple: a list of NWriteAccessSpec. */
  public void writePropertyMultiple(BBacnetAddress address, Vector writeAccessSpecs) throws BacnetException
  {
    SimulatedTB3026B d = peer(address);
    for (Object o : writeAccessSpecs)
    {
      NWriteAccessSpec spec = (NWriteAccessSpec)o;
      for (Object v : spec.getListOfProperties())
      {
        NBacnetPropertyValue pv = (NBacnetPropertyValue)v;
        d.writeProperty(spec.getObjectId(), pv.getPropertyId(), pv.getPropertyArrayIndex(), pv.getPropertyValue());
      }
    }
  }

  /** UTCTimeSynchronization to the recipient: the station's current UTC time. */
  public void utcTimeSynch(BBacnetRecipient recipient) throws BacnetException
  {
    // This stub passes the station clock straight to the device and sends no
    // UTCTimeSynchronization request on any network.
    peer(recipient.getAddress()).utcTimeSynchronization(System.currentTimeMillis());
  }

  private final Map<BBacnetAddress, SimulatedTB3026B> devices = new ConcurrentHashMap<BBacnetAddress, SimulatedTB3026B>();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetComm.class);
}
