/*
 * Tests the TB3026B alarms view and the alarms manager against the station's simulated device.
 * setUp clears the modified flag, because a modified device shows a not-in-sync error instead of
 * the table. set writes a present value straight into the simulated device, and open builds the
 * view the way Workbench does. The helpers then search the widget tree for labels, for the first
 * widget of a class, or for a button by its text. The tests check the listed alarm rows, refresh
 * and auto-refresh, the two error texts, and which alarms count as active.
 */
package com.honeywell.tb3026b.ui.alarms;

import static org.junit.Assert.*;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026B;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;

import org.junit.Before;
import org.junit.Test;

import standin.StationLauncher;

/** The alarms view opened on the launcher's TB3026B, with alarms set on the simulated device. */
public class AlarmsViewTest
{
  StationLauncher station;
  BTB3026B tb;

  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    tb = (BTB3026B)station.tb3026b;
    tb.setModified(false);
  }

  void set(int type, int instance, double v) throws Exception
  {
    AsnOutputStream out = new AsnOutputStream();
    // Type 5 objects get an enumerated value and all others a real; both are written to property
    // 85 with priority -1.
    if (type == 5) out.writeEnumerated((int)v); else out.writeReal(v);
    station.device.set(BBacnetObjectIdentifier.make(type, instance), 85, -1, out.toByteArray());
  }

  BTB3026BAlarmsView open() throws Exception
  {
    return (BTB3026BAlarmsView)station.openView("TB3026BAlarmsView");   // as Workbench opens it
  }

  static List<String> labels(BComponent w)
  {
    List<String> l = new ArrayList<String>();
    for (BComponent c : TB3026BCommonLib.findAssignableChildComponents(w, BLabel.class)) l.add(((BLabel)c).getText());
    return l;
  }

  /**
   * Returns the first widget of the class; if there is none, the array lookup throws.
   */
  static <T> T find(BComponent w, Class<T> cls) { return cls.cast(TB3026BCommonLib.findAssignableChildComponents(w, cls)[0]); }

  static BButton button(BComponent w, String text)
  {
    // Returns null when no button has exactly this text.
    for (BComponent c : TB3026BCommonLib.findAssignableChildComponents(w, BButton.class)) if (text.equals(((BButton)c).getText())) return (BButton)c;
    return null;
  }

  @Test
  public void listsActiveAlarmWithLimitAndValueAndRefreshDropsIt() throws Exception
  {
    set(5, 16, 1); set(2, 77, 500); set(2, 86, 510);
    // The values are set before the view opens, and the view reads them when it is opened.
    BTB3026BAlarmsView view = open();
    List<String> l = labels(view);
    // Alarm names appear with two leading spaces; the limit and the value appear as separate
    // labels.
    assertTrue(l.toString(), l.contains("  Filter Alarm") && l.contains("500.0") && l.contains("510.0"));
    assertTrue(l.contains("Filter runtime has reached the alarm setpoint"));
    set(5, 16, 0);
    // Refresh reads the device again, so the alarm cleared just above drops out of the list.
    button(view, "Refresh").click();
    assertFalse(labels(view).contains("  Filter Alarm"));
    view.deactivated();
  }

  @Test
  public void offlineOrNotDownloadedDeviceShowsErrorInsteadOfTable() throws Exception
  {
    tb.setModified(true);
    BTB3026BAlarmsView view = open();
    String msg = ITB3026BConstants.lex.getText("alarms.device.not.in.sync.error");
    // The not-in-sync text is shown twice: in a dialog, recorded in BDialog.lastMessage, and as
    // the view's only label.
    assertEquals(msg, BDialog.lastMessage);
    assertEquals(msg, find(view, BLabel.class).getText());
    tb.setModified(false);
    // No device answers at this address, so the view shows the online error instead.
    tb.setAddress(BBacnetAddress.make(1, 1, new byte[] { 0x7F }));   // nobody answers there
    view = open();
    assertEquals(ITB3026BConstants.lex.getText("alarm_device_online_error"), find(view, BLabel.class).getText());
  }

  @Test
  public void autoRefreshCheckboxAndRateStartAndStopTheTimer() throws Exception
  {
    BTB3026BAlarmsView view = open();
    BCheckBox auto = find(view, BCheckBox.class);
    BTextField rate = find(view, BTextField.class);
    rate.setText("1");
    // Update applies a one-second rate, and the 1.5 s sleep lets at least one timed refresh pick
    // up the new alarm.
    button(view, "Update").click();
    set(5, 25, 1); set(2, 101, 35);
    Thread.sleep(1500);
    assertTrue(labels(view).contains("  Space Too Cold"));
    // This click turns auto refresh off and disables the rate field, so the cleared alarm is still
    // listed after the next wait.
    auto.click();
    assertFalse(rate.isEnabled());
    set(5, 25, 0);
    Thread.sleep(1500);
    assertTrue(labels(view).contains("  Space Too Cold"));
    // Clicking again starts the timer once more, and within half a second the stale row is gone.
    auto.click();
    Thread.sleep(500);
    assertFalse(labels(view).contains("  Space Too Cold"));
    view.deactivated();
  }

  @Test
  public void onlyAlarmsWhoseBinaryValueIsOneAreActiveWithTheirLimits() throws Exception
  {
    set(5, 0, 1); set(5, 24, 2); set(5, 30, 1); set(2, 101, 130); set(2, 15, 250);
    // Object 5:24 holds 2 and so is not active; the sort makes the comparison independent of the
    // manager's order.
    List<AlarmBean> active = AlarmsManger.getInstance().getActiveAlarmsList(tb);
    List<String> got = new ArrayList<String>();
    for (AlarmBean a : active) got.add(a.getError() + "|" + a.getLimit() + "|" + a.getValue());
    java.util.Collections.sort(got);
    assertEquals("[Space Sensor Failure|40-120 deg F or 5-50 deg C|130.0, Water Sensor Failure|-20 to 240 deg F or -20 to 120 deg C|250.0]", got.toString());
  }
}
