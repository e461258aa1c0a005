/*
 * Frozen enum for the keypad lockout, with ordinals 0 unlocked, 1 partially locked and 2 locked;
 * unlocked is also the default. Both make methods look the value up in the range of the unlocked
 * constant, which BFrozenEnum builds from all three constants of this class.
 */
package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Keypad lockout of a TB3026B (analog value 128).
 */
public final class BTB3026BKeypadLockEnum extends BFrozenEnum
{
	public static final int UNLOCKED = 0;
	public static final int PARTIALLY_LOCKED = 1;
	public static final int LOCKED = 2;

	public static final BTB3026BKeypadLockEnum unlocked = new BTB3026BKeypadLockEnum(UNLOCKED);
	public static final BTB3026BKeypadLockEnum partiallyLocked = new BTB3026BKeypadLockEnum(PARTIALLY_LOCKED);
	public static final BTB3026BKeypadLockEnum locked = new BTB3026BKeypadLockEnum(LOCKED);

	public static final Type TYPE = Sys.loadType(BTB3026BKeypadLockEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026BKeypadLockEnum make(final int ordinal)
	{
		return (BTB3026BKeypadLockEnum)unlocked.getRange().get(ordinal, false);
	}

	public static final BTB3026BKeypadLockEnum make(final String tag)
	{
		// The tag is the field name that BFrozenEnum gives the constant, so partially locked is
		// looked up as partiallyLocked.
		return (BTB3026BKeypadLockEnum)unlocked.getRange().get(tag);
	}

	public static final BTB3026BKeypadLockEnum DEFAULT = unlocked;

	// Private constructor
	private BTB3026BKeypadLockEnum(final int ordinal)
	{
		super(ordinal);
	}
}
