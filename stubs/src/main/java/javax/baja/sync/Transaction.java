/* Stand-in for Niagara's javax.baja.sync.Transaction: station and Workbench share the components here, so sets made in a transaction apply at once and end() has nothing to send; like Niagara's it is a BasicContext (a user's context); not Niagara's code. */
package javax.baja.sync;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;

public class Transaction extends BasicContext
{
  public static Context start(BComponent c, Context cx) { return new Transaction(cx); }

  public static void end(BComponent c, Context tx) {}

  private Transaction(Context cx) { this.cx = cx; }

  public BFacets getFacets() { return cx == null || cx.getFacets() == null ? BFacets.NULL : cx.getFacets(); }

  private final Context cx;
}
