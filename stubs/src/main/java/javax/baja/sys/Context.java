/* Stand-in for Niagara's javax.baja.sys.Context; not Niagara's code. */
package javax.baja.sys;

public interface Context
{
  BFacets getFacets();

  default BObject getFacet(String name) { BFacets f = getFacets(); return f == null ? null : f.get(name); }

  Context decoding = new BasicContext();
  Context NULL = new BasicContext();
}
