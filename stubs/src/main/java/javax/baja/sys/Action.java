/* Stand-in for Niagara's javax.baja.sys.Action; not Niagara's code. */
package javax.baja.sys;

public class Action extends Slot
{
  Action(int flags, BValue paramDefault, BFacets facets, Class declaring)
  {
    super(flags, facets, declaring);
    this.paramDefault = paramDefault;
  }

  public BValue getParameterDefault() { return paramDefault == null ? null : paramDefault.newCopy(); }
  public boolean isAction() { return true; }

  final BValue paramDefault;
}
