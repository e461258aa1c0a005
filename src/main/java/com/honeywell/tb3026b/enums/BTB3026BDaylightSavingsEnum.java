package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Daylight savings of a TB3026B's clock: any ordinal other than disabled turns the device object's daylight savings status on.
 */
public final class BTB3026BDaylightSavingsEnum extends BFrozenEnum
{
	public static final int DISABLED = 0;
	public static final int ENABLED = 1;

	public static final BTB3026BDaylightSavingsEnum disabled = new BTB3026BDaylightSavingsEnum(DISABLED);
	public static final BTB3026BDaylightSavingsEnum enabled = new BTB3026BDaylightSavingsEnum(ENABLED);

	public static final Type TYPE = Sys.loadType(BTB3026BDaylightSavingsEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026BDaylightSavingsEnum make(final int ordinal)
	{
		return (BTB3026BDaylightSavingsEnum)disabled.getRange().get(ordinal, false);
	}

	public static final BTB3026BDaylightSavingsEnum make(final String tag)
	{
		return (BTB3026BDaylightSavingsEnum)disabled.getRange().get(tag);
	}

	public static final BTB3026BDaylightSavingsEnum DEFAULT = enabled;

	// Private constructor
	private BTB3026BDaylightSavingsEnum(final int ordinal)
	{
		super(ordinal);
	}
}
