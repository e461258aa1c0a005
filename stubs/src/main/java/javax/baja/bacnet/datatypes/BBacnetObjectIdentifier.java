/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetObjectIdentifier: object type (10 bits) and instance (22 bits); not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetObjectIdentifier extends BSimple
{
  public static final BBacnetObjectIdentifier DEFAULT = new BBacnetObjectIdentifier(-1);

  public static BBacnetObjectIdentifier make(int objectType, int instance) { return new BBacnetObjectIdentifier((objectType << 22) | (instance & 0x3fffff)); }
  public static BBacnetObjectIdentifier make(int id) { return new BBacnetObjectIdentifier(id); }
  private BBacnetObjectIdentifier(int id) { this.id = id; }

  /** The whole encoded identifier. */
  public int getId() { return id; }
  public int getObjectType() { return (id >>> 22) & 0x3ff; }
  public int getInstanceNumber() { return id & 0x3fffff; }

  public int hashCode() { return id; }
  public boolean equals(Object o) { return o instanceof BBacnetObjectIdentifier && ((BBacnetObjectIdentifier)o).id == id; }

  public String toString() { return id == -1 ? "null" : typeName(getObjectType()) + ':' + getInstanceNumber(); }
  public String toShortString() { return id == -1 ? "null" : shortName(getObjectType()) + getInstanceNumber(); }
  public String encodeToString() { return toString(); }

  public BSimple decodeFromString(String s)
  {
    if (s.equals("null")) return DEFAULT;
    int c = s.indexOf(':');
    String t = s.substring(0, c);
    int type = -1;
    for (int i = 0; i < NAMES.length; ++i) if (t.equals(NAMES[i])) type = i;
    if (type < 0) type = Integer.parseInt(t);
    return make(type, Integer.parseInt(s.substring(c + 1)));
  }

  private static String typeName(int t) { return t < NAMES.length && NAMES[t] != null ? NAMES[t] : String.valueOf(t); }
  private static String shortName(int t) { return t < SHORT.length && SHORT[t] != null ? SHORT[t] : String.valueOf(t) + '_'; }

  /**
   * Only the object types named here get names in this stub, and any other type prints as its
   * number. Niagara names every standard BACnet object type, so a schedule, type 17, prints
   * differently here.
   */
  private static final String[] NAMES = { "analogInput", "analogOutput", "analogValue", "binaryInput", "binaryOutput", "binaryValue",
    null, null, "device", null, null, null, null, "multiStateInput", "multiStateOutput", null, null, null, null, "multiStateValue" };
  private static final String[] SHORT = { "AI", "AO", "AV", "BI", "BO", "BV", null, null, "DEV", null, null, null, null, "MSI", "MSO", null, null, null, null, "MSV" };

  private final int id;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetObjectIdentifier.class);
}
