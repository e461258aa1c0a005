/*
 * Five-choice option value; the chosen position is stored as an ordinal and turned into text
 * through a comma-separated lexicon entry that is parsed once and shared by all instances of the
 * class.
 */
package com.honeywell.tb3026b.ui.enums;

public class TB3026BUIOptionEqTypeEnum extends TB3026BUIOptionEnum {

	static String TAGS[] = null;
	/**
	 * These ordinals double as indexes into the lexicon list, so the entry must give its five
	 * names in this same order; for example FOUR_PIPE_FCU, 4, selects the fifth name.
	 */
	public static final int AHU = 0;
	public static final int AIR_SOURCE_HP = 1;
	public static final int WATER_SOURCE_HP = 2;
	public static final int TWO_PIPE_FCU = 3;
	public static final int FOUR_PIPE_FCU = 4;

	public static final TB3026BUIOptionEqTypeEnum ahu = new TB3026BUIOptionEqTypeEnum(AHU);
	public static final TB3026BUIOptionEqTypeEnum airSourceHP = new TB3026BUIOptionEqTypeEnum(AIR_SOURCE_HP);
	public static final TB3026BUIOptionEqTypeEnum waterSourceHP = new TB3026BUIOptionEqTypeEnum(WATER_SOURCE_HP);
	public static final TB3026BUIOptionEqTypeEnum twoPipeFCU = new TB3026BUIOptionEqTypeEnum(TWO_PIPE_FCU);
	public static final TB3026BUIOptionEqTypeEnum fourPipeFCU = new TB3026BUIOptionEqTypeEnum(FOUR_PIPE_FCU);

	public static TB3026BUIOptionEqTypeEnum make(int ordinal) {
		return new TB3026BUIOptionEqTypeEnum(ordinal);
	}

	private TB3026BUIOptionEqTypeEnum(int ordinal) {
		setTheOrdinal(ordinal);
	}

	String[] getTags() {
		if (TAGS == null)
			TAGS = getLexTags("enum.UIOptionEqTypeEnum");
		return TAGS;
	}
}
