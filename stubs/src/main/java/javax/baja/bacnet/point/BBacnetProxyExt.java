/* Stand-in for Niagara's javax.baja.bacnet.point.BBacnetProxyExt: which BACnet object, property and array index a point proxies, its data type and the device's facets; not Niagara's code. */
package javax.baja.bacnet.point;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.control.BAbstractProxyExt;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BBacnetProxyExt extends BAbstractProxyExt
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property propertyId = newProperty(0, BDynamicEnum.make(BBacnetPropertyIdentifier.presentValue), null);
  public static final Property propertyArrayIndex = newProperty(0, -1, null);
  public static final Property dataType = newProperty(0, "", null);
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

  public BDynamicEnum getPropertyId() { return (BDynamicEnum)get(propertyId); }
  public void setPropertyId(BDynamicEnum v) { set(propertyId, v, null); }

  public int getPropertyArrayIndex() { return getInt(propertyArrayIndex); }
  public void setPropertyArrayIndex(int v) { setInt(propertyArrayIndex, v, null); }

  public String getDataType() { return getString(dataType); }
  public void setDataType(String v) { setString(dataType, v, null); }

  public void setDeviceFacets(BFacets v) { set(deviceFacets, v == null ? BFacets.NULL : v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetProxyExt.class);
}
