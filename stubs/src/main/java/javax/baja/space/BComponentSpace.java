/* Stand-in for Niagara's javax.baja.space.BComponentSpace: the space that holds a station's components; not Niagara's code. */
package javax.baja.space;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BComponentSpace extends BObject
{
  public BComponentSpace(BComponent root) { this.root = root; }

  public void sync() {}

  private final BComponent root;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BComponentSpace.class);
}
