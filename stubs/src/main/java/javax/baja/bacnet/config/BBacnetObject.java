/* Stand-in for Niagara's javax.baja.bacnet.config.BBacnetObject: a local copy of a BACnet object's properties, read from and written to its device by property; not Niagara's code. */
package javax.baja.bacnet.config;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BBacnetObject extends BComponent
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property objectName = newProperty(0, "", null);

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }
  public String getObjectName() { return getString(objectName); }
  public void setObjectName(String v) { setString(objectName, v, null); }

  /** The BACnet property identifier of a property of this object. */
  protected abstract int propertyId(Property p);

  /** Reads the property from the device into this object. */
  public void readProperty(Property p) throws BacnetException
  {
    BBacnetDevice d = device();
    byte[] b = comm(d).readProperty(d.getAddress(), getObjectId(), propertyId(p));
    AsnInputStream in = AsnInputStream.make(b);
    BValue cur = get(p);
    BValue v;
    if (cur instanceof BBacnetUnsigned) v = in.readUnsigned();
    else if (cur instanceof BString) v = BString.make(in.readCharacterString());
    else if (cur instanceof BBoolean) v = BBoolean.make(in.readBoolean());
    else if (cur instanceof BInteger) v = BInteger.make(in.readSignedInteger());
    else if (cur instanceof BBacnetObjectIdentifier) v = in.readObjectIdentifier();
    else if (cur instanceof BBacnetBitString) v = in.readBitString();
    else if (cur instanceof BEnum) v = ((BEnum)cur).getRange().get(in.readEnumerated());
    else throw new BacnetException("Cannot read " + p.getName());
    set(p, v, null);
  }

  /** Writes this object's value of the property to the device. */
  public void writeProperty(Property p) throws BacnetException
  {
    BBacnetDevice d = device();
    BValue cur = get(p);
    AsnOutputStream out = new AsnOutputStream();
    if (cur instanceof BBacnetUnsigned) out.writeUnsigned((BBacnetUnsigned)cur);
    else if (cur instanceof BString) out.writeCharacterString((BString)cur);
    else if (cur instanceof BBoolean) out.writeBoolean((BBoolean)cur);
    else if (cur instanceof BInteger) out.writeSignedInteger((BInteger)cur);
    else if (cur instanceof BBacnetObjectIdentifier) out.writeObjectIdentifier((BBacnetObjectIdentifier)cur);
    else if (cur instanceof BBacnetBitString) out.writeBitString((BBacnetBitString)cur);
    else if (cur instanceof BEnum) out.writeEnumerated((BEnum)cur);
    else throw new BacnetException("Cannot write " + p.getName());
    comm(d).writeProperty(d.getAddress(), getObjectId(), propertyId(p), out.toByteArray());
  }

  private BBacnetDevice device() throws BacnetException
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BBacnetDevice) return (BBacnetDevice)c;
    throw new BacnetException("Object is not under a device");
  }

  private static javax.baja.bacnet.io.BBacnetComm comm(BBacnetDevice d) throws BacnetException
  {
    if (!(d.getNetwork() instanceof BBacnetNetwork)) throw new BacnetException("Device is not on a BACnet network");
    return ((BBacnetNetwork)d.getNetwork()).getBacnetComm();
  }

  public static final Type TYPE = Sys.loadType(BBacnetObject.class);
}
