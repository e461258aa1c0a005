/* Stand-in for Niagara's javax.baja.bacnet.BacnetConst: the constants that this module names; not Niagara's code. */
package javax.baja.bacnet;

public interface BacnetConst
{
  /** Names of the BACnet application tags, by tag number. */
  String[] ASN_PRIMITIVE_TAGS =
  {
    "null", "boolean", "unsignedInteger", "signedInteger", "real", "double", "octetString",
    "characterString", "bitString", "enumerated", "date", "time", "objectIdentifier"
  };
}
