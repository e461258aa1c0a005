/*
 * Encodes one BACnet application-tagged value at a time with the library's output stream and
 * checks which Baja value CommUtil.readValue returns for it, both for each tag a TB3026B answers
 * with and for one it does not expect.
 */
package com.honeywell.tb3026b.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetNull;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;

import org.junit.Test;

/**
 * CommUtil's decoding of each BACnet application tag that a TB3026B answers with.
 */
public class CommUtilTest
{
  final CommUtil comm = new CommUtil(null);

  @Test
  public void eachApplicationTagDecodesToItsValue() throws Exception
  {
    AsnOutputStream o = new AsnOutputStream();
    o.writeNull();
    assertTrue(comm.readValue(o.toByteArray()) instanceof BBacnetNull);
    // reset empties the stream so that each toByteArray holds only the value just written; without
    // it the earlier encodings would come first and be decoded instead.
    o.reset(); o.writeBoolean(true);
    assertEquals(BBoolean.TRUE, comm.readValue(o.toByteArray()));
    // Unsigned integers come back as BBacnetUnsigned, while signed integers and enumerated values
    // both come back as BInteger, so the enumerated 3 equals BInteger.make(3).
    o.reset(); o.writeUnsignedInteger(70000);
    assertEquals(BBacnetUnsigned.make(70000), comm.readValue(o.toByteArray()));
    o.reset(); o.writeSignedInteger(-300);
    assertEquals(BInteger.make(-300), comm.readValue(o.toByteArray()));
    o.reset(); o.writeReal(72.5);
    assertEquals(BFloat.make(72.5F), comm.readValue(o.toByteArray()));
    o.reset(); o.writeDouble(1.25);
    assertEquals(BDouble.make(1.25), comm.readValue(o.toByteArray()));
    o.reset(); o.writeCharacterString("Lobby");
    assertEquals(BString.make("Lobby"), comm.readValue(o.toByteArray()));
    o.reset(); o.writeEnumerated(3);
    assertEquals(BInteger.make(3), comm.readValue(o.toByteArray()));
    o.reset(); o.writeDate(BBacnetDate.make(2026, 12, 10, 4));
    assertEquals(BBacnetDate.make(2026, 12, 10, 4), comm.readValue(o.toByteArray()));
    o.reset(); o.writeTime(BBacnetTime.make(13, 5, 9, 50));
    assertEquals(BBacnetTime.make(13, 5, 9, 50), comm.readValue(o.toByteArray()));
  }

  @Test
  public void anUnexpectedTagIsRefused() throws Exception
  {
    AsnOutputStream o = new AsnOutputStream();
    // An octet string carries application tag 6, which readValue refuses with a
    // LocalizableRuntimeException whose message names that tag; fail() makes the test fail if no
    // exception is thrown.
    o.writeOctetString(BBacnetOctetString.make(new byte[] { 1 }));
    try
    {
      comm.readValue(o.toByteArray());
      fail();
    }
    catch (LocalizableRuntimeException e)
    {
      assertTrue(e.getMessage().contains("Unexpected tag (6)"));
    }
  }
}
