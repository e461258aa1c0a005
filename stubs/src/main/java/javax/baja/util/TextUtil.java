/* Stand-in for Niagara's javax.baja.util.TextUtil; not Niagara's code. */
package javax.baja.util;

import java.util.ArrayList;
import java.util.List;

public final class TextUtil
{
  private TextUtil() {}

  /** Splits on the separator; an empty string gives one empty part. */
  public static String[] split(String s, char sep)
  {
    List<String> out = new ArrayList<String>();
    int start = 0;
    for (int i = 0; i <= s.length(); ++i)
      if (i == s.length() || s.charAt(i) == sep) { out.add(s.substring(start, i)); start = i + 1; }
    return out.toArray(new String[0]);
  }

  public static String[] splitAndTrim(String s, char sep)
  {
    String[] parts = split(s, sep);
    for (int i = 0; i < parts.length; ++i) parts[i] = parts[i].trim();
    return parts;
  }

  public static String replace(String s, String from, String to) { return s.replace(from, to); }

  public static int indexOf(StringBuffer buf, String s) { return buf.indexOf(s); }
}
