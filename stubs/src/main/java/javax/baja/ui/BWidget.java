/* Stand-in for Niagara's javax.baja.ui.BWidget: a component that keeps a widget's state (enabled, visible, bounds, preferred size, child widgets) and draws nothing; not Niagara's code. */
package javax.baja.ui;

import javax.baja.gx.Graphics;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BComplex;
import javax.baja.sys.Slot;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;

public class BWidget extends BComponent
{
  public BWidget() {}

  // tree

  public BWidget getParentWidget()
  {
    BComplex p = getParent();
    return p instanceof BWidget ? (BWidget)p : null;
  }

  public BWidget[] getChildWidgets() { return (BWidget[])getChildren(BWidget.class); }

  // state

  public boolean isEnabled() { return enabled; }
  public boolean getEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public boolean isVisible() { return visible; }
  public void setVisible(boolean visible) { this.visible = visible; }

  // bounds and sizes: kept, never computed from any rendering

  public void setBounds(double x, double y, double width, double height)
  {
    this.x = x; this.y = y; this.width = width; this.height = height;
  }

  public double getWidth() { return width; }
  public double getHeight() { return height; }

  public void setSize(double width, double height) { this.width = width; this.height = height; }

  public void setPreferredSize(double width, double height) { preferredWidth = width; preferredHeight = height; }

  public void setLayout(BLayout layout) { this.layout = layout; }

  /** Keeps the preferred size: the one given, else the bounds' size. */
  public void computePreferredSize()
  {
    if (preferredWidth < 0) preferredWidth = width;
    if (preferredHeight < 0) preferredHeight = height;
  }

  public double getPreferredWidth() { return preferredWidth < 0 ? width : preferredWidth; }
  public double getPreferredHeight() { return preferredHeight < 0 ? height : preferredHeight; }

  // layout and painting: nothing is laid out or drawn

  public void relayout() {}
  public void relayoutSync() {}
  /**
   * Lays out nothing in this stub, unlike Niagara, where doLayout sets the child widgets' bounds.
   */
  public void doLayout(BWidget[] kids) {}

  /** Paints at once on a graphics that draws nothing, so overrides of paint run. */
  public void repaint() { paint(new Graphics()); }
  public void repaint(double x, double y, double width, double height) { repaint(); }
  public void paint(Graphics g) {}

  // input handlers

  public void keyTyped(BKeyEvent event) {}
  public void focusLost(BFocusEvent event) {}

  /** Nothing has the keyboard focus here. */
  public void requestFocus() {}

  // links: a link to a topic of this widget fires that topic when the source topic fires

  public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    if (targetSlot == null || !targetSlot.isTopic()) { super.linkTo(name, source, sourceSlot, targetSlot); return; }
    final String sourceName = sourceSlot.getName();
    final Topic target = targetSlot.asTopic();
    Subscriber relay = new Subscriber()
    {
      public void event(BComponentEvent e)
      {
        if (e.getId() == BComponentEvent.TOPIC_FIRED && e.getSlotName().equals(sourceName) && e.getSourceComponent() == source)
          fire(target, e.getValue(), e.getContext());
      }
    };
    relay.subscribe(source);
  }

  /** What the widget shows, as the launcher's view printout gives it: nothing for a widget that shows no text or value of its own. */
  public String toString() { return ""; }

  private volatile boolean enabled = true;
  private volatile boolean visible = true;
  private double x, y, width, height;
  private double preferredWidth = -1, preferredHeight = -1;
  private BLayout layout = BLayout.DEFAULT;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWidget.class);
}
