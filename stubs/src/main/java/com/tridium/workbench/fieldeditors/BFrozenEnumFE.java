/* Stand-in for Niagara's com.tridium.workbench.fieldeditors.BFrozenEnumFE: edits an enum (frozen or dynamic) in a drop-down of its range's tags; the user's pick marks it modified; not Niagara's code. */
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BFrozenEnumFE extends BWbFieldEditor
{
  public BFrozenEnumFE()
  {
    dropDown = new BListDropDown();
    setContent(dropDown);
    linkTo(dropDown, BListDropDown.listActionPerformed, setModified);
  }

  protected void doLoadValue(BObject value, Context cx)
  {
    BEnum e = (BEnum)value;
    range = e.getRange();
    ordinals = range.getOrdinals();
    dropDown.getList().removeAllItems();
    int selected = -1;
    for (int i = 0; i < ordinals.length; ++i)
    {
      dropDown.getList().addItem(range.getDisplayTag(ordinals[i], cx));
      if (ordinals[i] == e.getOrdinal()) selected = i;
    }
    dropDown.setSelectedIndex(selected);
  }

  /** The range's enum for the selected item (the loaded value when nothing is selected). */
  protected BObject doSaveValue(BObject value, Context cx)
  {
    int i = dropDown.getSelectedIndex();
    if (range == null || i < 0) return value;
    return range.get(ordinals[i]);
  }

  protected void doSetReadonly(boolean readonly) { dropDown.setEnabled(!readonly); }

  private final BListDropDown dropDown;
  private BEnumRange range;
  private int[] ordinals = new int[0];

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFrozenEnumFE.class);
}
