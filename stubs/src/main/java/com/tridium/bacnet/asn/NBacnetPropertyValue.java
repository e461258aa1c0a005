/* Stand-in for Niagara's com.tridium.bacnet.asn.NBacnetPropertyValue: a property id, its encoded value and array index (-1 for none); not Niagara's code. */
package com.tridium.bacnet.asn;

public class NBacnetPropertyValue
{
  public NBacnetPropertyValue(int propertyId, byte[] value, int arrayIndex) { this.propertyId = propertyId; this.value = value; this.arrayIndex = arrayIndex; }

  public int getPropertyId() { return propertyId; }
  public byte[] getPropertyValue() { return value; }
  public int getPropertyArrayIndex() { return arrayIndex; }

  private final int propertyId;
  private final byte[] value;
  private final int arrayIndex;
}
