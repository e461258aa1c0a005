/* Stand-in for Niagara's com.tridium.bacnet.job.BBacnetDiscoverPointsJob: live point discovery of a BACnet device (its object list, each object's name and description, facets and properties), read through the network's BBacnetComm; not Niagara's code. */
package com.tridium.bacnet.job;

import com.tridium.bacnet.asn.AsnInputStream;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.job.JobCancelException;
import javax.baja.log.Log;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

public class BBacnetDiscoverPointsJob extends BSimpleJob
{
  private static final Log discoverLog = Log.getLog("bacnet.discover");

  // property identifiers read here
  private static final int ACTIVE_TEXT = 4;
  private static final int DESCRIPTION = 28;
  private static final int INACTIVE_TEXT = 46;
  private static final int NUMBER_OF_STATES = 74;
  private static final int OBJECT_LIST = 76;
  private static final int OBJECT_NAME = 77;
  private static final int STATE_TEXT = 110;
  private static final int UNITS = 117;

  /** The properties offered as points of an object, with their names. */
  private static final int[] POINT_PROPERTIES = { 85, 104, 111, 36, 81 };
  private static final String[] POINT_PROPERTY_NAMES = { "presentValue", "relinquishDefault", "statusFlags", "eventState", "outOfService" };

  public BBacnetDiscoverPointsJob() {}

  public BBacnetDiscoverPointsJob(BBacnetPointDeviceExt pointExt) { this.pointExt = pointExt; }

  /**
   * Reads the device's object list (element by element), then each object's name and description,
   * and adds a discovery point per object to this job. Takes the job's progress to 20.
   */
  public void run(Context cx) throws Exception
  {
    BBacnetObjectIdentifier dev = deviceObjectId();
    int count = (int)in(read(dev, OBJECT_LIST, 0)).readUnsignedInteger();
    for (int i = 1; i <= count; ++i)
    {
      if (getJobState() == BJobState.canceling) throw new JobCancelException();
      BBacnetObjectIdentifier oid = in(read(dev, OBJECT_LIST, i)).readObjectIdentifier();
      String name;
      try { name = in(read(oid, OBJECT_NAME, -1)).readCharacterString(); }
      catch (BacnetException e) { name = oid.toString(); }
      String desc;
      try { desc = in(read(oid, DESCRIPTION, -1)).readCharacterString(); }
      catch (BacnetException e) { desc = "Property:Unknown (" + e.getMessage() + ")"; }
      add(oid.toShortString(), new BDiscoveryPoint(oid, name, desc, 85, -1, BDiscoveryPoint.OBJECT));
      setProgress(i * 20 / count);
    }
    log().message("Discovered " + count + " objects");
  }

  /**
   * The facets of an object as the device tells them: units for analog objects, active and
   * inactive text for binary ones, state text (or the number of states) for multi-state ones.
   * What the device does not answer is left plain.
   */
  public BFacets doDiscoverFacets(BBacnetObjectIdentifier objId)
  {
    int t = objId.getObjectType();
    if (t <= 2)
    {
      BUnit u = BUnit.NULL;
      try { u = unit(in(read(objId, UNITS, -1)).readEnumerated()); }
      catch (BacnetException e) { discoverLog.trace("No units for " + objId, e); }
      return BFacets.makeNumeric(u, 1);
    }
    if (t <= 5)
    {
      String on = "active", off = "inactive";
      try { on = in(read(objId, ACTIVE_TEXT, -1)).readCharacterString(); off = in(read(objId, INACTIVE_TEXT, -1)).readCharacterString(); }
      catch (BacnetException e) { discoverLog.trace("No active/inactive text for " + objId, e); on = "active"; off = "inactive"; }
      return BFacets.makeBoolean(on, off);
    }
    if (t == 13 || t == 14 || t == 19)
    {
      try
      {
        AsnInputStream in = in(read(objId, STATE_TEXT, -1));
        List<String> tags = new ArrayList<String>();
        while (in.available() > 0) tags.add(in.readCharacterString());
        return BFacets.makeEnum(range(tags.toArray(new String[0])));
      }
      catch (BacnetException e) { discoverLog.trace("No state text for " + objId, e); }
      try
      {
        int n = (int)in(read(objId, NUMBER_OF_STATES, -1)).readUnsignedInteger();
        String[] tags = new String[n];
        for (int i = 0; i < n; ++i) tags[i] = "state" + (i + 1);
        return BFacets.makeEnum(range(tags));
      }
      catch (BacnetException e) { discoverLog.trace("No number of states for " + objId, e); }
    }
    return BFacets.NULL;
  }

