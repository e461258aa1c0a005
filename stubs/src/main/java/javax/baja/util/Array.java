/* Stand-in for Niagara's javax.baja.util.Array: a growable list that gives a typed array; not Niagara's code. */
package javax.baja.util;

import java.util.ArrayList;
import java.util.List;

public class Array
{
  public Array(Class cls) { this.cls = cls; }
  public Array() { this(Object.class); }

  public void add(Object o) { list.add(o); }
  public Object get(int i) { return list.get(i); }
  public int size() { return list.size(); }
  public boolean isEmpty() { return list.isEmpty(); }
  public void clear() { list.clear(); }
  public boolean contains(Object o) { return list.contains(o); }
  public Object remove(int i) { return list.remove(i); }

  public Object[] array()
  {
    Object[] a = (Object[])java.lang.reflect.Array.newInstance(cls, list.size());
    return list.toArray(a);
  }

  public Object[] trim() { return array(); }

  private final Class cls;
  private final List list = new ArrayList();
}
