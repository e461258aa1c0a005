package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Fan configuration of a TB3026B (analog value 17; the common default value is 1, auto).
 */
public final class BTB3026BFanCfgEnum extends BFrozenEnum
{
	public static final int AUTO = 1;
	public static final int CYCLE = 2;
	public static final int ON = 3;

	public static final BTB3026BFanCfgEnum auto = new BTB3026BFanCfgEnum(AUTO);
	public static final BTB3026BFanCfgEnum cycle = new BTB3026BFanCfgEnum(CYCLE);
	public static final BTB3026BFanCfgEnum on = new BTB3026BFanCfgEnum(ON);

	public static final Type TYPE = Sys.loadType(BTB3026BFanCfgEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026BFanCfgEnum make(final int ordinal)
	{
		return (BTB3026BFanCfgEnum)auto.getRange().get(ordinal, false);
	}

	public static final BTB3026BFanCfgEnum make(final String tag)
	{
		return (BTB3026BFanCfgEnum)auto.getRange().get(tag);
	}

	public static final BTB3026BFanCfgEnum DEFAULT = auto;

	// Private constructor
	private BTB3026BFanCfgEnum(final int ordinal)
	{
		super(ordinal);
	}
}
