/* Stand-in for Niagara's javax.baja.sys.Slot: a named, flagged member of a complex; not Niagara's code. */
package javax.baja.sys;

public abstract class Slot
{
  Slot(int flags, BFacets facets, Class declaring)
  {
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.declaring = declaring;
  }

  public String getName()
  {
    if (name == null && declaring != null) Sys.loadType(declaring).getSlots();
    return name;
  }

  public int getDefaultFlags() { return flags; }
  public BFacets getFacets() { return facets; }
  public boolean isFrozen() { return declaring != null; }
  public boolean isDynamic() { return declaring == null; }
  public boolean isProperty() { return false; }
  public boolean isAction() { return false; }
  public boolean isTopic() { return false; }
  public Property asProperty() { return (Property)this; }
  public Topic asTopic() { return (Topic)this; }
  /**
   * This stub's display name is the raw slot name, while Niagara's gives a display form from the
   * lexicon or a friendlier form of the name.
   */
  public String getDefaultDisplayName(Context cx) { return getName(); }
  public String toString() { return getName(); }

  String name;
  final int flags;
  final BFacets facets;
  final Class declaring;
}
