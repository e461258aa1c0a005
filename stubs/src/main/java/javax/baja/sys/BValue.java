/* Stand-in for Niagara's javax.baja.sys.BValue; not Niagara's code. */
package javax.baja.sys;

public abstract class BValue extends BObject
{
  /** Simples are immutable and return themselves; complexes copy deeply. */
  public BValue newCopy() { return newCopy(false); }

  public BValue newCopy(boolean exact) { return this; }

  public static final Type TYPE = Sys.loadType(BValue.class);
}
