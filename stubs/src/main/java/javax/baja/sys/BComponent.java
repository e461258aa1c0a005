/* Stand-in for Niagara's javax.baja.sys.BComponent: slots with start/stop, actions, topics, links, subscribers, agents and ords in the running station; not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nav.BINavNode;
import javax.baja.space.BComponentSpace;

/**
 * Adds a running flag that start and stop carry down to child components, action calls by
 * reflection on doName methods, links kept as arrays on the source component that fire follows,
 * and subscribers held with a depth that notify checks while walking up the parents.
 */
public class BComponent extends BComplex implements BINavNode
{
  public boolean isComponent() { return true; }

  // lifecycle

  public void started() throws Exception {}
  public void stopped() throws Exception {}

  public final boolean isRunning() { return running; }

  /** Starts this component, then its child components. */
  public void start()
  {
    if (running) return;
    running = true;
    try { started(); }
    catch (Exception e) { e.printStackTrace(); }
    BComponent[] kids = getChildComponents();
    for (int i = 0; i < kids.length; ++i) kids[i].start();
  }

  public void stop()
  {
    if (!running) return;
    BComponent[] kids = getChildComponents();
    for (int i = 0; i < kids.length; ++i) kids[i].stop();
    running = false;
    try { stopped(); }
    catch (Exception e) { e.printStackTrace(); }
  }

  // actions and topics

  public Action getAction(String name) { Slot s = getSlot(name); return s instanceof Action ? (Action)s : null; }

  public BValue invoke(Action a, BValue arg) { return invoke(a, arg, null); }

  /** Calls doName(arg), doName(arg, cx), doName(Context) or doName() and returns its value. */
  public BValue invoke(Action a, BValue arg, Context cx)
  {
    String n = a.getName();
    String m = "do" + Character.toUpperCase(n.charAt(0)) + n.substring(1);
    Method best = null;
    Object[] args = null;
    for (Method meth : getClass().getMethods())
    {
      if (!meth.getName().equals(m)) continue;
      Class[] pt = meth.getParameterTypes();
      if (pt.length == 2 && pt[1] == Context.class && (arg == null || pt[0].isInstance(arg)))
      { best = meth; args = new Object[] { arg, cx }; break; }
      if (pt.length == 1 && pt[0] == Context.class && arg == null && best == null)
      { best = meth; args = new Object[] { cx }; }
      else if (pt.length == 1 && pt[0] != Context.class && (arg == null || pt[0].isInstance(arg)))
      { best = meth; args = new Object[] { arg }; }
      else if (pt.length == 0 && best == null)
      { best = meth; args = new Object[0]; }
    }
    if (best == null) throw new IllegalStateException("No method " + m + " on " + getType());
    try
    {
      Object r = best.invoke(this, args);
      return r instanceof BValue ? (BValue)r : null;
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) throw (RuntimeException)t;
      if (t instanceof Error) throw (Error)t;
      throw new BajaRuntimeException(t.getMessage(), t);
    }
    catch (IllegalAccessException e)
    {
      throw new BajaRuntimeException(e);
    }
  }

  /** Fires a topic: its subscribers hear it and every action linked to it is invoked with the event. */
  public void fire(Topic t, BValue event) { fire(t, event, null); }

  public void fire(Topic t, BValue event, Context cx)
  {
    notify(this, BComponentEvent.TOPIC_FIRED, t, event, cx);
    for (Object[] l : links)
      if (l[0] == this && ((Slot)l[1]).getName().equals(t.getName()))
        ((BComponent)l[2]).invoke((Action)l[3], event, cx);
  }

  /** Links the source slot of the source component to the target slot (an action) of this component. */
  public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    // The name is ignored and no link slot is added, unlike Niagara, where linking adds a BLink
    // property to the target component.
    source.links.add(new Object[] { source, sourceSlot, this, targetSlot });
  }

  public void linkTo(BComponent source, Slot sourceSlot, Slot targetSlot) { linkTo(null, source, sourceSlot, targetSlot); }

  // subscription

  void subscribe(Subscriber s, int depth) { subscribers.add(new Object[] { s, Integer.valueOf(depth) }); }

  void unsubscribe(Subscriber s)
  {
    for (Object[] e : subscribers) if (e[0] == s) subscribers.remove(e);
  }

  /** Tells the subscribers of the nearest component, and those of its ancestors whose depth reaches it. */
  static void notify(BComplex where, int id, Slot slot, BValue value, Context cx)
  {
    BComplex c = where;
    while (c != null && !(c instanceof BComponent)) c = c.getParent();
    if (c == null) return;
    BComponentEvent ev = new BComponentEvent(id, (BComponent)c, slot, value, cx);
    int distance = 0;
    for (BComplex a = c; a != null; a = a.getParent(), ++distance)
    {
      if (!(a instanceof BComponent)) continue;
      for (Object[] e : ((BComponent)a).subscribers)
        if (distance == 0 || ((Integer)e[1]).intValue() > distance) ((Subscriber)e[0]).event(ev);
    }
  }

  // space, ords, navigation

  public BComponentSpace getSpace()
  {
    BComplex c = this;
    while (c.getParent() != null) c = c.getParent();
    return c instanceof BStation ? ((BStation)c).getComponentSpace() : null;
  }

  public BComponentSpace getComponentSpace() { return getSpace(); }

  public SlotPath getSlotPath()
  {
    List<String> names = new ArrayList<String>();
    BComplex c = this;
    while (c.getParent() != null) { names.add(0, c.getName()); c = c.getParent(); }
    if (!(c instanceof BStation)) return null;
    StringBuilder sb = new StringBuilder("slot:/");
    for (int i = 0; i < names.size(); ++i) { if (i > 0) sb.append('/'); sb.append(names.get(i)); }
    return new SlotPath(sb.toString());
  }

  public BOrd getSlotPathOrd()
  {
    SlotPath p = getSlotPath();
    return p == null ? null : BOrd.make("station:|" + p);
  }

  public BOrd getNavOrd() { return getSlotPathOrd(); }

  public String getNavName() { return getName(); }
  public String getNavDisplayName(Context cx) { return getDisplayName(cx); }
  public BINavNode getNavParent() { return getParent() instanceof BComponent ? (BComponent)getParent() : null; }
  public BINavNode[] getNavChildren() { return getChildComponents(); }
  public BIcon getNavIcon() { return getIcon(); }

  public AgentList getAgents(Context cx) { return AgentList.forType(getType()); }

  /**
   * Leasing does nothing here; in Niagara it subscribes the component for a limited time.
   */
  public void lease() {}
  public void lease(int depth) {}
  public void lease(int depth, long time) {}

  public boolean isParentLegal(BComponent parent) { return true; }

  /** Moves the slot to the first (reorderToTop) or last (reorderToBottom) place among this component's slots; null is ignored. */
  public void reorderToTop(Property p) { reorder(p, true); }
  public void reorderToBottom(Property p) { reorder(p, false); }

  private synchronized void reorder(Property p, boolean top)
  {
    if (p == null) return;
    java.util.Map<String, Entry> m = slots();
    Entry e = m.remove(p.getName());
    if (e == null) return;
    java.util.Map<String, Entry> rest = new java.util.LinkedHashMap<String, Entry>(m);
    if (top) m.clear();
    m.put(p.getName(), e);
    if (top) m.putAll(rest);
  }

  private volatile boolean running;
  private final List<Object[]> subscribers = new CopyOnWriteArrayList<Object[]>();
  private final List<Object[]> links = new CopyOnWriteArrayList<Object[]>();

  public static final Type TYPE = Sys.loadType(BComponent.class);
}
