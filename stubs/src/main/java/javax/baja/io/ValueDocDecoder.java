/* Stand-in for Niagara's javax.baja.io.ValueDocDecoder: reads a value document (.bog) of this stand-in's own XML form (see ValueDocEncoder) from a module resource or a file; not Niagara's code. */
package javax.baja.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ValueDocDecoder
{
  /**
   * A decoder of the document that the ord names: "module://m/x/y.bog" is the classpath
   * resource x/y.bog, "file:^x" is x under the station home, "file:/x" or a plain path a file.
   */
  public ValueDocDecoder(BOrd ord) { this.ord = ord; }

  /** Reads the document and returns its root value; the input is closed when done (the flag is kept for the host's signature). */
  public BValue decodeDocument(boolean close) throws Exception
  {
    Element doc;
    try (InputStream in = open())
    {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }
    Element root = firstElement(doc);
    if (root == null) throw new IOException("Empty value document " + ord);
    return decode(root);
  }

  private InputStream open() throws IOException
  {
    String s = ord.toString();
    int bar = s.lastIndexOf('|');
    if (bar >= 0) s = s.substring(bar + 1);
    if (s.startsWith("module://"))
    {
      String rest = s.substring("module://".length());
      String resource = rest.substring(rest.indexOf('/') + 1);
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      InputStream in = cl == null ? null : cl.getResourceAsStream(resource);
      if (in == null) in = ValueDocDecoder.class.getClassLoader().getResourceAsStream(resource);
      if (in == null) throw new IOException("No module resource " + s);
      return in;
    }
    File f;
    if (s.startsWith("file:^")) f = new File(Sys.getStationHome(), s.substring(6));
    else if (s.startsWith("file:")) f = new File(s.substring(5));
    else f = new File(s);
    return new FileInputStream(f);
  }

  private BValue decode(Element e) throws IOException
  {
    Type t = type(e.getAttribute("type"));
    if (e.getTagName().equals("simple")) return simple(prototype(t), e);
    BComplex c = (BComplex)t.getInstance();
    for (Element k = firstElement(e); k != null; k = nextElement(k))
    {
      String name = k.getAttribute("name");
      Property p = c.getProperty(name);
      boolean frozen = p != null && p.isFrozen();
      BValue v;
      if (k.getTagName().equals("simple") && frozen && c.get(p) instanceof BSimple
        && c.get(p).getType().toString().equals(k.getAttribute("type")))
        v = simple((BSimple)c.get(p), k);
      else
        v = decode(k);
      if (frozen) c.set(p, v);
      else c.add(name, v, k.hasAttribute("flags") ? Integer.parseInt(k.getAttribute("flags")) : 0);
    }
    return c;
  }

  private static BValue simple(BSimple proto, Element e) throws IOException
  {
    try
    {
      return proto.decodeFromString(e.getAttribute("value"));
    }
    catch (RuntimeException x)
    {
      throw new IOException("Cannot decode " + e.getAttribute("name") + "=\"" + e.getAttribute("value") + "\" as " + proto.getType(), x);
    }
  }

  /** A value of the simple type to decode with: its DEFAULT, else its NULL, else any constant of it. */
  private static BSimple prototype(Type t) throws IOException
  {
    Class cls = t.getTypeClass();
    BSimple any = null;
    for (Field f : cls.getFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || !cls.isAssignableFrom(f.getType())) continue;
      try
      {
        Object v = f.get(null);
        if (!(v instanceof BSimple)) continue;
        if (f.getName().equals("DEFAULT")) return (BSimple)v;
        if (f.getName().equals("NULL") || any == null) any = (BSimple)v;
      }
      catch (IllegalAccessException x) { continue; }
    }
    if (any == null) throw new IOException("No value of " + t + " to decode with");
    return any;
  }

  /**
   * The type of a spec: the manifest's or a loaded one (Sys.getType), else the stand-in class
   * "B" + name in the packages of the spec's module, so that a fresh JVM can decode host types.
   */
  static Type type(String spec) throws IOException
  {
    try
    {
      return Sys.getType(spec);
    }
    catch (RuntimeException e)
    {
      int c = spec.indexOf(':');
      String[] pkgs = c < 0 ? null : PACKAGES.get(spec.substring(0, c));
      if (pkgs != null)
      {
        for (String pkg : pkgs)
        {
          try
          {
            Type t = Sys.loadType(Class.forName(pkg + ".B" + spec.substring(c + 1)));
            if (t.toString().equals(spec)) return t;
          }
          catch (ClassNotFoundException x) { continue; }
        }
      }
      throw new IOException("Unknown type " + spec);
    }
  }

  private static Element firstElement(Node n)
  {
    for (Node k = n.getFirstChild(); k != null; k = k.getNextSibling()) if (k instanceof Element) return (Element)k;
    return null;
  }

  private static Element nextElement(Node n)
  {
    for (Node k = n.getNextSibling(); k != null; k = k.getNextSibling()) if (k instanceof Element) return (Element)k;
    return null;
  }

  /** The stand-in's packages of each host module. */
  private static final Map<String, String[]> PACKAGES = new HashMap<String, String[]>();
  static
  {
    PACKAGES.put("baja", new String[] { "javax.baja.sys", "javax.baja.util", "javax.baja.units", "javax.baja.naming", "javax.baja.job", "javax.baja.status", "javax.baja.io" });
    PACKAGES.put("bacnet", new String[] { "javax.baja.bacnet", "javax.baja.bacnet.datatypes", "javax.baja.bacnet.enums", "javax.baja.bacnet.point",
      "javax.baja.bacnet.config", "javax.baja.bacnet.io", "com.tridium.bacnet.job" });
    PACKAGES.put("control", new String[] { "javax.baja.control", "javax.baja.control.ext" });
    PACKAGES.put("driver", new String[] { "javax.baja.driver", "javax.baja.driver.point", "javax.baja.driver.loadable" });
  }

  private final BOrd ord;
}
