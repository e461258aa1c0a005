package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Number of schedule periods a day of a TB3026B's internal schedule (analog value 129).
 */
public final class BTB3026BSchedPeriodsEnum extends BFrozenEnum
{
	public static final int TWO = 2;
	public static final int FOUR = 4;

	public static final BTB3026BSchedPeriodsEnum two = new BTB3026BSchedPeriodsEnum(TWO);
	public static final BTB3026BSchedPeriodsEnum four = new BTB3026BSchedPeriodsEnum(FOUR);

	public static final Type TYPE = Sys.loadType(BTB3026BSchedPeriodsEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026BSchedPeriodsEnum make(final int ordinal)
	{
		return (BTB3026BSchedPeriodsEnum)two.getRange().get(ordinal, false);
	}

	public static final BTB3026BSchedPeriodsEnum make(final String tag)
	{
		return (BTB3026BSchedPeriodsEnum)two.getRange().get(tag);
	}

	public static final BTB3026BSchedPeriodsEnum DEFAULT = four;

	// Private constructor
	private BTB3026BSchedPeriodsEnum(final int ordinal)
	{
		super(ordinal);
	}
}
