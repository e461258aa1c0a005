/* Stand-in for Niagara's javax.baja.nav.NavEvent: a change in the navigation tree; not Niagara's code. */
package javax.baja.nav;

import javax.baja.naming.BOrd;
import javax.baja.sys.Context;

public class NavEvent
{
  public static final int REORDERED = 4;

  /** The children of the node at parent now stand in the given order (by name). */
  public static NavEvent makeReordered(BOrd parent, String[] order, Context cx) { return new NavEvent(REORDERED, parent, order); }

  private NavEvent(int id, BOrd parent, String[] order)
  {
    this.id = id;
    this.parent = parent;
    this.order = order == null ? null : order.clone();
  }

  public int getId() { return id; }
  public BOrd getParentOrd() { return parent; }
  public String[] getOrder() { return order == null ? null : order.clone(); }

  private final int id;
  private final BOrd parent;
  private final String[] order;
}
