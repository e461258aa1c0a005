/* Stand-in for Niagara's javax.baja.workbench.fieldeditor.BWbFieldEditor: a plugin that edits one value, with a read-only state; makeFor picks the editor for a value; not Niagara's code. */
package javax.baja.workbench.fieldeditor;

import com.tridium.workbench.fieldeditors.BFloatFE;
import com.tridium.workbench.fieldeditors.BFrozenEnumFE;

import javax.baja.sys.BEnum;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbPlugin;

public class BWbFieldEditor extends BWbPlugin
{
  /** Fired when the user completes an entry (Enter). */
  public static final Topic actionPerformed = newTopic(0);

  public BWbFieldEditor() {}

  /** An enum editor for enums, a float editor for numbers. */
  public static BWbFieldEditor makeFor(BObject value)
  {
    if (value instanceof BEnum) return new BFrozenEnumFE();
    if (value instanceof BNumber) return new BFloatFE();
    throw new IllegalArgumentException("No field editor for " + (value == null ? null : value.getType()));
  }

  public void setReadonly(boolean readonly)
  {
    this.readonly = readonly;
    doSetReadonly(readonly);
  }

  protected void doSetReadonly(boolean readonly) {}

  private volatile boolean readonly;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbFieldEditor.class);
}
