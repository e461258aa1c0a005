/*
 * Builds each configuration-view editor straight from a value, with no device or station. It
 * drives the editors through the pick and type helpers shared with TB3026BConfigurationViewTest.
 * It then checks the resulting value, text and modified state, including how read-only, clearing
 * and linked drop-downs behave.
 */
package com.honeywell.tb3026b.ui.configView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.honeywell.tb3026b.enums.BTB3026BKeypadLockEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.option.BTB3026BFloatingOption;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BInteger;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.BWbPlugin;

import org.junit.Test;

/** The config view's own field editors, worked as a user would. */
public class TB3026BFieldEditorsTest
{
  @Test
  public void enumRadioEditorClickSelectsAndMarksModified()
  {
    BTB3026BEnumRadioEditor ed = new BTB3026BEnumRadioEditor(BTB3026BKeypadLockEnum.make(0));
    BWbPlugin listener = new BWbPlugin();
    // Links the editor's pluginModified topic to the plugin's setModified action, so a user pick
    // marks the plugin as modified.
    listener.linkTo(ed, BWbPlugin.pluginModified, BWbPlugin.setModified);
    assertEquals(0, ed.getOrdinal());
    TB3026BConfigurationViewTest.pick(ed, 2);
    assertEquals(2, ed.getOrdinal());
    assertTrue(listener.isModified());
    ed.setReadOnly(true);
    // Once the editor is read-only, a pick is ignored and the ordinal stays at 2.
    TB3026BConfigurationViewTest.pick(ed, 1);
    assertEquals(2, ed.getOrdinal());
  }

  @Test
  public void pinCodeEditorPadsFiltersAndClears() throws Exception
  {
    BTB3026BPinCodeFE fe = new BTB3026BPinCodeFE();
    // Zero means no PIN: the text shows 0000 and the field is disabled. Any other value is
    // zero-padded to four digits and ticks the checkbox.
    fe.loadValue(BInteger.make(0));
    assertEquals("0000", fe.textField.getText());
    assertFalse(fe.textField.isEnabled());
    fe.loadValue(BInteger.make(42));
    assertEquals("0042", fe.textField.getText());
    assertTrue(fe.checkBox.isSelected());
    TB3026BConfigurationViewTest.type(fe, "9a87654");
    assertEquals("9876", fe.textField.getText());          // digits only, four at most
    assertTrue(fe.isModified());
    assertEquals(BInteger.make(9876), fe.saveValue());
    fe.checkBox.click();                                   // PIN no longer required
    // Unticking the checkbox resets the text to 0000, and the editor then saves 0 rather than the
    // typed 9876.
    assertEquals("0000", fe.textField.getText());
    assertEquals(BInteger.make(0), fe.saveValue());
  }

  @Test
  public void floatingOptionKeepsOpenAndCloseInStep()
  {
    // A value of 3.0 starts as not floating and 90.0 as floating. Selecting an index in either
    // drop-down moves the other one to the same index, so the two never disagree.
    BTB3026BFloatingOption opt = new BTB3026BFloatingOption(3.0, "floatHeatOption");
    assertFalse(opt.isFloating());
    ((BListDropDown)opt.getCloseEditor().getContent()).select(1);
    assertTrue(opt.isFloating());
    assertEquals(1, ((BListDropDown)opt.getOpenEditor().getContent()).getSelectedIndex());
    ((BListDropDown)opt.getOpenEditor().getContent()).select(0);
    assertFalse(opt.isFloating());
    assertEquals(0, ((BListDropDown)opt.getCloseEditor().getContent()).getSelectedIndex());
    assertTrue(new BTB3026BFloatingOption(90.0, "floatHeatOption").isFloating());
  }

  @Test
  public void enumDropDownListsItsTagsAndSelectsItsOrdinal()
  {
    BEnumRange range = BEnumRange.make(new int[] { 1, 5, 7 }, new String[] { "low", "mid", "high" });
    // The drop-down lists the range's tags in order and selects by position rather than ordinal.
    // Ordinal 5 is the second tag, so the selected index is 1.
    BListDropDown dd = TB3026BUiCommonLib.lddBuilder(BDynamicEnum.make(5, range));
    assertArrayEquals(new Object[] { "low", "mid", "high" }, dd.getList().getItems());
    assertEquals(1, dd.getSelectedIndex());
  }
}
