/* Stand-in for Niagara's javax.baja.bacnet.config.BBacnetDeviceObject: the device object's properties that this module sets, reads and writes; not Niagara's code. */
package javax.baja.bacnet.config;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetDeviceObject extends BBacnetObject
{
  public static final Property vendorName = newProperty(0, "", null);
  public static final Property vendorIdentifier = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property modelName = newProperty(0, "", null);
  public static final Property protocolRevision = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property protocolServicesSupported = newProperty(0, BBacnetBitString.DEFAULT, null);
  public static final Property protocolObjectTypesSupported = newProperty(0, BBacnetBitString.DEFAULT, null);
  public static final Property maxAPDULengthAccepted = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property segmentationSupported = newProperty(0, BBacnetSegmentation.DEFAULT, null);
  public static final Property apduTimeout = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property numberOfAPDURetries = newProperty(0, BBacnetUnsigned.DEFAULT, null);

  public String getVendorName() { return getString(vendorName); }
  public void setVendorName(String v) { setString(vendorName, v, null); }
  public BBacnetUnsigned getVendorIdentifier() { return (BBacnetUnsigned)get(vendorIdentifier); }
  public void setVendorIdentifier(BBacnetUnsigned v) { set(vendorIdentifier, v, null); }
  public String getModelName() { return getString(modelName); }
  public void setModelName(String v) { setString(modelName, v, null); }
  public void setProtocolRevision(BBacnetUnsigned v) { set(protocolRevision, v, null); }
  public void setProtocolServicesSupported(BBacnetBitString v) { set(protocolServicesSupported, v, null); }
  public void setProtocolObjectTypesSupported(BBacnetBitString v) { set(protocolObjectTypesSupported, v, null); }
  public void setMaxAPDULengthAccepted(BBacnetUnsigned v) { set(maxAPDULengthAccepted, v, null); }
  public void setSegmentationSupported(BBacnetSegmentation v) { set(segmentationSupported, v, null); }
  public void setApduTimeout(BBacnetUnsigned v) { set(apduTimeout, v, null); }
  public void setNumberOfAPDURetries(BBacnetUnsigned v) { set(numberOfAPDURetries, v, null); }

  protected int propertyId(Property p)
  {
    String n = p.getName();
    if (n.equals("objectId")) return 75;
    if (n.equals("objectName")) return 77;
    if (n.equals("vendorName")) return 121;
    if (n.equals("vendorIdentifier")) return 120;
    if (n.equals("modelName")) return 70;
    if (n.equals("protocolRevision")) return 139;
    if (n.equals("protocolServicesSupported")) return 97;
    if (n.equals("protocolObjectTypesSupported")) return 96;
    if (n.equals("maxAPDULengthAccepted")) return 62;
    if (n.equals("segmentationSupported")) return 107;
    if (n.equals("apduTimeout")) return 11;
    if (n.equals("numberOfAPDURetries")) return 73;
    if (n.equals("daylightSavingsStatus")) return 24;
    throw new IllegalArgumentException("No BACnet property for " + n);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDeviceObject.class);
}
