/* Stand-in for Niagara's javax.baja.ui.pane.BLabelPane: a content widget with a label; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

public class BLabelPane extends BPane
{
  public BLabelPane() {}

  public BWidget getContent() { return getChild("content"); }
  public void setContent(BWidget content) { setChild("content", content); }

  public BLabel getLabel() { return (BLabel)getChild("label"); }
  public void setLabel(BLabel label) { setChild("label", label); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLabelPane.class);
}
