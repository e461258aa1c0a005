/* Stand-in for Niagara's javax.baja.bacnet.BacnetException; not Niagara's code. */
package javax.baja.bacnet;

public class BacnetException extends Exception
{
  public BacnetException(String msg) { super(msg); }
  public BacnetException(String msg, Throwable cause) { super(msg, cause); }
}
