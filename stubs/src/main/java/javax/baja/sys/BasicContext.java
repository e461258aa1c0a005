/* Stand-in for Niagara's javax.baja.sys.BasicContext; not Niagara's code. */
package javax.baja.sys;

public class BasicContext implements Context
{
  public BasicContext() { this(BFacets.NULL); }

  public BasicContext(BFacets facets) { this.facets = facets; }

  public BFacets getFacets() { return facets; }

  private final BFacets facets;
}
