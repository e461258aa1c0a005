package com.honeywell.tb3026b.data;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A string value held in a struct, so that it can be set in place.
 */
public class BHonString
    extends BStruct
{
    public static final Property value = newProperty(0, "", null);
    public String getValue() { return getString(value); }
    public void setValue(String v) { setString(value, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHonString.class);
}
