/* Stand-in for Niagara's com.tridium.bacnet.job.BDiscoveryPoint: what point discovery found of a BACnet object or one of its properties; a group point holds its member points as children; not Niagara's code. */
package com.tridium.bacnet.job;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDiscoveryPoint extends BComponent
{
  /** Point types: a whole object, one property of it, a group of points. */
  public static final int OBJECT = 0;
  public static final int PROPERTY = 1;
  public static final int GROUP = 2;

  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property objectName = newProperty(0, "", null);
  public static final Property description = newProperty(0, "", null);
  public static final Property propertyId = newProperty(0, 85, null);
  public static final Property propertyArrayIndex = newProperty(0, -1, null);
  public static final Property pointType = newProperty(0, OBJECT, null);

  public BDiscoveryPoint() {}

  public BDiscoveryPoint(BBacnetObjectIdentifier id, String name, String desc, int propId, int arrayIndex, int type)
  {
    setObjectId(id);
    setObjectName(name);
    setDescription(desc);
    setPropertyId(propId);
    setPropertyArrayIndex(arrayIndex);
    setPointType(type);
  }

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

  public String getObjectName() { return getString(objectName); }
  public void setObjectName(String v) { setString(objectName, v, null); }

  public String getDescription() { return getString(description); }
  public void setDescription(String v) { setString(description, v, null); }

  public int getPropertyId() { return getInt(propertyId); }
  public void setPropertyId(int v) { setInt(propertyId, v, null); }

  public int getPropertyArrayIndex() { return getInt(propertyArrayIndex); }
  public void setPropertyArrayIndex(int v) { setInt(propertyArrayIndex, v, null); }

  public int getPointType() { return getInt(pointType); }
  public void setPointType(int v) { setInt(pointType, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiscoveryPoint.class);
}
