/* Stand-in for Niagara's javax.baja.sys.BINumeric; not Niagara's code. */
package javax.baja.sys;

public interface BINumeric
{
  double getNumeric();
}
