/* Stand-in for Niagara's javax.baja.bacnet.enums.BBacnetPropertyIdentifier: the property identifiers this module uses; not Niagara's code. */
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetPropertyIdentifier extends BFrozenEnum
{
  /**
   * This stub defines only these property identifiers. Niagara's enum covers the standard BACnet
   * list, including ones used elsewhere in this module such as statusFlags (111), which are
   * missing here.
   */
  public static final BBacnetPropertyIdentifier daylightSavingsStatus = new BBacnetPropertyIdentifier(24);
  public static final BBacnetPropertyIdentifier description = new BBacnetPropertyIdentifier(28);
  public static final BBacnetPropertyIdentifier localDate = new BBacnetPropertyIdentifier(56);
  public static final BBacnetPropertyIdentifier localTime = new BBacnetPropertyIdentifier(57);
  public static final BBacnetPropertyIdentifier modelName = new BBacnetPropertyIdentifier(70);
  public static final BBacnetPropertyIdentifier objectIdentifier = new BBacnetPropertyIdentifier(75);
  public static final BBacnetPropertyIdentifier objectList = new BBacnetPropertyIdentifier(76);
  public static final BBacnetPropertyIdentifier objectName = new BBacnetPropertyIdentifier(77);
  public static final BBacnetPropertyIdentifier objectType = new BBacnetPropertyIdentifier(79);
  public static final BBacnetPropertyIdentifier presentValue = new BBacnetPropertyIdentifier(85);
  public static final BBacnetPropertyIdentifier priorityArray = new BBacnetPropertyIdentifier(87);
  public static final BBacnetPropertyIdentifier units = new BBacnetPropertyIdentifier(117);
  public static final BBacnetPropertyIdentifier utcOffset = new BBacnetPropertyIdentifier(119);
  public static final BBacnetPropertyIdentifier vendorIdentifier = new BBacnetPropertyIdentifier(120);

  public static final BBacnetPropertyIdentifier DEFAULT = presentValue;

  public static BBacnetPropertyIdentifier make(int id) { return (BBacnetPropertyIdentifier)presentValue.getRange().get(id, false); }

  private BBacnetPropertyIdentifier(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetPropertyIdentifier.class);
}
