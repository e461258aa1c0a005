/* Stand-in for Niagara's javax.baja.ui.pane.BCanvasPane: child widgets at their own bounds in a view of a kept size; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

public class BCanvasPane extends BPane
{
  public BCanvasPane() {}

  public void setViewSize(BSize size) { viewSize = size; setPreferredSize(size.width, size.height); }

  public void setHalign(BHalign halign) { this.halign = halign; }
  public BHalign getHalign() { return halign; }
  public void setValign(BValign valign) { this.valign = valign; }
  public BValign getValign() { return valign; }

  public void setBackground(BBrush background) { this.background = background; }
  public BBrush getBackground() { return background; }

  /**
   * These are plain fields here, while Niagara's BCanvasPane keeps view size, alignment and
   * background as properties.
   */
  private BSize viewSize = BSize.NULL;
  private BHalign halign = BHalign.center;
  private BValign valign = BValign.center;
  private BBrush background = BBrush.NULL;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCanvasPane.class);
}
