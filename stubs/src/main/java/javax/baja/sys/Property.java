/* Stand-in for Niagara's javax.baja.sys.Property; not Niagara's code. */
package javax.baja.sys;

public class Property extends Slot
{
  Property(int flags, BValue def, BFacets facets, Class declaring)
  {
    super(flags, facets, declaring);
    this.def = def;
  }

  public Type getType() { return def == null ? null : def.getType(); }
  public boolean isProperty() { return true; }

  final BValue def;
}
