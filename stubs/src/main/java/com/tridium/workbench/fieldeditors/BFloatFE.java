/* Stand-in for Niagara's com.tridium.workbench.fieldeditors.BFloatFE: edits a number in a text field, within the min and max of the context's facets; the user's typing marks it modified; not Niagara's code. */
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BINumeric;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BFloatFE extends BWbFieldEditor
{
  public BFloatFE()
  {
    field = new BTextField("", 8);
    setContent(field);
    linkTo(field, BTextField.textModified, setModified);
    linkTo(field, BTextField.actionPerformed, actionPerformed);
  }

  /** Shows the number with the facets' precision (2 when none). */
  protected void doLoadValue(BObject value, Context cx)
  {
    double v = ((BINumeric)value).getNumeric();
    int precision = facets(cx).geti(BFacets.PRECISION, 2);
    field.setText(Double.isNaN(v) || Double.isInfinite(v) ? String.valueOf(v) : String.format("%." + Math.max(0, precision) + "f", v));
  }

  /** The text as a number of the loaded value's kind; a text that is no number, or is outside the facets' min and max, cannot be saved. */
  protected BObject doSaveValue(BObject value, Context cx)
  {
    double v;
    try { v = Double.parseDouble(field.getText().trim()); }
    catch (NumberFormatException e) { throw new CannotSaveException("Not a number: " + field.getText()); }
    BFacets f = facets(getCurrentContext());
    double min = f.getd(BFacets.MIN, Double.NEGATIVE_INFINITY);
    double max = f.getd(BFacets.MAX, Double.POSITIVE_INFINITY);
    if (v < min || v > max) throw new CannotSaveException(field.getText() + " is outside " + min + " to " + max);
    return value instanceof BDouble ? (BObject)BDouble.make(v) : BFloat.make((float)v);
  }

  protected void doSetReadonly(boolean readonly) { field.setEditable(!readonly); }

  private static BFacets facets(Context cx)
  {
    BFacets f = cx == null ? null : cx.getFacets();
    return f == null ? BFacets.NULL : f;
  }

  private final BTextField field;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFloatFE.class);
}
