/* Stand-in for Niagara's javax.baja.naming.OrdTarget; not Niagara's code. */
package javax.baja.naming;

import javax.baja.sys.BObject;

public class OrdTarget
{
  OrdTarget(BObject target) { this.target = target; }

  public BObject get() { return target; }

  private final BObject target;
}
