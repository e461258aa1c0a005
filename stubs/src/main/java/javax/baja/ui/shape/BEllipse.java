/* Stand-in for Niagara's javax.baja.ui.shape.BEllipse: keeps an ellipse's geometry, fill and stroke; draws nothing; not Niagara's code. */
package javax.baja.ui.shape;

import javax.baja.gx.BBrush;
import javax.baja.gx.BEllipseGeom;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BEllipse extends BWidget
{
  public BEllipse() {}

  public void setGeom(BEllipseGeom geom) { this.geom = geom; }
  public BBrush getFill() { return fill; }
  public void setFill(BBrush fill) { this.fill = fill; }
  public void setStroke(BBrush stroke) { this.stroke = stroke; }

  private BEllipseGeom geom = BEllipseGeom.DEFAULT;
  private BBrush fill = BBrush.NULL;
  private BBrush stroke = BBrush.NULL;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEllipse.class);
}
