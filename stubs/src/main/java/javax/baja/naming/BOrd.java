/* Stand-in for Niagara's javax.baja.naming.BOrd: "station:|slot:/a/b" resolves in the running station, "service:module:Type" is the station's service of that type, "module://m/x" names a resource; not Niagara's code. */
package javax.baja.naming;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Resolves the text after an ord's last '|' as a service type or as slot names walked down from
 * the station.
 */
public final class BOrd extends BSimple
{
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;

  public static BOrd make(String s) { return new BOrd(s); }
  private BOrd(String s) { this.s = s; }

  public String encodeToString() { return s; }
  public String toString() { return s; }
  public int hashCode() { return s.hashCode(); }
  public boolean equals(Object o) { return o instanceof BOrd && ((BOrd)o).s.equals(s); }
  public BSimple decodeFromString(String str) { return make(str); }

  public OrdTarget resolve() { return resolve(null); }

  /**
   * The base is ignored here; Niagara resolves relative ords against it.
   */
  public OrdTarget resolve(BObject base)
  {
    String body = s;
    int bar = body.lastIndexOf('|');
    if (bar >= 0) body = body.substring(bar + 1);
    if (body.startsWith("service:")) return new OrdTarget(Sys.getService(Sys.getType(body.substring(8))));
    if (!body.startsWith("slot:")) throw new UnresolvedException(s);
    BStation station = Sys.getStation();
    if (station == null) throw new UnresolvedException(s);
    BComplex c = station;
    for (String name : body.substring(5).split("/"))
    {
      if (name.isEmpty()) continue;
      BValue v = c.get(SlotPath.unescape(name));
      if (v == null) v = c.get(name);
      if (!(v instanceof BComplex)) throw new UnresolvedException(s);
      c = (BComplex)v;
    }
    return new OrdTarget(c);
  }

  public BObject get() { return resolve().get(); }
  public BObject get(BObject base) { return resolve(base).get(); }

  private final String s;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOrd.class);
}
