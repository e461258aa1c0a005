/*
 * Two-choice option value whose positions 0 and 1 index into the names read from the lexicon.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionMotRemSpcEnum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	public static final int MOTION = 0;
	public static final int REMOTE_SPACE = 1;

	public static final TB3026BUIOptionMotRemSpcEnum motion = new TB3026BUIOptionMotRemSpcEnum(MOTION);
	public static final TB3026BUIOptionMotRemSpcEnum remoteSpace = new TB3026BUIOptionMotRemSpcEnum(REMOTE_SPACE);

	public static TB3026BUIOptionMotRemSpcEnum make(int ordinal) {
		return new TB3026BUIOptionMotRemSpcEnum(ordinal);
	}

	private TB3026BUIOptionMotRemSpcEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	/**
	 * After splitting, each name is trimmed, so spaces around the commas in the lexicon entry do
	 * not reach the list.
	 */
	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionMotRemSpcEnum");
		return TAGS;
	}

}
