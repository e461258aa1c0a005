/*
 * Makes a field editor that chooses between the BMS and motion-sensor ordinals of a lexicon-built
 * range, starting at the choice given by the caller.
 */
package com.honeywell.tb3026b.ui.configView.option;

import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class TB3026BBmsMotionSensorOption
{
    public static final int BMS = 0;
    public static final int MOTION_SENSOR = 1;
    
    public static final BEnumRange RANGE = TB3026BUiCommonLib.makeEnumRangeFromLex("bmsMotionSensorOption.range");
    
    /**
     * true starts at BMS, ordinal 0, and false starts at MOTION_SENSOR, ordinal 1.
     */
    public static BWbFieldEditor makeFieldEditor(boolean bms)
    {
        BDynamicEnum val = BDynamicEnum.make(bms ? BMS : MOTION_SENSOR, RANGE);
        BWbFieldEditor e = BWbFieldEditor.makeFor(val);
        e.loadValue(val);
        return e;
    }
    
    private TB3026BBmsMotionSensorOption()
    {
    }
}
