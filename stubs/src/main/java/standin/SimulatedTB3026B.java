/*
 * Stand-in for a Honeywell TB3026B thermostat on the stand-in BACnet network: a plain simulated device, not
 * the device's firmware. It holds a device object and analog, binary and multi-state objects, stores what is
 * written (values in BACnet application encoding) and answers reads from what it holds. It knows none of the
 * module's jobs.
 */
package standin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetTime;

public class SimulatedTB3026B
{
  public static final int DEVICE = 8;
  public static final int WILDCARD_INSTANCE = 4194303;

  public SimulatedTB3026B(int instance, String objectName)
  {
    this.instance = instance;
    this.objectName = objectName;
  }

  public synchronized int getInstance() { return instance; }
  public synchronized int getUtcOffset() { return utcOffset; }
  public synchronized boolean getDaylightSavingsStatus() { return dst; }
  public synchronized String getObjectName() { return objectName; }

  /** Makes the device answer with another model name (a device of another model at this address). */
  public synchronized void setModelName(String name) { modelName = name; }

  /** The device's UTC clock. */
  public synchronized long utcMillis() { return System.currentTimeMillis() + clockSkew; }

  /** Sets the clock from a UTCTimeSynchronization. */
  public synchronized void utcTimeSynchronization(long utc) { clockSkew = utc - System.currentTimeMillis(); }

  /** Sets the clock wrong by the given time (for a try of time sync). */
  public synchronized void setClockSkew(long millis) { clockSkew = millis; }

  /** Adds (or replaces) an object with its name and description; its values start plain. */
  public synchronized void seed(BBacnetObjectIdentifier oid, String name, String description) throws BacnetException
  {
    Obj o = object(oid);
    o.props.put(77, string(name));
    o.props.put(28, string(description));
  }

  /** Sets a property of an object as a write would. */
  public synchronized void set(BBacnetObjectIdentifier oid, int propertyId, int arrayIndex, byte[] value) throws BacnetException
  {
    writeProperty(oid, propertyId, arrayIndex, value);
  }

  public synchronized byte[] readProperty(BBacnetObjectIdentifier oid, int propertyId, int arrayIndex) throws BacnetException
  {
    if (oid.getObjectType() == DEVICE) return readDevice(oid, propertyId, arrayIndex);
    Obj o = object(oid);
    if (propertyId == 75) return oid(oid.getObjectType(), oid.getInstanceNumber());
    if (propertyId == 87)
    {
      if (arrayIndex == 0) return unsigned(16);
      if (arrayIndex > 16) throw new BacnetException("Invalid array index " + arrayIndex);
      if (arrayIndex > 0) return o.priority[arrayIndex - 1];
      AsnOutputStream all = new AsnOutputStream();
      for (byte[] b : o.priority) all.write(b, 0, b.length);
      return all.toByteArray();
    }
    byte[] v = o.props.get(propertyId);
    if (v == null) throw new BacnetException("Unknown property " + propertyId + " of " + oid);
    return v;
  }

  public synchronized void writeProperty(BBacnetObjectIdentifier oid, int propertyId, int arrayIndex, byte[] value) throws BacnetException
  {
    if (value == null || value.length == 0) throw new BacnetException("Missing value");
    if (oid.getObjectType() == DEVICE)
    {
      writeDevice(oid, propertyId, value);
      return;
    }
    Obj o = object(oid);
    if (propertyId == 87)
    {
      // The priority slots take direct writes here, and nothing recomputes the object's value from
      // them; a BACnet device keeps that array read-only and fills it only through commanded
      // writes.
      if (arrayIndex < 1 || arrayIndex > 16) throw new BacnetException("Invalid array index " + arrayIndex);
      o.priority[arrayIndex - 1] = value.clone();
      return;
    }
    if (propertyId == 75) throw new BacnetException("Write access denied");
    // Any encoding is stored exactly as given, with no check of its datatype or range; a BACnet
    // device rejects a value of the wrong datatype with an error.
    o.props.put(propertyId, value.clone());
  }

  // the device object

  private void checkDevice(BBacnetObjectIdentifier oid) throws BacnetException
  {
    if (oid.getInstanceNumber() != instance && oid.getInstanceNumber() != WILDCARD_INSTANCE)
      throw new BacnetException("Unknown object " + oid);
  }

