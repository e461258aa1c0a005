/*
 * Defines a frozen enum of three valve modes whose ordinals run 1 to 3, with no value for 0. It
 * has make lookups by ordinal or tag, and DEFAULT is set to onOff, ordinal 1.
 */
package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTB3026B2PVlvModeEnum extends BFrozenEnum
{
	public static final int ON_OFF = 1;
	public static final int ANALOG_TO_BINARY = 2;
	public static final int THERMAL_VALVE = 3;

	public static final BTB3026B2PVlvModeEnum onOff = new BTB3026B2PVlvModeEnum(ON_OFF);
	public static final BTB3026B2PVlvModeEnum analogToBinary = new BTB3026B2PVlvModeEnum(ANALOG_TO_BINARY);
	public static final BTB3026B2PVlvModeEnum thermalValve = new BTB3026B2PVlvModeEnum(THERMAL_VALVE);


	public static final Type TYPE = Sys.loadType(BTB3026B2PVlvModeEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026B2PVlvModeEnum make(final int ordinal)
	{
		// Because the declared ordinals start at 1, make(0) names no constant of this class.
		// make(1) returns onOff, the same value as DEFAULT, and make(3) returns thermalValve.
		return (BTB3026B2PVlvModeEnum)onOff.getRange().get(ordinal, false);
	}

	public static final BTB3026B2PVlvModeEnum make(final String tag)
	{
		return (BTB3026B2PVlvModeEnum)onOff.getRange().get(tag);
	}

	// default value is "1"
	public static final BTB3026B2PVlvModeEnum DEFAULT = onOff;

	// Private constructor
	private BTB3026B2PVlvModeEnum(final int ordinal)
	{
		super(ordinal);
	}
}
