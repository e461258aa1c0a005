/* Stand-in for Niagara's javax.baja.io.ValueDocEncoder: writes a value document (.bog) of this stand-in's own XML form; not Niagara's code. */
package javax.baja.io;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/**
 * The document form, read back by ValueDocDecoder:
 * <pre>
 * &lt;?xml version="1.0" encoding="UTF-8"?&gt;
 * &lt;!-- comments --&gt;
 * &lt;valueDocument version="1.0"&gt;
 *   &lt;complex type="module:Name"&gt;                                  the root value
 *     &lt;simple name="slot" type="module:Name" value="string form"/&gt;   a simple property (encodeToString)
 *     &lt;complex name="slot" type="module:Name" [flags="n"]&gt; ... &lt;/complex&gt;
 *   &lt;/complex&gt;
 * &lt;/valueDocument&gt;
 * </pre>
 * A slot whose name is not a frozen property of its parent is added as a dynamic slot.
 */
public class ValueDocEncoder
{
  public ValueDocEncoder(File file) throws IOException
  {
    out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
    out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
  }

  public void comment(String text) throws IOException
  {
    String s = text == null ? "" : text;
    while (s.contains("--")) s = s.replace("--", "- -");
    out.write("<!-- " + s + " -->\n");
  }

  public void encodeDocument(BValue value) throws IOException
  {
    out.write("<valueDocument version=\"1.0\">\n");
    encode(null, value, 0, 1);
    out.write("</valueDocument>\n");
    out.flush();
  }

  public void close() throws IOException { out.close(); }

  private void encode(String name, BValue value, int flags, int depth) throws IOException
  {
    indent(depth);
    boolean simple = value instanceof BSimple;
    out.write(simple ? "<simple" : "<complex");
    if (name != null) attr("name", name);
    attr("type", value.getType().toString());
    if (flags != 0) attr("flags", String.valueOf(flags));
    if (simple)
    {
      attr("value", ((BSimple)value).encodeToString());
      out.write("/>\n");
      return;
    }
    BComplex c = (BComplex)value;
    Property[] props = c.getPropertiesArray();
    boolean any = false;
    for (int i = 0; i < props.length; ++i)
    {
      BValue v = c.get(props[i]);
      if (v == null) continue;
      if (!any) out.write(">\n");
      any = true;
      encode(props[i].getName(), v, props[i].isDynamic() ? c.getFlags(props[i]) : 0, depth + 1);
    }
    if (!any) { out.write("/>\n"); return; }
    indent(depth);
    out.write("</complex>\n");
  }

  private void indent(int depth) throws IOException
  {
    for (int i = 0; i < depth; ++i) out.write("  ");
  }

  private void attr(String name, String value) throws IOException
  {
    out.write(' ');
    out.write(name);
    out.write("=\"");
    for (int i = 0; i < value.length(); ++i)
    {
      char ch = value.charAt(i);
      switch (ch)
      {
        case '&': out.write("&amp;"); break;
        case '<': out.write("&lt;"); break;
        case '>': out.write("&gt;"); break;
        case '"': out.write("&quot;"); break;
        case '\n': out.write("&#10;"); break;
        case '\r': out.write("&#13;"); break;
        case '\t': out.write("&#9;"); break;
        default: out.write(ch < 0x20 ? '?' : ch);
      }
    }
    out.write('"');
  }

  private final Writer out;
}
