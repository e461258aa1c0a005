/* Stand-in for Niagara's com.tridium.bacnet.asn.NReadAccessResult: the results of one object's reads; not Niagara's code. */
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public class NReadAccessResult
{
  public NReadAccessResult(BBacnetObjectIdentifier objectId, Vector listOfResults) { this.objectId = objectId; this.results = listOfResults; }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }
  public Vector getListOfResults() { return results; }

  private final BBacnetObjectIdentifier objectId;
  private final Vector results;
}
