/* Stand-in for Niagara's javax.baja.sys.BFrozenEnum: the range is the class's static instances, each tagged with its field name; not Niagara's code. */
package javax.baja.sys;

public abstract class BFrozenEnum extends BEnum
{
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return BEnumRange.frozen(getClass()); }
  public BSimple decodeFromString(String s) { return (BSimple)getRange().get(s); }
  public int hashCode() { return ordinal; }

  private final int ordinal;
}
