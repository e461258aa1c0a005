/* Stand-in for Niagara's javax.baja.driver.loadable.BDownloadParameters; not Niagara's code. */
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDownloadParameters extends BStruct
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDownloadParameters.class);
}
