/*
 * Two-choice option value whose names come from a cached lexicon list indexed by ordinal.
 */
package com.honeywell.tb3026b.ui.enums;

/**
 * Control Type of FCU Valve
 *
 */

public class TB3026BUIOptionFcuValveEnum extends TB3026BUIOptionEnum {

	/**
	 * Static cache filled by getTags on its first call and shared by every instance, so the
	 * lexicon is read once per class.
	 */
	static String TAGS[] = null;
	public static final int ON_OFF = 0;
	public static final int ANA_BIN_OUT = 1;

	public static final TB3026BUIOptionFcuValveEnum onOff = new TB3026BUIOptionFcuValveEnum(ON_OFF);
	public static final TB3026BUIOptionFcuValveEnum anaBinOut = new TB3026BUIOptionFcuValveEnum(ANA_BIN_OUT);

	public static TB3026BUIOptionFcuValveEnum make(int ordinal) {
		return new TB3026BUIOptionFcuValveEnum(ordinal);
	}

	private TB3026BUIOptionFcuValveEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionFcuValveEnum");
		return TAGS;
	}

}
