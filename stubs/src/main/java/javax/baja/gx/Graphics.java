/* Stand-in for Niagara's javax.baja.gx.Graphics: every drawing call does nothing; not Niagara's code. */
package javax.baja.gx;

public class Graphics
{
  public void setBrush(BBrush brush) {}
  public void setFont(BFont font) {}
  public void fillRect(double x, double y, double width, double height) {}
  public void drawImage(BImage image, double x, double y) {}
  public void drawString(String text, double x, double y) {}
}
