/*
 * Makes a radio-button editor over a range built from the lexicon for system access, with ordinals
 * SYS_HIDE, SYS_UNOC and SYS_OFF, starting at an ordinal the caller passes.
 */
package com.honeywell.tb3026b.ui.configView.option;

import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BEnumRadioEditor;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

public class TB3026BSystemAccessOption
{
    public static final BEnumRange RANGE = TB3026BUiCommonLib.makeEnumRangeFromLex("schedOptions.occ.system.range");

    public static final int SYS_HIDE = 0;
    public static final int SYS_UNOC = 1;
    public static final int SYS_OFF = 2;
    
    /**
     * val becomes the ordinal unchanged. Callers should pass one of the three constants above so
     * it stays within the range.
     */
    public static BTB3026BEnumRadioEditor makeFieldEditor(int val)
    {
        BDynamicEnum dval = BDynamicEnum.make(val, RANGE);
        BTB3026BEnumRadioEditor e = new BTB3026BEnumRadioEditor(dval);
        return e;
    }
    
    private TB3026BSystemAccessOption()
    {
    }
}
