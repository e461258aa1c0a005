/*
 * Makes a field editor over a three-choice range built from the lexicon: BMS, space or OAT. The
 * starting ordinal comes from two flags.
 */
package com.honeywell.tb3026b.ui.configView.option;

import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class TB3026BBmsSpaceOatOption
{
    public static final int BMS = 0;
    public static final int SPACE = 1;
    public static final int OAT = 2;
    
    public static final BEnumRange RANGE = TB3026BUiCommonLib.makeEnumRangeFromLex("bmsSpaceOatOption.range");
    
    public static BWbFieldEditor makeFieldEditor(boolean space, boolean oat)
    {
        // space wins over oat. With space=true and oat=true the editor starts at SPACE, ordinal 1.
        // With both false it starts at BMS, ordinal 0.
        int x = BMS;
        if (space)
            x = SPACE;
        else if (oat)
            x = OAT;

        BDynamicEnum val = BDynamicEnum.make(x, RANGE);
        BWbFieldEditor e = BWbFieldEditor.makeFor(val);
        e.loadValue(val);
        return e;
    }
    
    private TB3026BBmsSpaceOatOption()
    {
    }

}
