/* Stand-in for Niagara's javax.baja.sys.BComplex: a value made of named slots, frozen (from its Type) and dynamic; not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each instance's slots in an insertion-ordered map, built lazily from its Type's frozen
 * slots with each property starting from a copy of its default, plus dynamic slots added later.
 * Setting or adding a property parents a complex value and starts a component under a running
 * component, while removing unparents and stops it. Each of these then calls the changed, added or
 * removed hook and notifies subscribers through BComponent.notify.
 */
public abstract class BComplex extends BValue
{
  // slot factories: each remembers the class whose static field holds it

  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(flags, def, facets, caller()); }
  protected static Property newProperty(int flags, BValue def) { return new Property(flags, def, null, caller()); }
  protected static Property newProperty(int flags, boolean def, BFacets facets) { return new Property(flags, BBoolean.make(def), facets, caller()); }
  protected static Property newProperty(int flags, int def, BFacets facets) { return new Property(flags, BInteger.make(def), facets, caller()); }
  protected static Property newProperty(int flags, long def, BFacets facets) { return new Property(flags, BLong.make(def), facets, caller()); }
  protected static Property newProperty(int flags, float def, BFacets facets) { return new Property(flags, BFloat.make(def), facets, caller()); }
  protected static Property newProperty(int flags, double def, BFacets facets) { return new Property(flags, BDouble.make(def), facets, caller()); }
  protected static Property newProperty(int flags, String def, BFacets facets) { return new Property(flags, BString.make(def), facets, caller()); }
  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets, caller()); }
  protected static Action newAction(int flags, BValue paramDefault, BFacets facets) { return new Action(flags, paramDefault, facets, caller()); }
  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, facets, caller()); }
  protected static Topic newTopic(int flags) { return new Topic(flags, null, caller()); }

  private static Class caller()
  {
    return (Class)StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
      .walk(s -> s.map(f -> f.getDeclaringClass()).filter(c -> c != BComplex.class).findFirst().get());
  }

  // slots of this instance

  static final class Entry
  {
    Entry(Slot slot, BValue value, int flags, BFacets facets) { this.slot = slot; this.value = value; this.flags = flags; this.facets = facets; }
    final Slot slot;
    BValue value;
    int flags;
    BFacets facets;
  }

  final synchronized Map<String, Entry> slots()
  {
    if (slotMap == null)
    {
      slotMap = new LinkedHashMap<String, Entry>();
      Slot[] frozen = Sys.loadType(getClass()).getSlots();
      for (int i = 0; i < frozen.length; ++i)
      {
        Slot s = frozen[i];
        BValue v = null;
        if (s.isProperty())
        {
          v = ((Property)s).def;
          if (v != null) v = v.newCopy(true);
          adopt(v, (Property)s);
        }
        slotMap.put(s.getName(), new Entry(s, v, s.getDefaultFlags(), s.getFacets()));
      }
    }
    return slotMap;
  }

  private void adopt(BValue v, Property p)
  {
    if (v instanceof BComplex)
    {
      BComplex c = (BComplex)v;
      // A complex value that already has another parent is taken out of it here, unlike Niagara,
      // which throws AlreadyParentedException.
      if (c.parent != null && c.parent != this) c.parent.detach(c);
      c.parent = this;
      c.propInParent = p;
    }
  }

  private synchronized void detach(BComplex child)
  {
    for (Iterator<Entry> it = slots().values().iterator(); it.hasNext();)
    {
      Entry e = it.next();
      if (e.value == child)
      {
        if (e.slot.isDynamic()) it.remove(); else e.value = null;
      }
    }
  }

  Entry entry(String name) { return slots().get(name); }

  public Slot getSlot(String name) { Entry e = entry(name); return e == null ? null : e.slot; }

  public Property getProperty(String name) { Slot s = getSlot(name); return s instanceof Property ? (Property)s : null; }

  public synchronized Property[] getPropertiesArray()
  {
    List<Property> l = new ArrayList<Property>();
    for (Entry e : slots().values()) if (e.slot.isProperty()) l.add((Property)e.slot);
    return l.toArray(new Property[l.size()]);
  }

  public synchronized Property[] getFrozenPropertiesArray()
  {
    List<Property> l = new ArrayList<Property>();
    for (Entry e : slots().values()) if (e.slot.isProperty() && e.slot.isFrozen()) l.add((Property)e.slot);
    return l.toArray(new Property[l.size()]);
  }

  public synchronized Property[] getDynamicPropertiesArray()
  {
    List<Property> l = new ArrayList<Property>();
    for (Entry e : slots().values()) if (e.slot.isProperty() && e.slot.isDynamic()) l.add((Property)e.slot);
    return l.toArray(new Property[l.size()]);
  }

  public SlotCursor<Property> getProperties() { return new SlotCursor<Property>(this, getPropertiesArray()); }

  public BValue get(Property p) { return get(p.getName()); }

  public BValue get(String name)
  {
    Entry e = entry(name);
    return e == null || !e.slot.isProperty() ? null : e.value;
  }

  public int getInt(Property p) { return ((BNumber)get(p)).getInt(); }
  public long getLong(Property p) { return ((BNumber)get(p)).getLong(); }
  public float getFloat(Property p) { return ((BNumber)get(p)).getFloat(); }
  public double getDouble(Property p) { return ((BNumber)get(p)).getDouble(); }
  public boolean getBoolean(Property p) { return ((BBoolean)get(p)).getBoolean(); }
  public String getString(Property p) { return get(p).toString(); }

  public void set(Property p, BValue v) { set(p, v, null); }
  public void set(String name, BValue v) { set(name, v, null); }
  public void set(String name, BValue v, Context cx)
  {
    Slot s = getSlot(name);
    if (!(s instanceof Property)) throw new IllegalArgumentException("No property " + name + " on " + getType());
    set((Property)s, v, cx);
  }

  public void set(Property p, BValue v, Context cx)
  {
    Entry e = entry(p.getName());
    if (e == null || !e.slot.isProperty()) throw new IllegalArgumentException("No property " + p.getName() + " on " + getType());
    BValue old;
    synchronized (this)
    {
      old = e.value;
      if (old instanceof BComplex && old != v) { ((BComplex)old).parent = null; ((BComplex)old).propInParent = null; }
      e.value = v;
      adopt(v, (Property)e.slot);
    }
    if (v instanceof BComponent && this instanceof BComponent && ((BComponent)this).isRunning()) ((BComponent)v).start();
    changed((Property)e.slot, cx);
    BComponent.notify(this, BComponentEvent.PROPERTY_CHANGED, e.slot, v, cx);
  }

  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }
  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }
  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }
  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

  /** Called after a property of this complex has been set. */
  public void changed(Property p, Context cx) {}

  public Property add(String name, BValue v) { return add(name, v, 0, null, null); }
  public Property add(String name, BValue v, int flags) { return add(name, v, flags, null, null); }
  public Property add(String name, BValue v, int flags, Context cx) { return add(name, v, flags, null, cx); }
  public Property add(String name, BValue v, int flags, BFacets facets, Context cx)
  {
    Property p;
    synchronized (this)
    {
      if (name == null)
      {
        String base = v.getType().getTypeName();
        name = base;
        for (int i = 1; slots().containsKey(name); ++i) name = base + i;
      }
      if (slots().containsKey(name)) throw new DuplicateSlotException(name);
      p = new Property(flags, v, facets, null);
      p.name = name;
      slots().put(name, new Entry(p, v, flags, facets == null ? BFacets.NULL : facets));
      adopt(v, p);
    }
    if (v instanceof BComponent && this instanceof BComponent && ((BComponent)this).isRunning()) ((BComponent)v).start();
    added(p, cx);
    BComponent.notify(this, BComponentEvent.PROPERTY_ADDED, p, v, cx);
    return p;
  }

  public void remove(String name) { remove(getProperty(name), null); }
  public void remove(Property p) { remove(p, null); }
  /** Removes the dynamic property that holds the child. */
  public void remove(BValue child) { if (child instanceof BComplex && ((BComplex)child).getParent() == this) remove(((BComplex)child).getPropertyInParent(), null); }
  public void remove(Property p, Context cx)
  {
    if (p == null) return;
    Entry e;
    synchronized (this)
    {
      e = slots().get(p.getName());
      if (e == null || !e.slot.isDynamic()) return;
      slots().remove(p.getName());
      if (e.value instanceof BComplex) { ((BComplex)e.value).parent = null; }
    }
    if (e.value instanceof BComponent) ((BComponent)e.value).stop();
    removed((Property)e.slot, e.value, cx);
    BComponent.notify(this, BComponentEvent.PROPERTY_REMOVED, e.slot, e.value, cx);
  }

  public void removeAll()
  {
    Property[] dyn = getDynamicPropertiesArray();
    for (int i = 0; i < dyn.length; ++i) remove(dyn[i]);
  }

  public void added(Property p, Context cx) {}
  public void removed(Property p, BValue old, Context cx) {}

  /** The property values that are instances of the class, as an array of that class. */
  public synchronized Object[] getChildren(Class cls)
  {
    List l = new ArrayList();
    for (Entry e : slots().values())
      if (e.slot.isProperty() && cls.isInstance(e.value)) l.add(e.value);
    Object[] arr = (Object[])Array.newInstance(cls, l.size());
    return l.toArray(arr);
  }

  public BComponent[] getChildComponents() { return (BComponent[])getChildren(BComponent.class); }

  public int getFlags(Slot s) { Entry e = entry(s.getName()); return e == null ? 0 : e.flags; }
  public void setFlags(Slot s, int flags) { setFlags(s, flags, null); }
  /**
   * The context is ignored and no event fires, unlike Niagara, which reports FLAGS_CHANGED to
   * subscribers.
   */
  public void setFlags(Slot s, int flags, Context cx) { Entry e = entry(s.getName()); if (e != null) e.flags = flags; }

  public BFacets getSlotFacets(Slot s) { Entry e = entry(s.getName()); return e == null ? s.getFacets() : e.facets; }

  public BComplex getParent() { return parent; }
  public Property getPropertyInParent() { return propInParent; }
  public String getName() { return propInParent == null ? null : propInParent.getName(); }

  /**
   * Returns the raw slot name with its escapes, unlike Niagara, which shows it unescaped.
   */
  public String getDisplayName(Context cx) { String n = getName(); return n == null ? getType().getTypeName() : n; }

  public BValue newCopy(boolean exact)
  {
    BComplex copy = (BComplex)getType().getInstance();
    Map<String, Entry> mine;
    synchronized (this) { mine = new LinkedHashMap<String, Entry>(slots()); }
    for (Entry e : mine.values())
    {
      if (!e.slot.isProperty()) continue;
      BValue v = e.value == null ? null : e.value.newCopy(exact);
      if (e.slot.isFrozen())
      {
        Entry ce = copy.entry(e.slot.getName());
        ce.value = v;
        ce.flags = e.flags;
        copy.adopt(v, (Property)ce.slot);
      }
      else
        copy.add(e.slot.getName(), v, e.flags, e.facets, null);
    }
    return copy;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder(getType().getTypeName()).append('{');
    boolean first = true;
    for (Property p : getPropertiesArray())
    {
      if (!first) sb.append(", ");
      first = false;
      sb.append(p.getName()).append('=').append(get(p));
    }
    return sb.append('}').toString();
  }

  BComplex parent;
  Property propInParent;
  private Map<String, Entry> slotMap;

  public static final Type TYPE = Sys.loadType(BComplex.class);
}