  private byte[] readDevice(BBacnetObjectIdentifier oid, int propertyId, int arrayIndex) throws BacnetException
  {
    checkDevice(oid);
    long local = utcMillis() - utcOffset * 60000L;
    java.time.LocalDateTime t = java.time.LocalDateTime.ofEpochSecond(Math.floorDiv(local, 1000L), (int)Math.floorMod(local, 1000L) * 1000000, java.time.ZoneOffset.UTC);
    AsnOutputStream out = new AsnOutputStream();
    switch (propertyId)
    {
      case 75: return oid(DEVICE, instance);
      case 77: return string(objectName);
      case 70: return string(modelName);
      case 120: return unsigned(17);
      case 121: return string("Honeywell");
      case 24: out.writeBoolean(dst); return out.toByteArray();
      case 119: out.writeSignedInteger(utcOffset); return out.toByteArray();
      case 56: out.writeDate(BBacnetDate.make(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getDayOfWeek().getValue())); return out.toByteArray();
      case 57: out.writeTime(BBacnetTime.make(t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000)); return out.toByteArray();
      case 76:
        Integer[] ids = objects.keySet().toArray(new Integer[0]);
        if (arrayIndex == 0) return unsigned(ids.length + 1);
        if (arrayIndex > ids.length + 1) throw new BacnetException("Invalid array index " + arrayIndex);
        if (arrayIndex == 1) return oid(DEVICE, instance);
        if (arrayIndex > 1) return oid(ids[arrayIndex - 2] >>> 22, ids[arrayIndex - 2] & 0x3fffff);
        out.writeObjectIdentifier(DEVICE, instance);
        for (Integer id : ids) out.writeObjectIdentifier(id >>> 22, id & 0x3fffff);
        return out.toByteArray();
      default:
        byte[] v = deviceProps.get(propertyId);
        if (v == null) throw new BacnetException("Unknown property " + propertyId + " of " + oid);
        return v;
    }
  }

  private void writeDevice(BBacnetObjectIdentifier oid, int propertyId, byte[] value) throws BacnetException
  {
    checkDevice(oid);
    AsnInputStream in = AsnInputStream.make(value);
    switch (propertyId)
    {
      case 75:
        BBacnetObjectIdentifier id = in.readObjectIdentifier();
        if (id.getObjectType() != DEVICE || id.getInstanceNumber() == WILDCARD_INSTANCE) throw new BacnetException("Value out of range");
        instance = id.getInstanceNumber();
        return;
      case 77: objectName = in.readCharacterString(); return;
      case 24: dst = in.readBoolean(); return;
      case 119: utcOffset = in.readSignedInteger(); return;
      case 70: case 120: case 121: case 56: case 57: case 76:
        throw new BacnetException("Write access denied");
      default:
        deviceProps.put(propertyId, value.clone());
    }
  }

  // other objects: analog, binary and multi-state ones exist from their first use with their type's plain value

  private Obj object(BBacnetObjectIdentifier oid) throws BacnetException
  {
    Obj o = objects.get(oid.getId());
    if (o != null) return o;
    int t = oid.getObjectType();
    byte[] plain;
    AsnOutputStream out = new AsnOutputStream();
    // Any instance of an accepted type comes into being on its first read or write and from then
    // on shows in the object list; a BACnet device answers a read of an object it lacks with an
    // unknown-object error.
    if (t <= 2) out.writeReal(0.0);
    else if (t <= 5) out.writeEnumerated(0);
    else if (t == 13 || t == 14 || t == 19) out.writeUnsignedInteger(1);
    else throw new BacnetException("Unknown object " + oid);
    plain = out.toByteArray();
    o = new Obj();
    o.props.put(85, plain);
    o.props.put(77, string(oid.toShortString()));
    o.props.put(28, string(""));
    AsnOutputStream nul = new AsnOutputStream();
    nul.writeNull();
    Arrays.fill(o.priority, nul.toByteArray());
    objects.put(oid.getId(), o);
    return o;
  }

  private static byte[] string(String s) { AsnOutputStream o = new AsnOutputStream(); o.writeCharacterString(s); return o.toByteArray(); }
  private static byte[] unsigned(long v) { AsnOutputStream o = new AsnOutputStream(); o.writeUnsignedInteger(v); return o.toByteArray(); }
  private static byte[] oid(int type, int inst) { AsnOutputStream o = new AsnOutputStream(); o.writeObjectIdentifier(type, inst); return o.toByteArray(); }

  private static final class Obj
  {
    final Map<Integer, byte[]> props = new LinkedHashMap<Integer, byte[]>();
    final byte[][] priority = new byte[16][];
  }

  private int instance;
  private String objectName;
  private String modelName = "TB3026B";
  private int utcOffset;
  private boolean dst;
  private long clockSkew;
  private final Map<Integer, Obj> objects = new LinkedHashMap<Integer, Obj>();
  private final Map<Integer, byte[]> deviceProps = new LinkedHashMap<Integer, byte[]>();
}
