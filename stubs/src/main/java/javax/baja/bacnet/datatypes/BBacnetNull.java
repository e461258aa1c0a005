/* Stand-in for Niagara's javax.baja.bacnet.datatypes.BBacnetNull; not Niagara's code. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetNull extends BSimple
{
  public static final BBacnetNull DEFAULT = new BBacnetNull();
  private BBacnetNull() {}

  public String toString() { return "null"; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetNull.class);
}
