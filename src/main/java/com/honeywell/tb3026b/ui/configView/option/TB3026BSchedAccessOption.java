/*
 * Makes a radio-button editor over a range built from the lexicon for schedule access, with
 * ordinals NONE, VIEW and EDIT, starting at an ordinal the caller passes.
 */
package com.honeywell.tb3026b.ui.configView.option;

import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BEnumRadioEditor;

import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;

public class TB3026BSchedAccessOption
{
    public static final BEnumRange RANGE = TB3026BUiCommonLib.makeEnumRangeFromLex("schedOptions.display.schedAccess.range");

    public static final int NONE = 0;
    public static final int VIEW = 1;
    public static final int EDIT = 2;
    
    /**
     * val is used as the ordinal without any check. The starting value goes to the editor's
     * constructor instead of a separate load.
     */
    public static BTB3026BEnumRadioEditor makeFieldEditor(int val)
    {
        BDynamicEnum dval = BDynamicEnum.make(val, RANGE);
        BTB3026BEnumRadioEditor e = new BTB3026BEnumRadioEditor(dval);
        return e;
    }
    
    private TB3026BSchedAccessOption()
    {
    }
}
