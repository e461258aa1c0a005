/*
 * Two-choice option value whose display names come from a lexicon entry that is split on commas
 * and cached per class on first use.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionAI0Enum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;

	public static final int REMOTE_SPACE_OR_STANDBY = 0;
	public static final int MOTION = 1;

	public static final TB3026BUIOptionAI0Enum remSpaceOrStandby = new TB3026BUIOptionAI0Enum(REMOTE_SPACE_OR_STANDBY);
	public static final TB3026BUIOptionAI0Enum motion = new TB3026BUIOptionAI0Enum(MOTION);

	/**
	 * Returns a new object on each call, so instances are compared with equals, which checks class
	 * and ordinal.
	 */
	public static TB3026BUIOptionAI0Enum make(int ordinal) {
		return new TB3026BUIOptionAI0Enum(ordinal);
	}

	private TB3026BUIOptionAI0Enum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionAI0Enum");
		return TAGS;
	}
}
