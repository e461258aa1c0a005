/* Stand-in for Niagara's com.tridium.bacnet.asn.AsnOutputStream: encodes BACnet application-tagged values (ASHRAE 135, clause 20.2); not Niagara's code. */
package com.tridium.bacnet.asn;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;

public class AsnOutputStream extends ByteArrayOutputStream
{
  public static AsnOutputStream make() { return new AsnOutputStream(); }

  public AsnOutputStream() {}

  /** Writes the tag octet (application class) and, past 4, the extended length. */
  private void tag(int tagNumber, int length)
  {
    if (length < 5) write((tagNumber << 4) | length);
    else
    {
      write((tagNumber << 4) | 5);
      if (length < 254) write(length);
      else { write(254); write(length >> 8); write(length); }
    }
  }

  public void writeNull() { tag(0, 0); }

  public void writeBoolean(boolean b) { tag(1, b ? 1 : 0); }
  public void writeBoolean(BBoolean b) { writeBoolean(b.getBoolean()); }

  public void writeUnsignedInteger(long v) { unsigned(2, v); }
  public void writeUnsigned(BBacnetUnsigned v) { unsigned(2, v.getLong()); }

  public void writeSignedInteger(int v)
  {
    int n = 4;
    while (n > 1 && (v >> ((n - 1) * 8 - 1)) == (v >> 31)) --n;
    tag(3, n);
    for (int i = n - 1; i >= 0; --i) write(v >> (i * 8));
  }

  public void writeSignedInteger(BInteger v) { writeSignedInteger(v.getInt()); }

  public void writeReal(double v)
  {
    tag(4, 4);
    int bits = Float.floatToIntBits((float)v);
    for (int i = 3; i >= 0; --i) write(bits >> (i * 8));
  }

  public void writeDouble(double v)
  {
    tag(5, 8);
    long bits = Double.doubleToLongBits(v);
    for (int i = 7; i >= 0; --i) write((int)(bits >> (i * 8)));
  }

  public void writeOctetString(BBacnetOctetString s)
  {
    byte[] b = s.getBytes();
    tag(6, b.length);
    write(b, 0, b.length);
  }

  /** Character set 0 (UTF-8). */
  public void writeCharacterString(String s)
  {
    byte[] b = s.getBytes(StandardCharsets.UTF_8);
    tag(7, b.length + 1);
    write(0);
    write(b, 0, b.length);
  }

  public void writeCharacterString(BString s) { writeCharacterString(s.getString()); }

  public void writeBitString(BBacnetBitString s)
  {
    boolean[] bits = s.getBits();
    int bytes = (bits.length + 7) / 8;
    tag(8, bytes + 1);
    write(bytes * 8 - bits.length);
    for (int i = 0; i < bytes; ++i)
    {
      int b = 0;
      for (int j = 0; j < 8; ++j) if (i * 8 + j < bits.length && bits[i * 8 + j]) b |= 0x80 >> j;
      write(b);
    }
  }

  public void writeEnumerated(int v) { unsigned(9, v & 0xffffffffL); }
  public void writeEnumerated(BEnum e) { writeEnumerated(e.getOrdinal()); }

  public void writeDate(BBacnetDate d)
  {
    tag(10, 4);
    write(d.getYear() == 255 ? 255 : d.getYear() - 1900);
    write(d.getMonth());
    write(d.getDay());
    write(d.getDayOfWeek());
  }

  public void writeTime(BBacnetTime t)
  {
    tag(11, 4);
    write(t.getHour());
    write(t.getMinute());
    write(t.getSecond());
    write(t.getHundredth());
  }

  public void writeObjectIdentifier(int objectType, int instance)
  {
    tag(12, 4);
    int id = BBacnetObjectIdentifier.make(objectType, instance).getId();
    for (int i = 3; i >= 0; --i) write(id >> (i * 8));
  }

  public void writeObjectIdentifier(BBacnetObjectIdentifier oid) { writeObjectIdentifier(oid.getObjectType(), oid.getInstanceNumber()); }

  private void unsigned(int tagNumber, long v)
  {
    int n = 1;
    while (n < 4 && (v >>> (n * 8)) != 0) ++n;
    tag(tagNumber, n);
    for (int i = n - 1; i >= 0; --i) write((int)(v >>> (i * 8)));
  }
}
