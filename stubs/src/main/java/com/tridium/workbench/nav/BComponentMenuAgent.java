/* Stand-in for Niagara's com.tridium.workbench.nav.BComponentMenuAgent: makes a component's popup menu, with "views" and "actions" sub-menus; shows nothing; not Niagara's code. */
package com.tridium.workbench.nav;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;

public class BComponentMenuAgent extends BObject
{
  public BComponentMenuAgent() {}

  /** The menu for the object, as the user would open it on the owner widget. */
  public BMenu makeMenu(BWidget owner, BObject object, Context cx) { return doMakeMenu(owner, object, cx); }

  protected BMenu doMakeMenu(BWidget owner, BObject object, Context cx)
  {
    BMenu menu = new BMenu();
    menu.add("views", new BMenu("views"));
    menu.add("actions", new BMenu("actions"));
    return menu;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BComponentMenuAgent.class);
}
