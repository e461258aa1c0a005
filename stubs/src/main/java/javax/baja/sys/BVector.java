/* Stand-in for Niagara's javax.baja.sys.BVector: a struct of dynamic values; not Niagara's code. */
package javax.baja.sys;

public class BVector extends BStruct
{
  public BVector() {}

  /** Station and Workbench share the values here: nothing to lease. */
  public void lease() {}

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BVector.class);
}
