/* Stand-in for Niagara's javax.baja.ui.BScrollBar: keeps its orientation and increments; nothing scrolls; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BOrientation;

/**
 * Keeps scroll settings in plain fields that nothing here reads, and newCopy copies them onto the
 * copy by hand.
 */
public class BScrollBar extends BWidget
{
  public BScrollBar() {}

  public void setOrientation(BOrientation o) { orientation = o; }
  public void setUnitIncrement(double v) { unitIncrement = v; }
  public void setBlockIncrement(double v) { blockIncrement = v; }
  public void setSnapToUnitIncrement(boolean v) { snap = v; }

  /** A copy keeps the settings. */
  public BValue newCopy(boolean exact)
  {
    BScrollBar c = (BScrollBar)super.newCopy(exact);
    c.orientation = orientation; c.unitIncrement = unitIncrement; c.blockIncrement = blockIncrement; c.snap = snap;
    return c;
  }

  private BOrientation orientation = BOrientation.vertical;
  private double unitIncrement = 1, blockIncrement = 10;
  private boolean snap = true;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScrollBar.class);
}
