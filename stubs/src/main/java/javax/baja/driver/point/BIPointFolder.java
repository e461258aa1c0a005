/* Stand-in for Niagara's javax.baja.driver.point.BIPointFolder; not Niagara's code. */
package javax.baja.driver.point;

public interface BIPointFolder
{
  BPointDeviceExt getDeviceExt();
}
