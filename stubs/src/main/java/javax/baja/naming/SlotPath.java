/* Stand-in for Niagara's javax.baja.naming.SlotPath; not Niagara's code. */
package javax.baja.naming;

public class SlotPath
{
  public SlotPath(String body) { this.body = body; }

  /** The slot names of the path. */
  public String[] getNames()
  {
    String b = body.startsWith("slot:") ? body.substring(5) : body;
    java.util.List<String> names = new java.util.ArrayList<String>();
    for (String n : b.split("/")) if (!n.isEmpty()) names.add(n);
    return names.toArray(new String[0]);
  }
  public String toString() { return body; }
  public int hashCode() { return body.hashCode(); }
  public boolean equals(Object o) { return o instanceof SlotPath && ((SlotPath)o).body.equals(body); }

  /** Escapes a name into a legal slot name: characters other than letters, digits and '_' become $xx. */
  public static String escape(String s)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); ++i)
    {
      char c = s.charAt(i);
      if (Character.isLetterOrDigit(c) && c < 128 || c == '_') sb.append(c);
      else sb.append('$').append(String.format("%02x", (int)c));
    }
    return sb.toString();
  }

  public static String unescape(String s)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); ++i)
    {
      char c = s.charAt(i);
      if (c == '$' && i + 2 < s.length() + 0 && i + 2 <= s.length() - 1) { sb.append((char)Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2; }
      else sb.append(c);
    }
    return sb.toString();
  }

  private final String body;
}
