/*
 * Option value with three choices whose ordinal indexes a comma-separated lexicon list; the base
 * class shows that list in drop-downs and in toString.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOption4POutsEnum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	/**
	 * These values must follow the order of the lexicon entries, since the ordinal is used as a
	 * list index.
	 */
	public static final int FLOATING = 0;
	public static final int TWO_POS = 1;
	public static final int ANALOG = 2;

	public static final TB3026BUIOption4POutsEnum floating = new TB3026BUIOption4POutsEnum(FLOATING);
	public static final TB3026BUIOption4POutsEnum twoPos = new TB3026BUIOption4POutsEnum(TWO_POS);
	public static final TB3026BUIOption4POutsEnum analog = new TB3026BUIOption4POutsEnum(ANALOG);

	public static TB3026BUIOption4POutsEnum make(int ordinal) {
		return new TB3026BUIOption4POutsEnum(ordinal);
	}

	private TB3026BUIOption4POutsEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOption4POutsEnum");
		return TAGS;
	}

}
