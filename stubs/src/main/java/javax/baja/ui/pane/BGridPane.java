/* Stand-in for Niagara's javax.baja.ui.pane.BGridPane: child widgets in columns, with kept layout settings; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

public class BGridPane extends BPane
{
  public BGridPane() { this(1); }
  public BGridPane(int columnCount) { this.columnCount = columnCount; }

  public int getColumnCount() { return columnCount; }
  public void setColumnCount(int columnCount) { this.columnCount = columnCount; }

  public void setColumnGap(double gap) { columnGap = gap; }
  public void setRowGap(double gap) { rowGap = gap; }

  public void setHalign(BHalign halign) { this.halign = halign; }
  public BHalign getHalign() { return halign; }
  public void setValign(BValign valign) { this.valign = valign; }
  public BValign getValign() { return valign; }
  public void setColumnAlign(BHalign align) { columnAlign = align; }
  public void setRowAlign(BValign align) { rowAlign = align; }

  public void setStretchColumn(int column) { stretchColumn = column; }

  public void setUniformColumnWidth(boolean uniform) { uniformColumnWidth = uniform; }

  /**
   * Every layout setting is only stored as a plain field in this stub, while Niagara's BGridPane
   * has them as properties.
   */
  private int columnCount;
  private double columnGap, rowGap;
  private int stretchColumn = -1;
  private boolean uniformColumnWidth;
  private BHalign halign = BHalign.center;
  private BValign valign = BValign.center;
  private BHalign columnAlign = BHalign.left;
  private BValign rowAlign = BValign.center;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BGridPane.class);
}
