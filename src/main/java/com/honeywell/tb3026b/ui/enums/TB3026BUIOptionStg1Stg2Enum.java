/*
 * Two-choice option value whose ordinal maps to a name in a comma-separated lexicon entry, cached
 * after the first read.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionStg1Stg2Enum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	public static final int SINGLE_STAGE = 0;
	public static final int TWO_STAGES = 1;

	public static final TB3026BUIOptionStg1Stg2Enum singleStage = new TB3026BUIOptionStg1Stg2Enum(SINGLE_STAGE);
	public static final TB3026BUIOptionStg1Stg2Enum twoStages = new TB3026BUIOptionStg1Stg2Enum(TWO_STAGES);

	/**
	 * Equal ordinals give equal objects under equals and hashCode, so a value built here matches
	 * the preset constant with the same ordinal.
	 */
	public static TB3026BUIOptionStg1Stg2Enum make(int ordinal) {
		return new TB3026BUIOptionStg1Stg2Enum(ordinal);
	}

	private TB3026BUIOptionStg1Stg2Enum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionStg1Stg2Enum");
		return TAGS;
	}

}
