package com.honeywell.tb3026b.beans;

import javax.baja.sys.BFloat;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Describes one value of a BACnet object of a TB3026B: the object type and
 * instance, the property id with its array index (-1 for none), the data
 * type used to encode the value (see CommUtil.writeProperty) and the value.
 */
public class BObjectBean extends BStruct
{
    public static final Property objType = newProperty(0, 0, null);
    public static final Property objInstance = newProperty(0, 0, null);
    public static final Property objValue = newProperty(0, BFloat.make(0.0F), null);
    public static final Property arrayIndex = newProperty(0, -1, null);
    public static final Property dataType = newProperty(0, -1, null);
    public static final Property propID = newProperty(0, 85, null);

    public BObjectBean()
    {
    }

    public BObjectBean(int objType, int objInstance)
    {
        setObjType(objType);
        setObjInstance(objInstance);
    }

    public BObjectBean(int objType, int objInstance, BValue objValue, int arrayIndex, int dataType, int propID)
    {
        setObjType(objType);
        setObjInstance(objInstance);
        setObjValue(objValue);
        setArrayIndex(arrayIndex);
        setDataType(dataType);
        setPropID(propID);
    }

    public int getObjType() { return getInt(objType); }
    public void setObjType(int v) { setInt(objType, v, null); }

    public int getObjInstance() { return getInt(objInstance); }
    public void setObjInstance(int v) { setInt(objInstance, v, null); }

    public BValue getObjValue() { return get(objValue); }
    public void setObjValue(BValue v) { set(objValue, v, null); }

    /** The property's array index, -1 for none. */
    public int getArrayIndex() { return getInt(arrayIndex); }
    public void setArrayIndex(int v) { setInt(arrayIndex, v, null); }

    /** The same array index as getArrayIndex(). */
    public int getPropIndex() { return getArrayIndex(); }
    public void setPropIndex(int v) { setArrayIndex(v); }

    public int getDataType() { return getInt(dataType); }
    public void setDataType(int v) { setInt(dataType, v, null); }

    public int getPropID() { return getInt(propID); }
    public void setPropID(int v) { setInt(propID, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BObjectBean.class);
}
