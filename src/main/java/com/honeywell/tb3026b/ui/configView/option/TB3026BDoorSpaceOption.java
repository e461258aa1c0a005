/*
 * Makes a field editor that chooses between the door and space ordinals of a range built from the
 * lexicon, starting where the caller's flag says.
 */
package com.honeywell.tb3026b.ui.configView.option;

import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class TB3026BDoorSpaceOption
{
    public static final int DOOR = 0;
    public static final int SPACE = 1;
    
    public static final BEnumRange RANGE = TB3026BUiCommonLib.makeEnumRangeFromLex("doorSpaceOption.range");
    
    /**
     * true starts at SPACE, ordinal 1, and false starts at DOOR, ordinal 0.
     */
    public static BWbFieldEditor makeFieldEditor(boolean space)
    {
        BDynamicEnum val = BDynamicEnum.make(space ? SPACE : DOOR, RANGE);
        BWbFieldEditor e = BWbFieldEditor.makeFor(val);
        e.loadValue(val);
        return e;
    }
    
    private TB3026BDoorSpaceOption()
    {
    }
}
