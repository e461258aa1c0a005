/*
 * Defines a frozen enum of three modes with ordinals 0 through 2, with make lookups by ordinal or
 * tag and a DEFAULT of floating, ordinal 2. DEFAULT is declared with the BEnum type, so code that
 * reads it gets a BEnum and must cast it to use it as this class.
 */
package com.honeywell.tb3026b.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTB3026B4PVlvModeEnum extends BFrozenEnum
{
	public static final int TWO_POS = 0;
	public static final int ANALOG = 1;
	public static final int FLOATING = 2;

	public static final BTB3026B4PVlvModeEnum twoPos = new BTB3026B4PVlvModeEnum(TWO_POS);
	public static final BTB3026B4PVlvModeEnum analog = new BTB3026B4PVlvModeEnum(ANALOG);
	public static final BTB3026B4PVlvModeEnum floating = new BTB3026B4PVlvModeEnum(FLOATING);

	public static final Type TYPE = Sys.loadType(BTB3026B4PVlvModeEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026B4PVlvModeEnum make(final int ordinal)
	{
		// The range is reached through twoPos, but it is the same range for all three values.
		// make(2) returns floating, the same value as DEFAULT.
		return (BTB3026B4PVlvModeEnum)twoPos.getRange().get(ordinal, false);
	}

	public static final BTB3026B4PVlvModeEnum make(final String tag)
	{
		return (BTB3026B4PVlvModeEnum)twoPos.getRange().get(tag);
	}

	// default value is "2"
	public static final BEnum DEFAULT = floating;

	// Private constructor
	private BTB3026B4PVlvModeEnum(final int ordinal)
	{
		super(ordinal);
	}
}
