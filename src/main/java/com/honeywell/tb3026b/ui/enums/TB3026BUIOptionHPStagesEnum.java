/*
 * Two-choice option value mapped to display text through a comma-separated lexicon entry that is
 * read once and cached.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionHPStagesEnum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;

	public static final int DX_1AUX_1 = 0;
	public static final int DX_1AUX_2 = 1;

	public static final TB3026BUIOptionHPStagesEnum dx1Aux1 = new TB3026BUIOptionHPStagesEnum(DX_1AUX_1);
	public static final TB3026BUIOptionHPStagesEnum dx1Aux2 = new TB3026BUIOptionHPStagesEnum(DX_1AUX_2);

	/**
	 * Builds a new object each time; refreshList then selects the list index equal to this
	 * ordinal.
	 */
	public static TB3026BUIOptionHPStagesEnum make(int ordinal) {
		return new TB3026BUIOptionHPStagesEnum(ordinal);
	}

	private TB3026BUIOptionHPStagesEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionHPStagesEnum");
		return TAGS;
	}

}
