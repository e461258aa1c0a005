package com.honeywell.tb3026b.data;

import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;

import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A BACnet discovery point of a TB3026B that also keeps what was discovered
 * of its object: the object's facets and its table of points. These points
 * make the module's offline discovery files.
 */
public class BTB3026BDiscoveryPoint
    extends BDiscoveryPoint
{
    /**
     * The facets discovered for the object.
     */
    public static final Property discoveredFacets = newProperty(0, BFacets.NULL, null);

    /**
     * The points discovered in the object.
     */
    public static final Property discoveredPointTable = newProperty(0, new BDiscoveryPointTable(), null);

    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BTB3026BDiscoveryPoint.class);

    /**
     * Makes a TB3026B discovery point that copies the given discovery point.
     */
    public static BTB3026BDiscoveryPoint make(BDiscoveryPoint point)
    {
        BTB3026BDiscoveryPoint p = new BTB3026BDiscoveryPoint();
        Property[] props = point.getPropertiesArray();
        for (int i = 0; i < props.length; i++)
            p.set(props[i].getName(), point.get(props[i]).newCopy(true));
        return p;
    }

    public BFacets getDiscoveredFacets() { return (BFacets) get(discoveredFacets); }

    public void setDiscoveredFacets(BFacets v) { set(discoveredFacets, v, null); }

    public BDiscoveryPointTable getDiscoveredPointTable() { return (BDiscoveryPointTable) get(discoveredPointTable); }

    public void setDiscoveredPointTable(BDiscoveryPointTable v) { set(discoveredPointTable, v, null); }
}
