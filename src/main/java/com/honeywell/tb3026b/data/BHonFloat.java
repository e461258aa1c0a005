package com.honeywell.tb3026b.data;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A float value with its facets (units, precision); both are properties,
 * so a copy keeps the facets. The facets start with the precision that the
 * calibration values show (6); units are added to them.
 */
public class BHonFloat
    extends BStruct
{
    public static final Property value = newProperty(0, 0f, null);
    public float getValue() { return getFloat(value); }
    public void setValue(float v) { setFloat(value, v, null); }

    public static final Property facets = newProperty(0, BFacets.make(BFacets.PRECISION, 6), null);
    public BFacets getFacets() { return (BFacets)get(facets); }
    public void setFacets(BFacets v) { set(facets, v, null); }

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHonFloat.class);
}
