/* Stand-in for Niagara's com.tridium.bacnet.asn.NReadPropertyResult: one property's encoded value from a ReadPropertyMultiple; not Niagara's code. */
package com.tridium.bacnet.asn;

public class NReadPropertyResult
{
  public NReadPropertyResult(int propertyId, int arrayIndex, byte[] value) { this.propertyId = propertyId; this.arrayIndex = arrayIndex; this.value = value; }

  public int getPropertyId() { return propertyId; }
  public int getPropertyArrayIndex() { return arrayIndex; }
  public byte[] getPropertyValue() { return value; }

  private final int propertyId;
  private final int arrayIndex;
  private final byte[] value;
}
