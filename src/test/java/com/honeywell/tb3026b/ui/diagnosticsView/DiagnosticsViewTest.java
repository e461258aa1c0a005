/*
 * Opens the diagnostics view on the StationLauncher's TB3026B. It checks that Set writes overrides
 * into the device's outputs and that leaving the view offers to return them to auto. Overrides are
 * read back as priority-array element 8 of the outputs listed in OUTPUTS, and are reported in that
 * fixed order. Confirmations use the static BDialog.confirmAnswer, which setUp resets to YES
 * alongside clearing lastMessage. A DiagnosticsHandler is also queried directly to see which
 * outputs each application exposes.
 */
package com.honeywell.tb3026b.ui.diagnosticsView;

import static org.junit.Assert.*;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.BFloatTextField;
import com.honeywell.tb3026b.util.DiagnosticsHandler;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;

import org.junit.Before;
import org.junit.Test;

import standin.StationLauncher;

/** The diagnostics view opened on the launcher's TB3026B (application 4, AC unit: 3 binary, 2 modulating outputs). */
public class DiagnosticsViewTest
{
  StationLauncher station;
  BTB3026B tb;
  /**
   * These are the object type and instance of each output, in the order overrides() reports them.
   * The first three hold enumerated values and the last two hold reals.
   */
  static final int[][] OUTPUTS = { { 4, 0 }, { 4, 1 }, { 4, 3 }, { 1, 0 }, { 1, 1 } };

  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    tb = (BTB3026B)station.tb3026b;
    tb.setModified(false);
    BDialog.lastMessage = null;
    BDialog.confirmAnswer = BDialog.YES;
  }

  /** Priority-array element 8 of an output: null, or its value as text. */
  String override(int type, int instance) throws Exception
  {
    AsnInputStream in = AsnInputStream.make(station.device.readProperty(BBacnetObjectIdentifier.make(type, instance), 87, 8));
    int tag = in.peekApplicationTag();
    // Application tag 0 is a null, meaning no override at that priority, and 9 is an enumerated.
    // Any other tag goes to readReal, which throws unless the tag is 4.
    return tag == 0 ? null : tag == 9 ? "" + in.readEnumerated() : "" + in.readReal();
  }

  String overrides() throws Exception
  {
    List<String> l = new ArrayList<String>();
    for (int[] o : OUTPUTS) l.add(override(o[0], o[1]));
    return l.toString();
  }

  BTB3026BDiagnosticsView open() throws Exception
  {
    return (BTB3026BDiagnosticsView)station.openView("TB3026BDiagnosticsView");   // as Workbench opens it
  }

  static <T> List<T> all(BComponent w, Class<T> cls)
  {
    List<T> l = new ArrayList<T>();
    for (BComponent c : TB3026BCommonLib.findAssignableChildComponents(w, cls)) l.add(cls.cast(c));
    return l;
  }

  static List<String> labels(BComponent w)
  {
    List<String> l = new ArrayList<String>();
    for (BLabel b : all(w, BLabel.class)) l.add(b.getText());
    return l;
  }

  static BButton button(BComponent w, String text)
  {
    for (BButton b : all(w, BButton.class)) if (text.equals(b.getText())) return b;
    return null;
  }

  static List<BFloatTextField> fields(BComponent w) { return all(w, BFloatTextField.class); }

  @Test
  public void setOverridesTheOutputsAndLeavingAsksToSetThemBackToAuto() throws Exception
  {
    AsnOutputStream out = new AsnOutputStream();
    out.writeReal(42);
    // Stores 42 in type 1, instance 0, which the view then shows as the 42.0 % label.
    station.device.set(BBacnetObjectIdentifier.make(1, 0), 85, -1, out.toByteArray());
    BTB3026BDiagnosticsView view = open();
    List<String> l = labels(view);
    assertTrue(l.toString(), l.containsAll(java.util.Arrays.asList("Fan", "Cool Stage 1", "Heat Stage", "Fan VFD", "Economizer", "42.0 %", "OFF", "Auto")));
    // With every drop-down at index 0 and both fields at 55, Set writes 1 to the three enumerated
    // outputs and 55.0 to both real ones.
    for (BListDropDown d : all(view, BListDropDown.class)) d.select(0);   // ON
    for (BFloatTextField f : fields(view)) f.setText("55");
    button(view, "Set").click();
    assertEquals("[1, 1, 1, 55.0, 55.0]", overrides());
    assertTrue(labels(view).contains("Outputs Overridden"));
    BDialog.confirmAnswer = BDialog.NO;
    // deactivated() is called as it is when the view is left, and it shows the auto-mode prompt.
    // Answering no keeps every override; answering yes releases all five back to null.
    view.deactivated();
    assertEquals(ITB3026BConstants.lex.getText("Diagnostics.AutoMode.Prompt"), BDialog.lastMessage);
    assertEquals("[1, 1, 1, 55.0, 55.0]", overrides());
    BDialog.confirmAnswer = BDialog.YES;
    view.deactivated();
    assertEquals("[null, null, null, null, null]", overrides());
  }

  @Test
  public void modulatingValueOutsideZeroToHundredOrNotANumberIsRefused() throws Exception
  {
    BTB3026BDiagnosticsView view = open();
    // A value above 100, a value below 0, and text that does not parse all give the same message
    // prefix, followed by the field's name, and nothing is written.
    String[] bad = { "100.5", "-1", "abc" };
    for (String v : bad)
    {
      fields(view).get(0).setText(v);
      button(view, "Set").click();
      assertTrue(BDialog.lastMessage, BDialog.lastMessage.startsWith("Enter a value from 0 to 100 for: "));
      assertEquals("[null, null, null, null, null]", overrides());
    }
    // 100 itself is accepted, so the upper bound is inclusive.
    fields(view).get(0).setText("100");
    button(view, "Set").click();
    assertTrue(overrides(), overrides().contains("100.0"));
  }

  @Test
  public void outputsFollowTheConfiguredApplication() throws Exception
  {
    // The handler is built once and queried after each application change, so its maps follow the
    // current configuration rather than the one present at construction.
    DiagnosticsHandler h = new DiagnosticsHandler(tb);
    // The key sets are copied into a TreeSet, so the comparison does not depend on map order.
    assertEquals("[Cool Stage 1, Fan, Heat Stage]", new TreeSet<Object>(h.getBinaryOutputsForDiagnostics().keySet()).toString());
    tb.getAppConfig().setAppSelection(BTB3026BApplicationTypeEnum.make(0));
    assertEquals("[Aux Heat, Compressor, Fan, Reversing Valve]", new TreeSet<Object>(h.getBinaryOutputsForDiagnostics().keySet()).toString());
    assertEquals("[Economizer, Fan VFD]", new TreeSet<Object>(h.getModulatingOutputsForDiagnostics().keySet()).toString());
    tb.getAppConfig().setAppSelection(BTB3026BApplicationTypeEnum.make(17));
    assertEquals("[Fan High, Fan Low, Fan Medium]", new TreeSet<Object>(h.getBinaryOutputsForDiagnostics().keySet()).toString());
    assertEquals("[Cooling Valve, Heating Valve]", new TreeSet<Object>(h.getModulatingOutputsForDiagnostics().keySet()).toString());
    // The detail arrays cover the same outputs as the maps: 3 binary plus 2 modulating for
    // application 17.
    assertEquals(5, h.getBinaryOutputDetails().length + h.getModulatingOutputDetails().length);
  }
}
