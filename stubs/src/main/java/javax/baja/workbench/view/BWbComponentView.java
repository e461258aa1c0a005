/* Stand-in for Niagara's javax.baja.workbench.view.BWbComponentView: a view of a component that may listen to component events (handleComponentEvent, on the thread that causes them); not Niagara's code. */
package javax.baja.workbench.view;

import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbPlugin;

public class BWbComponentView extends BWbPlugin
{
  public BWbComponentView() {}

  public void registerForComponentEvents(BComponent c) { registerForComponentEvents(c, 1); }

  public void registerForComponentEvents(BComponent c, int depth) { subscriber.subscribe(c, depth); }

  public void unregisterForAllComponentEvents() { subscriber.unsubscribeAll(); }

  public void handleComponentEvent(BComponentEvent event) {}

  /** Ties a widget (such as a job bar) to this view; nothing more is needed here. */
  public void attach(BWidget widget) {}

  /** The view is closed: it stops listening to component events. */
  public void deactivated() { unregisterForAllComponentEvents(); }

  private final Subscriber subscriber = new Subscriber()
  {
    public void event(BComponentEvent event) { handleComponentEvent(event); }
  };

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbComponentView.class);
}
