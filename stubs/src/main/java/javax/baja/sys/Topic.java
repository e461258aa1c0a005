/* Stand-in for Niagara's javax.baja.sys.Topic; not Niagara's code. */
package javax.baja.sys;

public class Topic extends Slot
{
  Topic(int flags, BFacets facets, Class declaring) { super(flags, facets, declaring); }

  public boolean isTopic() { return true; }
}
