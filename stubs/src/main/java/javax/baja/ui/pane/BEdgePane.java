/* Stand-in for Niagara's javax.baja.ui.pane.BEdgePane: top, bottom, left, right and center widgets; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BEdgePane extends BPane
{
  public BEdgePane() {}

  /**
   * Only a named slot here; Niagara's pane places it at that edge.
   */
  public void setTop(BWidget w) { setChild("top", w); }
  public void setBottom(BWidget w) { setChild("bottom", w); }
  public void setLeft(BWidget w) { setChild("left", w); }
  public void setRight(BWidget w) { setChild("right", w); }
  public void setCenter(BWidget w) { setChild("center", w); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEdgePane.class);
}
