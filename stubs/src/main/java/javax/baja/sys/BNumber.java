/* Stand-in for Niagara's javax.baja.sys.BNumber; not Niagara's code. */
package javax.baja.sys;

public abstract class BNumber extends BSimple implements BINumeric
{
  public abstract double getDouble();
  public int getInt() { return (int)getDouble(); }
  public long getLong() { return (long)getDouble(); }
  public float getFloat() { return (float)getDouble(); }
  public double getNumeric() { return getDouble(); }
  public int hashCode() { return Double.hashCode(getDouble()); }
  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((BNumber)o).getDouble() == getDouble(); }

  public static final Type TYPE = Sys.loadType(BNumber.class);
}
