/*
 * Two-choice option value backed by a cached, comma-separated lexicon list, which the base class
 * renders by ordinal.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionEconEnum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;

	public static final int ANALOG = 0;
	public static final int FLOATING = 1;

	/**
	 * A value made with an ordinal past the list length makes toString return an out-of-range
	 * message instead of a name.
	 */
	public static final TB3026BUIOptionEconEnum analog = new TB3026BUIOptionEconEnum(ANALOG);
	public static final TB3026BUIOptionEconEnum floating = new TB3026BUIOptionEconEnum(FLOATING);

	public static TB3026BUIOptionEconEnum make(int ordinal) {
		return new TB3026BUIOptionEconEnum(ordinal);
	}

	private TB3026BUIOptionEconEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionEconEnum");
		return TAGS;
	}
}
