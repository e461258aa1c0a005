/*
 * Tests the three numeric text fields by sending typed keys one at a time and by setting text
 * directly. The checks cover which keys are kept, how the text is completed, and how limit and
 * precision checks respond through isWithinRange and validateRange. The last test shows the
 * constructors that take limits apply them straight away.
 */
package com.honeywell.tb3026b.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.tb3026b.util.StepContainerException;

import javax.baja.ui.BTextField;
import javax.baja.ui.event.BKeyEvent;

import org.junit.Test;

/** The numeric text fields keep only what parses as their number and check it against their limits. */
public class TB3026BNumericTextFieldsTest
{
  /**
   * Sends one key event per character, as typing would, so the field's key filter sees each
   * character alone.
   */
  static void type(BTextField f, String keys) { for (char c : keys.toCharArray()) f.keyTyped(new BKeyEvent(f, c)); }

  @Test
  public void floatTextFieldDropsBadKeysAndChecksLimits() throws Exception
  {
    BFloatTextField f = new BFloatTextField("", 8);
    f.setLimitCheck(10f, 20f, "Stroke");
    f.setText("");
    type(f, "1x5f.");
    // Typing "1x5f." keeps "15.": the letters are dropped, and the trailing point becomes ".0".
    assertEquals("15.0", f.getText());          // x and f dropped, a trailing point completed
    assertTrue(f.isWithinRange());
    f.setText("25");
    assertFalse(f.isWithinRange());
    // validateRange throws StepContainerException, whose message gives the label, the value, the
    // limit it broke and the full range.
    try { f.validateRange(); fail(); }
    catch (StepContainerException e) { assertEquals("\"Stroke\" is 25 > 20.0. It must be within specified range [10.0, 20.0].", e.getMessage()); }
    f.clearLimitCheck();
    // With the limits cleared, the same 25 now passes.
    assertTrue(f.validateRange());
  }

  @Test
  public void tbFloatTextFieldChecksLimitsAndPrecision() throws Exception
  {
    BTBFloatTextField f = new BTBFloatTextField("", 8);
    f.setLimitCheck(0f, 5f, "Offset");
    f.setPrecisionCheck(1);
    f.setText("");
    type(f, "2.55");
    // Precision 1 refuses the second 5, so "2.55" stays "2.5" and the value read back is 2.5.
    assertEquals("2.5", f.getText());
    assertEquals(2.5f, f.getActualValue(), 0);
    assertTrue(f.isWithinRange());
    f.setText("-1");
    assertFalse(f.isWithinRange());
  }

  @Test
  public void integerTextFieldDropsBadKeysAndChecksLimits()
  {
    BIntegerTextField f = new BIntegerTextField("", 6);
    f.setLimitCheck(1, 9999, "PIN");
    f.setText("");
    type(f, "12.a3");
    assertEquals("123", f.getText());
    assertTrue(f.isWithinRange());
    f.setText("10000");
    assertFalse(f.isWithinRange());
    f.setText("");
    // Empty text becomes "0", which is below the lower limit of 1.
    assertEquals("0", f.getText());
    assertFalse(f.isWithinRange());
  }

  @Test
  public void fieldsMadeWithLimitsCheckThem() throws Exception
  {
    BFloatTextField f = new BFloatTextField(10f, 20f, "Stroke");
    f.setText("15");
    assertTrue(f.isWithinRange());
    f.setText("5");
    try { f.validateRange(); fail(); }
    catch (StepContainerException e) { assertEquals("\"Stroke\" is 5 < 10.0. It must be within specified range [10.0, 20.0].", e.getMessage()); }
    BTBFloatTextField t = new BTBFloatTextField(0f, 5f, "Offset");
    t.setText("2.5");
    assertTrue(t.isWithinRange());
    t.setText("6");
    assertFalse(t.isWithinRange());
    // The integer field's limit constructor takes float bounds.
    BIntegerTextField i = new BIntegerTextField(1f, 9999f, "PIN");
    i.setText("123");
    assertTrue(i.isWithinRange());
    i.setText("10000");
    assertFalse(i.isWithinRange());
  }
}
