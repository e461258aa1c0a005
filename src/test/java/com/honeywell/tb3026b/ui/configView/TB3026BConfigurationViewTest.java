package com.honeywell.tb3026b.ui.configView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.job.BTB3026BBuildProxyPointsJob;
import com.tridium.sys.Nre;
import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BComplex;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BKeyEvent;

import org.junit.Before;
import org.junit.Test;

import com.honeywell.tb3026b.common.TB3026BCommonLib;
import standin.StationLauncher;

/** The configuration view opened on the station's TB3026B and worked as a user would. */
public class TB3026BConfigurationViewTest
{
  StationLauncher station;
  BTB3026B tb;
  BTB3026BConfigurationView view;

  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    tb = (BTB3026B)station.tb3026b;
    tb.setModified(false);
    // Resets shared static state so one test's unit setting or dialogs do not carry into the next.
    Nre.unitConversion = 0;
    BDialog.lastMessage = null;
    BDialog.lastError = null;
    // The first agent registered on the device is the configuration view.
    view = (BTB3026BConfigurationView)tb.getAgents(null).list()[0].getAgentType().getInstance();   // the first view
    view.loadValue(tb);
  }

  /** The user clears a text field and types the text. */
  static void type(BWidget fe, String text)
  {
    BTextField f = (BTextField)TB3026BCommonLib.findAssignableChildComponents(fe, BTextField.class)[0];
    // Clears the field and then types key by key, so the editor's key filtering applies.
    f.setText("");
    for (char c : text.toCharArray()) f.keyTyped(new BKeyEvent(f, c));
  }

  static void pick(BTB3026BEnumRadioEditor ed, int index)
  {
    ((BRadioButton)TB3026BCommonLib.findAssignableChildComponents(ed, BRadioButton.class)[index]).click();
  }

  /**
   * Each option pane keeps its drop-down in slot ldd1.
   */
  static BListDropDown option(BComplex pane, String name) { return (BListDropDown)((BComplex)pane.get(name)).get("ldd1"); }

  BListDropDown equipment() { return option(view.appSelectPane.mainPane, "option1"); }
  BListDropDown subOption(String name) { return option((BComplex)view.appSelectPane.getAppPane().get("topPane"), name); }
  String appLabel() { return ((BLabel)view.appSelectPane.statusPane.get(view.appSelectPane.appLabelProp)).getText(); }
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) throws Exception
  {
    java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return (T)f.get(o);
  }

  /**
   * Fan speed rows count as visible when the low speed demand editor's parent widget is visible.
   */
  boolean fanRowsVisible() throws Exception { return ((BWidget)field(view.fanDehumPane, "fanLowSpeedDemand")).getParentWidget().isVisible(); }

  static String text(BFloatFE fe) { return ((BTextField)fe.getContent()).getText(); }

  @Test
  public void loadEditSaveMarksDownloadThenBuildsProxyPoints() throws Exception
  {
    assertEquals(8, view.tabbedPane.getChildren(BTB3026BConfigLabelPane.class).length);
    assertEquals("70.0", text(view.zoneSetptsPane.occSptFE));
    type(view.zoneSetptsPane.occSptFE, "68.5");
    // Build Proxy Points stays disabled while there are unsaved edits.
    assertFalse(view.proxiesButton.isEnabled());
    assertEquals(70.0, tb.getAppConfig().getOccSpaceSpt(), 0);   // the view edits a copy
    view.saveButton.click();
    assertNull(BDialog.lastMessage);
    assertEquals(68.5, tb.getAppConfig().getOccSpaceSpt(), 0);   // as typed
    // Save marks the device as modified, which means it needs a download, and enables Build Proxy
    // Points.
    assertTrue(tb.getModified());
    assertTrue(view.proxiesButton.isEnabled());
    view.proxiesButton.click();
    BJob job = null;
    for (BJob j : station.jobs()) if (j instanceof BTB3026BBuildProxyPointsJob) job = j;
    StationLauncher.await(job);
    assertEquals(BJobState.success, job.getJobState());
  }

  @Test
  public void equipmentAndOptionsSetTheApplicationNumber() throws Exception
  {
    equipment().select(1);                        // air source heat pump
    assertEquals(0, view.getAppConfig().getAppSelection().getOrdinal());
    assertTrue(appLabel().endsWith(" 0"));
    subOption("option2").select(1);               // three-speed fan
    assertEquals(10, view.getAppConfig().getAppSelection().getOrdinal());
    subOption("option1").select(1);               // second stage locks the fan option to its first entry
    assertEquals(2, view.getAppConfig().getAppSelection().getOrdinal());
    assertFalse(subOption("option2").getList().isEnabled());
    assertEquals(0, subOption("option2").getSelectedIndex());
    equipment().select(4);                        // four-pipe fan coil
    assertEquals(8, view.getAppConfig().getAppSelection().getOrdinal());
    // Four-pipe fan coil sets occupied-on-comm-fail, and two-pipe clears it.
    assertTrue(view.getAppConfig().getOccupiedOnCommFail());
    equipment().select(3);                        // two-pipe fan coil
    assertEquals(13, view.getAppConfig().getAppSelection().getOrdinal());
    assertFalse(view.getAppConfig().getOccupiedOnCommFail());
    assertEquals(4, tb.getAppConfig().getAppSelection().getOrdinal());   // nothing saved yet
    tb.getAppConfig().setAppSelection(BTB3026BApplicationTypeEnum.app17FourPipeFcu);   // analog valve, floating economizer
    view.loadValue(tb);
    subOption("option4").select(0);               // an analog economizer with the analog valve matches no application
    assertTrue(appLabel().endsWith(" -1"));
  }

  @Test
  public void tabsAndGroupsFollowTheApplication() throws Exception
  {
    equipment().select(1);                        // app 0: heat pump, economizer, single-speed fan
    assertTrue(view.econPane.isVisible());
    assertTrue(view.heatCoolPane.comprPane.isVisible());
    assertTrue(view.heatCoolPane.revValvePane.isVisible());
    assertFalse(view.heatCoolPane.fcuPane.isVisible());
    assertFalse(fanRowsVisible());
    equipment().select(3);                        // app 13: two-pipe floating fan coil, three-speed fan
    assertFalse(view.econPane.isVisible());
    assertFalse(view.heatCoolPane.comprPane.isVisible());
    assertTrue(view.heatCoolPane.fcuPane.isVisible());
    assertTrue(view.heatCoolPane.auxPane.isVisible());
    assertTrue(fanRowsVisible());
  }

  @Test
  public void temperaturesShowInCelsiusAndSaveConverted() throws Exception
  {
    assertEquals("55.0", text(view.heatCoolPane.coolLckFE));
    pick(view.gdp.metricUnitsEditor, 1);
    assertTrue(view.getAppConfig().getMetricUnits());
    // 55 °F shows as (55 - 32) / 1.8 = 12.78, rounded to 12.8. 70 °F shows as 21.1.
    assertEquals("12.8", text(view.heatCoolPane.coolLckFE));
    assertEquals("21.1", text(view.zoneSetptsPane.occSptFE));
    type(view.heatCoolPane.coolLckFE, "10");
    view.saveButton.click();
    assertNull(BDialog.lastMessage);
    BTB3026BConfigProps saved = tb.getAppConfig();
    assertTrue(saved.getMetricUnits());
    assertEquals(10.0, saved.getCoolingLockoutTemp(), 0.01);
    // Saved in Celsius. The tolerance covers 70 °F = 21.11 °C against the 21.1 shown.
    assertEquals(21.1, saved.getOccSpaceSpt(), 0.06);
  }

  void assertSaveRefused(String message)
  {
    view.saveButton.click();
    assertEquals(message, BDialog.lastMessage);
    assertFalse(tb.getModified());
    // A refused save leaves the device untouched, with unoccupied heating still at 55.
    assertEquals(55.0, tb.getAppConfig().getUnocHtgSpt(), 0);
  }

  @Test
  public void saveRefusesBadValuesAndChangesNothing() throws Exception
  {
    equipment().select(3);                        // app 13 shows the fan speed demands
    type(view.zoneSetptsPane.unocHeatFE, "90");
    // Unoccupied heating above unoccupied cooling is refused, with a message built from both
    // fields' saveLexMsg.
    assertSaveRefused(view.zoneSetptsPane.unocHeatFE.get("saveLexMsg") + " > " + view.zoneSetptsPane.unocCoolFE.get("saveLexMsg"));
    type(view.zoneSetptsPane.unocHeatFE, "55");
    // A medium demand of 10 is below the low demand.
    type((BWidget)field(view.fanDehumPane, "fanMedSpeedDemand"), "10");
    assertSaveRefused("Fan Low Speed Demand < Medium Speed Demand < High Speed Demand");
    type((BWidget)field(view.fanDehumPane, "fanMedSpeedDemand"), "50");
    type(view.gdp.isuPinFE, "1234");
    ((BTextField)view.gdp.isuPinFE.textField).setText("12345");
    assertSaveRefused("PIN must be a number from 0 to 9999");
  }

  @Test
  public void saveIgnoresFanSpeedDemandsThatTheAppHides() throws Exception
  {
    tb.getAppConfig().setFanMedSpeedDemand(10);   // not between low and high, but app 4 has no fan speeds
    view.loadValue(tb);
    assertFalse(fanRowsVisible());
    type(view.zoneSetptsPane.occSptFE, "68.5");
    view.saveButton.click();
    assertNull(BDialog.lastMessage);
    assertEquals(68.5, tb.getAppConfig().getOccSpaceSpt(), 0);
    // A fan speed demand the app hides is saved unchanged and not checked.
    assertEquals(10, tb.getAppConfig().getFanMedSpeedDemand(), 0);
  }
}
