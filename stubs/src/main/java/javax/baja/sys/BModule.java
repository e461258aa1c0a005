/* Stand-in for Niagara's javax.baja.sys.BModule: a module's name and lexicon; not Niagara's code. */
package javax.baja.sys;

import javax.baja.util.Lexicon;

public class BModule extends BObject
{
  BModule(String name) { this.name = name; }

  public String getModuleName() { return name; }
  public Lexicon getLexicon() { return Lexicon.make(name); }
  public String toString() { return name; }

  private final String name;
}
