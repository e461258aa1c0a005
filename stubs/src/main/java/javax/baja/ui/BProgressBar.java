/* Stand-in for Niagara's javax.baja.ui.BProgressBar: keeps a value between a min and a max, and a text pattern; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BProgressBar extends BWidget
{
  public BProgressBar() {}

  public double getValue() { return value; }
  public void setValue(double value) { this.value = value; }
  public void setMin(double min) { this.min = min; }
  public void setMax(double max) { this.max = max; }
  public void setTextPattern(String pattern) { textPattern = pattern; }

  public String toString() { return "progress " + value; }

  private volatile double value;
  private double min = 0, max = 100;
  private String textPattern = "";

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProgressBar.class);
}
