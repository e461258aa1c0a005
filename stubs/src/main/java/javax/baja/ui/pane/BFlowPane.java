/* Stand-in for Niagara's javax.baja.ui.pane.BFlowPane: child widgets in a row with a kept gap; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFlowPane extends BPane
{
  public BFlowPane() {}

  /**
   * Kept only; no children are laid out.
   */
  public void setHgap(double hgap) { this.hgap = hgap; }

  private double hgap;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFlowPane.class);
}
