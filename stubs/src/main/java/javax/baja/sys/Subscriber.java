/* Stand-in for Niagara's javax.baja.sys.Subscriber: hears the events of the components it subscribes to, on the thread that causes them; not Niagara's code. */
package javax.baja.sys;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Subscriber
{
  public void subscribe(BComponent c) { subscribe(c, 1); }

  public void subscribe(BComponent c, int depth)
  {
    c.subscribe(this, depth);
    subscribed.add(c);
  }

  public void unsubscribe(BComponent c)
  {
    c.unsubscribe(this);
    subscribed.remove(c);
  }

  public void unsubscribeAll()
  {
    for (BComponent c : subscribed) c.unsubscribe(this);
    subscribed.clear();
  }

  public void event(BComponentEvent event) {}

  private final List<BComponent> subscribed = new CopyOnWriteArrayList<BComponent>();
}
