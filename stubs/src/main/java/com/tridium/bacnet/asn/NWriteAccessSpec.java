/* Stand-in for Niagara's com.tridium.bacnet.asn.NWriteAccessSpec: an object and the property values to write to it; not Niagara's code. */
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public class NWriteAccessSpec
{
  public NWriteAccessSpec(BBacnetObjectIdentifier objectId, Vector listOfProperties) { this.objectId = objectId; this.values = listOfProperties; }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }
  public Vector getListOfProperties() { return values; }

  private final BBacnetObjectIdentifier objectId;
  private final Vector values;
}
