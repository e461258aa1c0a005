/* Stand-in for Niagara's javax.baja.util.BUnrestrictedFolder: a folder that takes any child; not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUnrestrictedFolder extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnrestrictedFolder.class);
}
