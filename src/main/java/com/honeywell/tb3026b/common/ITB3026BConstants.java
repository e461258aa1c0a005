package com.honeywell.tb3026b.common;

import javax.baja.log.Log;
import javax.baja.util.Lexicon;

/**
 * Constants shared across the TB3026B module: its lexicon and its log.
 */
public interface ITB3026BConstants
{
    /** Name of this module. */
    static final String MODULE_NAME = "honeywellTB3026BWizard";

    /** The module lexicon. */
    static final Lexicon lex = Lexicon.make(MODULE_NAME);

    /** The module log. */
    static final Log log = Log.getLog(MODULE_NAME);
}
