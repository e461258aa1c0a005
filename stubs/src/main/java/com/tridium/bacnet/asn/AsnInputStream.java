/* Stand-in for Niagara's com.tridium.bacnet.asn.AsnInputStream: decodes BACnet application-tagged values (ASHRAE 135, clause 20.2); not Niagara's code. */
package com.tridium.bacnet.asn;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetNull;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.io.AsnException;

public class AsnInputStream extends InputStream
{
  public static AsnInputStream make(byte[] b)
  {
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(b);
    return in;
  }

  public AsnInputStream() {}

  public void setBuffer(byte[] b) { buf = b == null ? new byte[0] : b; pos = 0; }

  public int read() { return pos < buf.length ? buf[pos++] & 0xff : -1; }

  public int available() { return buf.length - pos; }

  /** Releases the buffer. */
  public void release() {}

  /** The application tag number of the next value, or -1 at the end. */
  public int peekApplicationTag() throws AsnException
  {
    if (pos >= buf.length) return -1;
    int b = buf[pos] & 0xff;
    if ((b & 0x08) != 0) throw new AsnException("Context tag where an application tag was expected");
    return b >> 4;
  }

  private int lengthValue;

  /** Reads the tag octet of an application tag that must be the given one; returns its length (or value, for booleans). */
  private int expect(int tagNumber) throws AsnException
  {
    int t = peekApplicationTag();
    if (t != tagNumber) throw new AsnException("Expected application tag " + tagNumber + " but found " + t);
    int b = buf[pos++] & 0xff;
    int len = b & 0x07;
    if (tagNumber != 1 && len == 5)
    {
      len = next();
      if (len == 254) len = (next() << 8) | next();
    }
    if (tagNumber != 1 && pos + len > buf.length) throw new AsnException("Value runs past the end of the data");
    return lengthValue = len;
  }

  private int next() throws AsnException
  {
    if (pos >= buf.length) throw new AsnException("Unexpected end of data");
    return buf[pos++] & 0xff;
  }

  private long unsignedBody(int len) throws AsnException
  {
    if (len < 1 || len > 4) throw new AsnException("Bad unsigned length " + len);
    long v = 0;
    for (int i = 0; i < len; ++i) v = (v << 8) | next();
    return v;
  }

  public BBacnetNull readNull() throws AsnException { expect(0); return BBacnetNull.DEFAULT; }

  public boolean readBoolean() throws AsnException { return expect(1) != 0; }

  public long readUnsignedInteger() throws AsnException { return unsignedBody(expect(2)); }
  public BBacnetUnsigned readUnsigned() throws AsnException { return BBacnetUnsigned.make(readUnsignedInteger()); }

  public int readSignedInteger() throws AsnException
  {
    int len = expect(3);
    if (len < 1 || len > 4) throw new AsnException("Bad signed length " + len);
    int v = (byte)next();
    for (int i = 1; i < len; ++i) v = (v << 8) | next();
    return v;
  }

  public int readInteger() throws AsnException { return readSignedInteger(); }

  public float readReal() throws AsnException
  {
    if (expect(4) != 4) throw new AsnException("Bad real length");
    int bits = 0;
    for (int i = 0; i < 4; ++i) bits = (bits << 8) | next();
    return Float.intBitsToFloat(bits);
  }

  public double readDouble() throws AsnException
  {
    if (expect(5) != 8) throw new AsnException("Bad double length");
    long bits = 0;
    for (int i = 0; i < 8; ++i) bits = (bits << 8) | next();
    return Double.longBitsToDouble(bits);
  }

  public String readCharacterString() throws AsnException
  {
    int len = expect(7);
    if (len < 1) throw new AsnException("Bad character string length");
    int charset = next();
    if (charset != 0) throw new AsnException("Unsupported character set " + charset);
    String s = new String(buf, pos, len - 1, StandardCharsets.UTF_8);
    pos += len - 1;
    return s;
  }

  public BBacnetBitString readBitString() throws AsnException
  {
    int len = expect(8);
    int unused = next();
    boolean[] bits = new boolean[(len - 1) * 8 - unused];
    for (int i = 0; i < len - 1; ++i)
    {
      int b = next();
      for (int j = 0; j < 8; ++j) if (i * 8 + j < bits.length) bits[i * 8 + j] = (b & (0x80 >> j)) != 0;
    }
    return BBacnetBitString.make(bits);
  }

  public int readEnumerated() throws AsnException { return (int)unsignedBody(expect(9)); }

  public BBacnetDate readDate() throws AsnException
  {
    if (expect(10) != 4) throw new AsnException("Bad date length");
    int y = next();
    return BBacnetDate.make(y == 255 ? 255 : y + 1900, next(), next(), next());
  }

  public BBacnetTime readTime() throws AsnException
  {
    if (expect(11) != 4) throw new AsnException("Bad time length");
    return BBacnetTime.make(next(), next(), next(), next());
  }

  public BBacnetObjectIdentifier readObjectIdentifier() throws AsnException
  {
    if (expect(12) != 4) throw new AsnException("Bad object identifier length");
    int id = 0;
    for (int i = 0; i < 4; ++i) id = (id << 8) | next();
    return BBacnetObjectIdentifier.make(id);
  }

  private byte[] buf = new byte[0];
  private int pos;
}
