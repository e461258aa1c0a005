/* Stand-in for Niagara's javax.baja.sys.Type: a B class with its module, name and frozen slots; not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes a class for this stub's type system. getSlots builds the slot list once and caches it:
 * the supertype's slots first, then this class's own static Slot fields, each named after its
 * field, with a same-named inherited slot replaced in place. getInstance wraps any construction
 * failure in ModuleException.
 */
public final class Type
{
  Type(Class cls, String module, String name, Type superType)
  {
    this.cls = cls;
    this.module = module;
    this.name = name;
    this.superType = superType;
  }

  public String getTypeName() { return name; }
  public BModule getModule() { return Sys.getModule(module); }
  public Class getTypeClass() { return cls; }
  public Type getSuperType() { return superType; }
  public String toString() { return module + ':' + name; }

  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }

  public BObject getInstance()
  {
    try
    {
      java.lang.reflect.Constructor c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject)c.newInstance();
    }
    catch (Exception e)
    {
      throw new ModuleException("Cannot make " + this, e);
    }
  }

  /** The frozen slots: the superclass's, then this class's static slot fields; a field with a parent's slot name overrides it. */
  synchronized Slot[] getSlots()
  {
    if (slots != null) return slots;
    List list = new ArrayList();
    if (superType != null)
      for (Slot s : superType.getSlots()) list.add(s);
    for (Field f : cls.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
      Slot s;
      try { f.setAccessible(true); s = (Slot)f.get(null); }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
      if (s == null || s.declaring != cls) continue;
      s.name = f.getName();
      int at = -1;
      for (int i = 0; i < list.size(); ++i)
        if (((Slot)list.get(i)).name.equals(s.name)) at = i;
      if (at >= 0) list.set(at, s); else list.add(s);
    }
    slots = (Slot[])list.toArray(new Slot[list.size()]);
    return slots;
  }

  final Class cls;
  final String module;
  final String name;
  final Type superType;
  private Slot[] slots;
}
