/* Stand-in for Niagara's javax.baja.sys.BEnumRange: ordinals with tags, either given or a frozen enum class's instances; not Niagara's code. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds parallel ordinal and tag arrays, either given to make or read once per class from a frozen
 * enum's static fields and cached, and finds tags and enums by linear search.
 */
public final class BEnumRange extends BSimple
{
  public static final BEnumRange NULL = new BEnumRange(new int[0], new String[0], null);
  public static final BEnumRange DEFAULT = NULL;

  public static BEnumRange make(int[] ordinals, String[] tags) { return new BEnumRange(ordinals.clone(), tags.clone(), null); }

  static synchronized BEnumRange frozen(Class cls)
  {
    BEnumRange r = (BEnumRange)frozenRanges.get(cls);
    if (r != null) return r;
    List<BFrozenEnum> values = new ArrayList<BFrozenEnum>();
    List<String> tags = new ArrayList<String>();
    for (Field f : cls.getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || f.getType() != cls || f.getName().equals("DEFAULT")) continue;
      try
      {
        f.setAccessible(true);
        BFrozenEnum v = (BFrozenEnum)f.get(null);
        if (v == null || values.contains(v)) continue;
        values.add(v);
        tags.add(f.getName());
      }
      catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
    int[] ords = new int[values.size()];
    for (int i = 0; i < ords.length; ++i) ords[i] = values.get(i).getOrdinal();
    r = new BEnumRange(ords, tags.toArray(new String[0]), values.toArray(new BFrozenEnum[0]));
    frozenRanges.put(cls, r);
    return r;
  }

  private BEnumRange(int[] ordinals, String[] tags, BFrozenEnum[] frozen)
  {
    this.ordinals = ordinals;
    this.tags = tags;
    this.frozen = frozen;
  }

  public int[] getOrdinals() { return ordinals.clone(); }

  public String getTag(int ordinal)
  {
    int i = index(ordinal);
    return i < 0 ? String.valueOf(ordinal) : tags[i];
  }

  /**
   * The context is ignored and the plain tag returned, unlike Niagara, which localizes it through
   * the lexicon.
   */
  public String getDisplayTag(int ordinal, Context cx) { return getTag(ordinal); }

  public BEnum get(int ordinal) { return get(ordinal, true); }

  public BEnum get(int ordinal, boolean lenient)
  {
    int i = index(ordinal);
    if (frozen != null)
    {
      if (i < 0) throw new InvalidEnumException(String.valueOf(ordinal));
      return frozen[i];
    }
    return BDynamicEnum.make(ordinal, this);
  }

  public BEnum get(String tag)
  {
    for (int i = 0; i < tags.length; ++i)
      if (tags[i].equals(tag)) return frozen != null ? frozen[i] : BDynamicEnum.make(ordinals[i], this);
    throw new InvalidEnumException(tag);
  }

  private int index(int ordinal)
  {
    for (int i = 0; i < ordinals.length; ++i) if (ordinals[i] == ordinal) return i;
    return -1;
  }

  public int hashCode() { return Arrays.hashCode(ordinals) ^ Arrays.hashCode(tags); }
  public boolean equals(Object o) { return o instanceof BEnumRange && Arrays.equals(((BEnumRange)o).ordinals, ordinals) && Arrays.equals(((BEnumRange)o).tags, tags); }

  /** "0=tag0,1=tag1". */
  public String encodeToString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < ordinals.length; ++i) { if (i > 0) sb.append(','); sb.append(ordinals[i]).append('=').append(tags[i]); }
    return sb.toString();
  }

  public String toString() { return encodeToString(); }

  public BSimple decodeFromString(String s)
  {
    if (s.isEmpty()) return NULL;
    String[] parts = s.split(",");
    int[] o = new int[parts.length];
    String[] t = new String[parts.length];
    for (int i = 0; i < parts.length; ++i)
    {
      int eq = parts[i].indexOf('=');
      o[i] = Integer.parseInt(parts[i].substring(0, eq));
      t[i] = parts[i].substring(eq + 1);
    }
    return make(o, t);
  }

  private final int[] ordinals;
  private final String[] tags;
  private final BFrozenEnum[] frozen;
  private static final Map frozenRanges = new HashMap();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumRange.class);
}
