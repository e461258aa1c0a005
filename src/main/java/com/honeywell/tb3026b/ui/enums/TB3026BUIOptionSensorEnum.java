/*
 * Three-choice option value stored as an ordinal and shown through a cached lexicon list that the
 * base class loads into drop-downs.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionSensorEnum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	/**
	 * The order here must match the lexicon entry, as CHANGEOVER, 2, picks the third
	 * comma-separated name.
	 */
	public static final int REMOTE_SPACE = 0;
	public static final int MAIN_DOOR = 1;
	public static final int CHANGEOVER = 2;

	public static final TB3026BUIOptionSensorEnum remoteSpace = new TB3026BUIOptionSensorEnum(REMOTE_SPACE);
	public static final TB3026BUIOptionSensorEnum mainDoor = new TB3026BUIOptionSensorEnum(MAIN_DOOR);
	public static final TB3026BUIOptionSensorEnum changeover = new TB3026BUIOptionSensorEnum(CHANGEOVER);

	public static TB3026BUIOptionSensorEnum make(int ordinal) {
		return new TB3026BUIOptionSensorEnum(ordinal);
	}

	private TB3026BUIOptionSensorEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionSensorEnum");
		return TAGS;
	}
}