  /** The points of a discovered object: one per property of it that the device answers. */
  public BDiscoveryPointTable doDiscover(BDiscoveryPoint point)
  {
    BDiscoveryPointTable table = new BDiscoveryPointTable();
    BBacnetObjectIdentifier oid = point.getObjectId();
    for (int i = 0; i < POINT_PROPERTIES.length; ++i)
    {
      try { read(oid, POINT_PROPERTIES[i], -1); }
      catch (BacnetException e) { continue; }
      table.add(POINT_PROPERTY_NAMES[i], new BDiscoveryPoint(oid, point.getObjectName(), point.getDescription(), POINT_PROPERTIES[i], -1, BDiscoveryPoint.PROPERTY));
    }
    return table;
  }

  // reading

  private BBacnetDevice device()
  {
    if (pointExt == null || !(pointExt.getDevice() instanceof BBacnetDevice)) throw new BajaRuntimeException("No BACnet device to discover");
    return (BBacnetDevice)pointExt.getDevice();
  }

  /** The device's object identifier, or the wildcard device instance when it is not known yet. */
  private BBacnetObjectIdentifier deviceObjectId()
  {
    BBacnetObjectIdentifier id = device().getObjectId();
    return id == null || id.getObjectType() != 8 || id.getId() == -1 ? BBacnetObjectIdentifier.make(8, 4194303) : id;
  }

  private byte[] read(BBacnetObjectIdentifier oid, int propertyId, int arrayIndex) throws BacnetException
  {
    BBacnetDevice d = device();
    if (!(d.getNetwork() instanceof BBacnetNetwork)) throw new BacnetException("Device is not on a BACnet network");
    BBacnetComm comm = ((BBacnetNetwork)d.getNetwork()).getBacnetComm();
    BBacnetAddress a = d.getAddress();
    return arrayIndex < 0 ? comm.readProperty(a, oid, propertyId) : comm.readProperty(a, oid, propertyId, arrayIndex);
  }

  private static AsnInputStream in(byte[] b) { return AsnInputStream.make(b); }

  /** Multi-state ordinals start at 1. */
  private static BEnumRange range(String[] tags)
  {
    int[] o = new int[tags.length];
    for (int i = 0; i < o.length; ++i) o[i] = i + 1;
    return BEnumRange.make(o, tags);
  }

  /** The stand-in units for BACnet engineering units (ASHRAE 135 BACnetEngineeringUnits). */
  private static BUnit unit(int bacnetUnits)
  {
    switch (bacnetUnits)
    {
      case 62: return BUnit.getUnit("celsius");
      case 64: return BUnit.getUnit("fahrenheit");
      case 120: return BUnit.getUnit("fahrenheit degrees");
      case 121: return BUnit.getUnit("celsius degrees"); // delta degrees kelvin
      case 98: return BUnit.getUnit("percent");
      case 29: return BUnit.getUnit("percent relative humidity");
      case 71: return BUnit.getUnit("hour");
      case 72: return BUnit.getUnit("minute");
      case 73: return BUnit.getUnit("second");
      default: return BUnit.NULL;
    }
  }

  private BBacnetPointDeviceExt pointExt;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDiscoverPointsJob.class);
}
