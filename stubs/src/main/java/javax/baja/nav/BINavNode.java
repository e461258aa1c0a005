/* Stand-in for Niagara's javax.baja.nav.BINavNode; not Niagara's code. */
package javax.baja.nav;

import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;

public interface BINavNode
{
  String getNavName();
  String getNavDisplayName(Context cx);
  BINavNode getNavParent();
  BINavNode[] getNavChildren();
  BOrd getNavOrd();
  BIcon getNavIcon();
}
