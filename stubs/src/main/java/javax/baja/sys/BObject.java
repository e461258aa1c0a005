/* Stand-in for Niagara's javax.baja.sys.BObject, written for this module's calls; not Niagara's code. */
package javax.baja.sys;

public abstract class BObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public BIcon getIcon() { return BIcon.make("module://icons/x16/object.png"); }

  public String getTypeDisplayName(Context cx) { return getType().getTypeName(); }

  public String toString(Context cx) { return toString(); }

  public boolean isComponent() { return false; }

  public boolean equivalent(Object o) { return equals(o); }

  public static final Type TYPE = Sys.loadType(BObject.class);
}
