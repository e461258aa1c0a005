/* Stand-in for Niagara's javax.baja.sys.BDynamicEnum; not Niagara's code. */
package javax.baja.sys;

public final class BDynamicEnum extends BEnum
{
  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.NULL);

  public static BDynamicEnum make(int ordinal) { return new BDynamicEnum(ordinal, BEnumRange.NULL); }
  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range == null ? BEnumRange.NULL : range); }
  public static BDynamicEnum make(BEnum e) { return new BDynamicEnum(e.getOrdinal(), e.getRange()); }

  private BDynamicEnum(int ordinal, BEnumRange range) { this.ordinal = ordinal; this.range = range; }

  public int getOrdinal() { return ordinal; }
  public BEnumRange getRange() { return range; }
  public int hashCode() { return ordinal; }
  public boolean equals(Object o) { return o instanceof BDynamicEnum && ((BDynamicEnum)o).ordinal == ordinal && ((BDynamicEnum)o).range.equals(range); }
  public String encodeToString() { return ordinal + "@" + range.encodeToString(); }

  public BSimple decodeFromString(String s)
  {
    int at = s.indexOf('@');
    return make(Integer.parseInt(s.substring(0, at)), (BEnumRange)BEnumRange.NULL.decodeFromString(s.substring(at + 1)));
  }

  private final int ordinal;
  private final BEnumRange range;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDynamicEnum.class);
}
