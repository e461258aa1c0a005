/* Stand-in for Niagara's com.tridium.bacnet.asn.NReadAccessSpec: an object and the property references to read from it; not Niagara's code. */
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public class NReadAccessSpec
{
  public NReadAccessSpec(BBacnetObjectIdentifier objectId, Vector listOfPropertyReferences) { this.objectId = objectId; this.refs = listOfPropertyReferences; }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }
  public Vector getListOfPropertyReferences() { return refs; }

  private final BBacnetObjectIdentifier objectId;
  private final Vector refs;
}
