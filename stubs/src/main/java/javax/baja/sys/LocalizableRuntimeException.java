/* Stand-in for Niagara's javax.baja.sys.LocalizableRuntimeException: its message is the module lexicon's text for its key; not Niagara's code. */
package javax.baja.sys;

import javax.baja.util.Lexicon;

public class LocalizableRuntimeException extends BajaRuntimeException
{
  public LocalizableRuntimeException(String module, String key) { this(module, key, (Object[])null, null); }
  public LocalizableRuntimeException(String module, String key, Object[] args) { this(module, key, args, null); }
  public LocalizableRuntimeException(String module, String key, Throwable cause) { this(module, key, null, cause); }

  public LocalizableRuntimeException(String module, String key, Object[] args, Throwable cause)
  {
    super(args == null ? Lexicon.make(module).getText(key) : Lexicon.make(module).getText(key, args), cause);
    this.module = module;
    this.key = key;
  }

  public String getModule() { return module; }
  public String getKey() { return key; }

  private final String module;
  private final String key;
}
