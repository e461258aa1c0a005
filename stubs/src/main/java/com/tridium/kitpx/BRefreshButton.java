/* Stand-in for Niagara's com.tridium.kitpx.BRefreshButton: clicking it reloads the Workbench plugin (view) that holds it with its current value; a failure goes to an error dialog; not Niagara's code. */
package com.tridium.kitpx;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.workbench.BWbPlugin;

public class BRefreshButton extends BButton
{
  public BRefreshButton() { super("Refresh"); }

  public void click()
  {
    if (!isEnabled()) return;
    BWbPlugin plugin = BSaveButton.enclosingPlugin(this);
    if (plugin != null && plugin.getCurrentValue() != null)
    {
      try { plugin.loadValue(plugin.getCurrentValue(), plugin.getCurrentContext()); }
      catch (Exception e) { BDialog.error(this, "Refresh", e); }
    }
    fire(actionPerformed, new BWidgetEvent(0, this), null);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRefreshButton.class);
}
