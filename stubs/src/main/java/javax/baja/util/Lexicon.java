/* Stand-in for Niagara's javax.baja.util.Lexicon: a module's texts from its module.lexicon resource; not Niagara's code. */
package javax.baja.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.baja.sys.Sys;

public final class Lexicon
{
  public static Lexicon make(Class cls) { return make(Sys.getModuleForClass(cls).getModuleName()); }

  public static synchronized Lexicon make(String module)
  {
    Lexicon lex = (Lexicon)cache.get(module);
    if (lex == null) cache.put(module, lex = new Lexicon(module));
    return lex;
  }

  private Lexicon(String module)
  {
    this.module = module;
    // only the module of the manifest (META-INF/module.xml) has a lexicon: module.lexicon
    try (InputStream in = Lexicon.class.getClassLoader().getResourceAsStream("module.lexicon");
         InputStream man = Lexicon.class.getClassLoader().getResourceAsStream("META-INF/module.xml"))
    {
      if (in == null || man == null) return;
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("<module\\s+name=\"([^\"]+)\"").matcher(new String(man.readAllBytes(), StandardCharsets.UTF_8));
      if (m.find() && m.group(1).equals(module)) props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (java.io.IOException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public String getModuleName() { return module; }

  /** The text for the key, or null when the lexicon has none. */
  public String get(String key) { return key == null ? null : props.getProperty(key); }

  public String get(String key, String def) { String s = get(key); return s == null ? def : s; }

  /** The text for the key, or the key itself when the lexicon has none. */
  public String getText(String key) { String s = get(key); return s == null ? key : s; }

  public String getText(String key, Object[] args) { return MessageFormat.format(getText(key).replace("'", "''"), args); }

  private final String module;
  private final Properties props = new Properties();
  private static final Map cache = new HashMap();
}
