/* Stand-in for Niagara's javax.baja.bacnet.io.AsnException: a value that does not decode; not Niagara's code. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.BacnetException;

public class AsnException extends BacnetException
{
  public AsnException(String msg) { super(msg); }
}
