/* Stand-in for Niagara's javax.baja.ui.BLabel: keeps a label's text, image, font, alignment and brushes; not Niagara's code. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;

/**
 * Keeps a label's settings in plain fields and draws nothing. A null text becomes empty, toString
 * gives the text, and image and font are only stored.
 */
public class BLabel extends BWidget
{
  public BLabel() { this(null, ""); }
  public BLabel(String text) { this(null, text); }
  public BLabel(String text, BHalign halign) { this(null, text); this.halign = halign; }
  public BLabel(String text, BFont font, BHalign halign) { this(null, text); this.font = font; this.halign = halign; }
  public BLabel(BImage image) { this(image, ""); }
  public BLabel(BImage image, BHalign halign) { this(image, ""); this.halign = halign; }
  public BLabel(BImage image, String text) { this.image = image; this.text = text == null ? "" : text; }

  public String getText() { return text; }
  public void setText(String text) { this.text = text == null ? "" : text; }

  public void setFont(BFont font) { this.font = font; }

  public BHalign getHalign() { return halign; }
  public void setHalign(BHalign halign) { this.halign = halign; }
  public BValign getValign() { return valign; }
  public void setValign(BValign valign) { this.valign = valign; }

  public BBrush getForeground() { return foreground; }
  public void setForeground(BBrush b) { foreground = b; }
  public BBrush getBackground() { return background; }
  public void setBackground(BBrush b) { background = b; }

  public String toString() { return text; }

  private volatile String text;
  private BImage image;
  private BFont font = BFont.DEFAULT;
  private BHalign halign = BHalign.center;
  private BValign valign = BValign.center;
  private BBrush foreground = BBrush.makeSolid(BColor.black);
  private BBrush background = BBrush.NULL;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLabel.class);
}
