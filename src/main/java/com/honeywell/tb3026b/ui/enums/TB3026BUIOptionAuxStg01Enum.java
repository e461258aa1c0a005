/*
 * Option value with two choices; its ordinal selects an entry in a lexicon-backed list used for
 * display and drop-down selection.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionAuxStg01Enum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	public static final int NO_AUX_HT = 0;
	public static final int AUX_HT_1STG = 1;

	public static final TB3026BUIOptionAuxStg01Enum noAuxHt = new TB3026BUIOptionAuxStg01Enum(NO_AUX_HT);
	public static final TB3026BUIOptionAuxStg01Enum auxHt1Stg = new TB3026BUIOptionAuxStg01Enum(AUX_HT_1STG);

	public static TB3026BUIOptionAuxStg01Enum make(int ordinal) {
		return new TB3026BUIOptionAuxStg01Enum(ordinal);
	}

	private TB3026BUIOptionAuxStg01Enum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		// The list is loaded only once, and a missing lexicon key throws BajaRuntimeException here
		// instead of returning null.
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionAuxStg01Enum");
		return TAGS;
	}

}
