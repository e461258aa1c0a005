/* Stand-in for Niagara's com.tridium.kitpx.BSaveButton: clicking it saves the Workbench plugin (view) that holds it; a failure goes to an error dialog; not Niagara's code. */
package com.tridium.kitpx;

import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.workbench.BWbPlugin;

public class BSaveButton extends BButton
{
  public BSaveButton() { super("Save"); }

  public void click()
  {
    if (!isEnabled()) return;
    BWbPlugin plugin = enclosingPlugin(this);
    if (plugin != null)
    {
      try { plugin.saveValue(); }
      catch (Exception e) { BDialog.error(this, "Save", e); }
    }
    fire(actionPerformed, new BWidgetEvent(0, this), null);
  }

  static BWbPlugin enclosingPlugin(BComplex c)
  {
    for (BComplex p = c.getParent(); p != null; p = p.getParent())
      if (p instanceof BWbPlugin) return (BWbPlugin)p;
    return null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSaveButton.class);
}
