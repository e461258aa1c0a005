/* Stand-in for Niagara's javax.baja.ui.pane.BBorderPane: one content widget with a border, padding and fill; not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.gx.BBrush;
import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

public class BBorderPane extends BPane
{
  public BBorderPane() {}
  public BBorderPane(BWidget content) { setContent(content); }
  public BBorderPane(BWidget content, BBorder border) { setContent(content); setBorder(border); }
  public BBorderPane(BWidget content, BInsets padding) { setContent(content); setPadding(padding); }
  public BBorderPane(BWidget content, BBorder border, BInsets padding) { setContent(content); setBorder(border); setPadding(padding); }
  public BBorderPane(BWidget content, double top, double right, double bottom, double left) { this(content, BInsets.make(top, right, bottom, left)); }

  public BWidget getContent() { return getChild("content"); }
  public void setContent(BWidget content) { setChild("content", content); }

  public void setBorder(BBorder border) { this.border = border; }
  public void setPadding(BInsets padding) { this.padding = padding; }
  public BBrush getFill() { return fill; }
  public void setFill(BBrush fill) { this.fill = fill; }

  /**
   * Border, padding and fill are plain fields in this stub, while Niagara's BBorderPane has them
   * as properties; only the content is a child slot here.
   */
  private BBorder border = BBorder.none;
  private BInsets padding = BInsets.NULL;
  private BBrush fill = BBrush.NULL;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBorderPane.class);
}
