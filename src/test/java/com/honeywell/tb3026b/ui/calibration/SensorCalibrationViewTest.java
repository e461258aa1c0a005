/*
 * Drives the sensor calibration view the way a user would, on the StationLauncher's TB3026B.
 * Sensor readings and offsets are first written into the launcher's device as BACnet reals. The
 * test then edits the view's float fields, clicks Calibrate or Refresh, and reads the offsets back
 * from the device. The helpers find labels, buttons and fields anywhere under the view, so the
 * tests depend on layout order: the first field belongs to Space Temperature and the second to
 * Humidity. Refusals are seen through the static BDialog.lastMessage.
 */
package com.honeywell.tb3026b.ui.calibration;

import static org.junit.Assert.*;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.BTBFloatTextField;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;

import org.junit.Before;
import org.junit.Test;

import standin.StationLauncher;

/** The sensor calibration view opened on the launcher's TB3026B, with sensor values set on the simulated device. */
public class SensorCalibrationViewTest
{
  StationLauncher station;
  BTB3026B tb;

  /**
   * Each test gets a new launcher. BDialog.lastMessage is static, so it is cleared here; otherwise
   * a message from an earlier test could satisfy this test's assertions.
   */
  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    tb = (BTB3026B)station.tb3026b;
    tb.setModified(false);
    BDialog.lastMessage = null;
  }

  /**
   * Encodes v as a BACnet real and stores it as property 85 of object type 2 at the given
   * instance, with no array index (-1). The tests treat 104 and 105 as the temperature and
   * humidity readings, and 138 and 139 as their offsets.
   */
  void set(int instance, double v) throws Exception
  {
    AsnOutputStream out = new AsnOutputStream();
    out.writeReal(v);
    station.device.set(BBacnetObjectIdentifier.make(2, instance), 85, -1, out.toByteArray());
  }

  /**
   * Reads the same property back and decodes it with readReal, so the result is a float. Values
   * produced by arithmetic are therefore compared with a tolerance.
   */
  float get(int instance) throws Exception
  {
    return AsnInputStream.make(station.device.readProperty(BBacnetObjectIdentifier.make(2, instance), 85, -1)).readReal();
  }

  BTB3026BSensorCalibrationView open() throws Exception
  {
    return (BTB3026BSensorCalibrationView)station.openView("TB3026BSensorCalibrationView");   // as Workbench opens it
  }

  /**
   * Collects every component under w that is assignable to cls, in the order the library returns
   * them, and casts each one. fields(view).get(0) and get(1) rely on that order.
   */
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

  /**
   * Gives null when no button has exactly this text, so a renamed button turns into a
   * NullPointerException at click().
   */
  static BButton button(BComponent w, String text)
  {
    for (BButton b : all(w, BButton.class)) if (text.equals(b.getText())) return b;
    return null;
  }

  List<BTBFloatTextField> fields(BComponent view) { return all(view, BTBFloatTextField.class); }

  /**
   * Looks the key up in the module lexicon, so assertions compare against the same text the view
   * shows.
   */
  static String text(String key) { return ITB3026BConstants.lex.getText(key); }

  @Test
  public void calibrateWritesTheNewOffsetAndRefreshReadsAgain() throws Exception
  {
    set(104, 72.5); set(138, 1); set(105, 40); set(139, 0);
    BTB3026BSensorCalibrationView view = open();
    // The range labels carry the offset limits that the next test checks: 4 either way for
    // temperature and 5 either way for humidity.
    assertTrue(labels(view).toString(), labels(view).containsAll(java.util.Arrays.asList("Space Temperature", "72.500000", "1.000000", "\u0394\u00b0F [-4.0 - 4.0]", "Humidity", "% [-5.0 - 5.0]")));
    fields(view).get(0).setText("73.5");
    button(view, "Calibrate").click();
    assertEquals(2.0, get(138), 1e-4);          // (73.5 - 72.5) + 1
    assertEquals(0.0, get(139), 0);             // humidity left as it was
    set(104, 75);
    // Refresh reads the device again. Both the reading label and the field take the new 75, and
    // the offset label shows the 2 that Calibrate wrote.
    button(view, "Refresh").click();
    assertTrue(labels(view).containsAll(java.util.Arrays.asList("75.000000", "2.000000")));
    assertEquals("75.000000", fields(view).get(0).getText());
  }

  @Test
  public void offsetPastItsRangeIsRefusedAndAFieldThatDoesNotParseIsReported() throws Exception
  {
    set(104, 72.5); set(138, 1); set(105, 40); set(139, 0);
    BTB3026BSensorCalibrationView view = open();
    fields(view).get(0).setText("75.6");        // offset 4.1 F
    // The new offset is the entered value minus the reading plus the old offset: 75.6 - 72.5 + 1 =
    // 4.1. That is past 4, so the view shows the out-of-range message and writes nothing.
    button(view, "Calibrate").click();
    assertEquals(text("sensor.calibration.OffsetValueOutOfRange"), BDialog.lastMessage);
    assertEquals(1.0, get(138), 0);
    fields(view).get(0).setText("75.5");        // offset 4 F: the limit itself
    fields(view).get(1).setText("45.5");        // offset 5.5 %RH
    // Temperature sits exactly at 4, which is allowed, but humidity is 45.5 - 40 + 0 = 5.5. The
    // whole calibration is refused, so the valid temperature offset is not written either.
    button(view, "Calibrate").click();
    assertEquals(text("sensor.calibration.OffsetValueOutOfRange"), BDialog.lastMessage);
    assertEquals(1.0, get(138), 0);             // nothing written
    fields(view).get(0).setText("abc");
    fields(view).get(1).setText("45");
    // A field that does not parse fails only its own row, and the message names that row through
    // the {0} placeholder. Humidity, at 45 - 40 = 5, the limit itself, is still written.
    button(view, "Calibrate").click();
    assertEquals(text("sensor.calibration.failed.to.calibrate").replace("{0}", "Space Temperature"), BDialog.lastMessage);
    assertEquals(5.0, get(139), 1e-4);
    assertEquals(1.0, get(138), 0);
  }

  @Test
  public void commaDecimalLocaleStillShowsAndCalibratesWithAPoint() throws Exception
  {
    java.util.Locale old = java.util.Locale.getDefault();
    // Germany's decimal separator is a comma. The finally block restores the old default so later
    // tests keep their locale.
    java.util.Locale.setDefault(java.util.Locale.GERMANY);
    try
    {
      set(104, 72.5); set(138, 1); set(105, 40); set(139, 0);
      BTB3026BSensorCalibrationView view = open();
      // Values are still shown with a point. Calibrating with the unchanged text parses it back,
      // so 72.5 - 72.5 + 1 leaves the offset at 1.
      assertEquals("72.500000", fields(view).get(0).getText());
      button(view, "Calibrate").click();
      assertNull(BDialog.lastMessage);             // no sensor reported as failed
      assertEquals(1.0, get(138), 1e-4);
    }
    finally
    {
      java.util.Locale.setDefault(old);
    }
  }

  @Test
  public void metricUnitsShowCelsiusAndLimitTheOffsetToFourFahrenheitDegrees() throws Exception
  {
    // With metric units the device offset stays in Fahrenheit degrees: 1.8 is shown as 1.0 °C, and
    // the limit of 4 °F shows as 2.2 °C.
    tb.getAppConfig().setMetricUnits(true);
    set(104, 22); set(138, 1.8); set(105, 40); set(139, 0);
    BTB3026BSensorCalibrationView view = open();
    assertTrue(labels(view).toString(), labels(view).containsAll(java.util.Arrays.asList("22.000000", "\u00b0C", "1.000000", "\u0394\u00b0C [-2.2 - 2.2]")));
    fields(view).get(0).setText("24.3");        // 3.3 C delta = 5.94 F
    // The new offset is 24.3 - 22 + 1.0 = 3.3 °C, which times 1.8 is 5.94 °F. That is over 4, so
    // it is refused and 1.8 stays.
    button(view, "Calibrate").click();
    assertEquals(text("sensor.calibration.OffsetValueOutOfRange"), BDialog.lastMessage);
    assertEquals(1.8, get(138), 1e-4);
    fields(view).get(0).setText("23.2");        // 2.2 C delta = 3.96 F
    button(view, "Calibrate").click();
    // Here 23.2 - 22 + 1.0 = 2.2 °C is within the limit, and it is written as 2.2 × 1.8 = 3.96 °F.
    assertEquals(3.96, get(138), 1e-3);
  }

  @Test
  public void rowsFollowTheConfiguredApplicationAndSensors() throws Exception
  {
    set(103, 50); set(140, 2);
    // The same manager is asked again after each configuration change, so each
    // getSensorCalibrationBeans call must reflect the settings current at that moment.
    CalibrationManager m = CalibrationManager.getInstance(tb);
    assertEquals("[Space Temperature, Humidity]", rows(m));                       // application 0: economizer
    tb.getAppConfig().setAppSelection(BTB3026BApplicationTypeEnum.make(2));
    assertEquals("[Space Temperature]", rows(m));
    tb.getAppConfig().setEnableAI0Sensor(true);
    assertEquals("[Space Temperature, Outdoor Air Temperature]", rows(m));
    // The bean array has fixed slots, with outdoor air in slot 2. The 50 stored at instance 103
    // plus the offset 2 at instance 140 gives 52.
    assertEquals(52f, m.getSensorCalibrationBeans()[2].getActualValue().getValue(), 1e-4);   // OAT read plus its offset
    tb.getAppConfig().setEnableRemSpcSensor(true);
    assertEquals("[Space Temperature]", rows(m));
  }

  /**
   * Unused slots in the bean array are null and are skipped, so only the rows present are named,
   * in slot order.
   */
  static String rows(CalibrationManager m)
  {
    List<String> l = new ArrayList<String>();
    for (BTB3026BSensorCalibrationBean b : m.getSensorCalibrationBeans()) if (b != null) l.add(b.getSensorName().getValue());
    return l.toString();
  }
}
