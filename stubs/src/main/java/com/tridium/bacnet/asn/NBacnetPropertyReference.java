/* Stand-in for Niagara's com.tridium.bacnet.asn.NBacnetPropertyReference: a property id with its array index (-1 for none); not Niagara's code. */
package com.tridium.bacnet.asn;

public class NBacnetPropertyReference
{
  public NBacnetPropertyReference(int propertyId, int arrayIndex) { this.propertyId = propertyId; this.arrayIndex = arrayIndex; }

  public int getPropertyId() { return propertyId; }
  public int getPropertyArrayIndex() { return arrayIndex; }

  private final int propertyId;
  private final int arrayIndex;
}
