/* Stand-in for Niagara's javax.baja.sys.Sys: types from the module manifest (META-INF/module.xml), the running station and its services; not Niagara's code. */
package javax.baja.sys;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class Sys
{
  private Sys() {}

  public static synchronized Type loadType(Class cls)
  {
    Type t = (Type)types.get(cls);
    if (t != null) return t;
    manifest();
    Class sup = cls.getSuperclass();
    Type superType = (sup != null && BObject.class.isAssignableFrom(sup)) ? loadType(sup) : null;
    String spec = (String)specByClass.get(cls.getName());
    String module, name;
    if (spec != null)
    {
      module = spec.substring(0, spec.indexOf(':'));
      name = spec.substring(spec.indexOf(':') + 1);
    }
    else
    {
      module = moduleOf(cls);
      name = cls.getSimpleName().startsWith("B") ? cls.getSimpleName().substring(1) : cls.getSimpleName();
    }
    t = new Type(cls, module, name, superType);
    types.put(cls, t);
    return t;
  }

  public static Type getType(String spec)
  {
    manifest();
    String cls = (String)classBySpec.get(spec);
    if (cls == null)
    {
      synchronized (Sys.class)
      {
        for (Object t : types.values())
          if (t.toString().equals(spec)) return (Type)t;
      }
      throw new ModuleException("Unknown type " + spec);
    }
    try
    {
      return loadType(Class.forName(cls));
    }
    catch (ClassNotFoundException e)
    {
      throw new ModuleException("Cannot load " + spec, e);
    }
  }

  public static BModule getModuleForClass(Class cls) { return getModule(moduleOf(cls)); }

  public static synchronized BModule getModule(String name)
  {
    BModule m = (BModule)modules.get(name);
    if (m == null) modules.put(name, m = new BModule(name));
    return m;
  }

  /** The manifest types (as "module:Name") that name the given type or one of its super types as an agent target, in manifest order. */
  public static List getAgentsOn(Type type)
  {
    manifest();
    List out = new ArrayList();
    for (Type t = type; t != null; t = t.getSuperType())
      for (String[] a : agentList)
        if (a[1].equals(t.toString()) && !out.contains(a[0])) out.add(a[0]);
    return out;
  }

  public static BStation getStation() { return station; }
  public static boolean isStationStarted() { return stationStarted; }

  /**
   * This stub does a depth-first search of every component under the station and returns the first
   * of the given type, while Niagara looks only among registered services.
   */
  public static BComponent getService(Type type)
  {
    if (station == null) throw new ServiceNotFoundException(type.toString());
    BComponent found = findService(station, type);
    if (found == null) throw new ServiceNotFoundException(type.toString());
    return found;
  }

  private static BComponent findService(BComponent c, Type type)
  {
    if (c.getType().is(type)) return c;
    BComponent[] kids = c.getChildComponents();
    for (int i = 0; i < kids.length; ++i)
    {
      BComponent f = findService(kids[i], type);
      if (f != null) return f;
    }
    return null;
  }

  public static File getStationHome()
  {
    File home = new File(System.getProperty("baja.stationHome", new File(System.getProperty("java.io.tmpdir"), "tb3026bStation").getPath()));
    home.mkdirs();
    return home;
  }

  static void stationStarting(BStation s) { station = s; stationStarted = false; }
  static void stationStarted() { stationStarted = true; }

  static String moduleOf(Class cls)
  {
    manifest();
    String n = cls.getName();
    if (!n.startsWith("javax.baja.") && !n.startsWith("com.tridium.") && !n.startsWith("java") && !n.startsWith("standin.") && manifestModule != null)
      return manifestModule;
    String[] parts = n.split("\\.");
    String seg = parts.length > 2 ? parts[2] : "baja";
    if (seg.equals("sys") || seg.equals("util") || seg.equals("naming") || seg.equals("job") || seg.equals("io")
        || seg.equals("log") || seg.equals("agent") || seg.equals("status") || seg.equals("nav") || seg.equals("sync")
        || seg.equals("space") || seg.equals("timezone") || seg.equals("units") || seg.equals("security"))
      return "baja";
    if (seg.equals("ui") || seg.equals("gx")) return "bajaui";
    return seg;
  }

  private static synchronized void manifest()
  {
    if (manifestRead) return;
    manifestRead = true;
    try (InputStream in = Sys.class.getClassLoader().getResourceAsStream("META-INF/module.xml"))
    {
      if (in == null) return;
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
      manifestModule = root.getAttribute("name");
      NodeList list = root.getElementsByTagName("type");
      for (int i = 0; i < list.getLength(); ++i)
      {
        Element e = (Element)list.item(i);
        String spec = manifestModule + ':' + e.getAttribute("name");
        specByClass.put(e.getAttribute("class"), spec);
        classBySpec.put(spec, e.getAttribute("class"));
        NodeList ons = e.getElementsByTagName("on");
        for (int j = 0; j < ons.getLength(); ++j)
          agentList.add(new String[] { spec, ((Element)ons.item(j)).getAttribute("type") });
      }
    }
    catch (Exception e)
    {
      throw new ModuleException("Cannot read the module manifest", e);
    }
  }

  private static final Map types = new HashMap();
  private static final Map modules = new HashMap();
  private static final Map specByClass = new HashMap();
  private static final Map classBySpec = new HashMap();
  private static final List<String[]> agentList = new ArrayList();
  private static boolean manifestRead;
  private static String manifestModule;
  private static volatile BStation station;
  private static volatile boolean stationStarted;
}
