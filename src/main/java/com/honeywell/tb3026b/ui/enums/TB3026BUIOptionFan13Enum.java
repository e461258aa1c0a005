/*
 * Two-choice option value displayed through a lexicon list that is split on commas and cached in a
 * static array.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionFan13Enum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	public static final int SINGLE_SPEED = 0;
	public static final int THREE_SPEED = 1;

	/**
	 * Preset constants for the two positions; make can still build values with any other ordinal.
	 */
	public static final TB3026BUIOptionFan13Enum singleSpeed =  new TB3026BUIOptionFan13Enum(SINGLE_SPEED);
	public static final TB3026BUIOptionFan13Enum threeSpeed =  new TB3026BUIOptionFan13Enum(THREE_SPEED);

	public static TB3026BUIOptionFan13Enum make(int ordinal) {
		return new TB3026BUIOptionFan13Enum(ordinal);
	}

	private TB3026BUIOptionFan13Enum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionFan13Enum");
		return TAGS;
	}
}
