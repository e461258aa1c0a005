/* Stand-in for Niagara's javax.baja.ui.pane.BConstrainedPane: one content widget with kept minimum sizes; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BConstrainedPane extends BPane
{
  public BConstrainedPane() {}
  public BConstrainedPane(BWidget content) { setContent(content); }

  public BWidget getContent() { return getChild("content"); }
  public void setContent(BWidget content) { setChild("content", content); }

  public void setMinWidth(double w) { minWidth = w; }
  public void setMinHeight(double h) { minHeight = h; }

  /** The preferred size is at least the minimum size. */
  public double getPreferredWidth() { return Math.max(super.getPreferredWidth(), minWidth); }
  public double getPreferredHeight() { return Math.max(super.getPreferredHeight(), minHeight); }

  private double minWidth, minHeight;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BConstrainedPane.class);
}
