/*
 * Defines a frozen enum of nineteen application types with ordinals 0 through 18. Each int
 * constant is paired with one instance of the same ordinal, and the class adds make lookups by
 * ordinal or tag and a DEFAULT of ordinal 4. Several names share the same descriptive part and
 * differ only in their number, so the ordinal, not the name text, tells them apart. For example,
 * 6, 7, 8, 9 and 17 all end in FOUR_PIPE_FCU.
 */
package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTB3026BApplicationTypeEnum extends BFrozenEnum
{
	/**
	 * Each int constant equals the number embedded in its name, and the values run without gaps
	 * from 0 to 18. Adding a type means adding both an int constant and a matching instance below
	 * with a new ordinal.
	 */
	public static final int APP_0HEAT_PUMP_C1AUX_1  = 0;
	public static final int APP_1WSHEAT_PUMP_C1AUX_1  = 1;
	public static final int APP_2HEAT_PUMP_C1AUX_2  = 2;
	public static final int APP_3WSHEAT_PUMP_C1AUX_2  = 3;
	public static final int APP_4ACUNIT_C1H1  = 4;
	public static final int APP_5ACUNIT_C2H2  = 5;
	public static final int APP_6FOUR_PIPE_FCU  = 6;
	public static final int APP_7FOUR_PIPE_FCU  = 7;
	public static final int APP_8FOUR_PIPE_FCU  = 8;
	public static final int APP_9FOUR_PIPE_FCU  = 9;
	public static final int APP_10HEAT_PUMP_C1AUX_1  = 10;
	public static final int APP_11TWO_PIPE_FCU  = 11;
	public static final int APP_12TWO_PIPE_FCU  = 12;
	public static final int APP_13TWO_PIPE_FCU  = 13;
	public static final int APP_14TWO_PIPE_FCU  = 14;
	public static final int APP_15TWO_PIPE_FCU  = 15;
	public static final int APP_16TWO_PIPE_FCU  = 16;
	public static final int APP_17FOUR_PIPE_FCU  = 17;
	public static final int APP_18TWO_PIPE_FCU  = 18;

	/**
	 * Each instance passes its own int constant to the private constructor, so an instance's
	 * ordinal and the int field of the same name agree. These nineteen are the only values of this
	 * class, because nothing outside the class can call the constructor.
	 */
	public static final BTB3026BApplicationTypeEnum app0HeatPumpC1Aux1  = new BTB3026BApplicationTypeEnum(APP_0HEAT_PUMP_C1AUX_1 );
	public static final BTB3026BApplicationTypeEnum app1WSHeatPumpC1Aux1  = new BTB3026BApplicationTypeEnum(APP_1WSHEAT_PUMP_C1AUX_1 );
	public static final BTB3026BApplicationTypeEnum app2HeatPumpC1Aux2  = new BTB3026BApplicationTypeEnum(APP_2HEAT_PUMP_C1AUX_2 );
	public static final BTB3026BApplicationTypeEnum app3WSHeatPumpC1Aux2  = new BTB3026BApplicationTypeEnum(APP_3WSHEAT_PUMP_C1AUX_2 );
	public static final BTB3026BApplicationTypeEnum app4ACUnitC1H1  = new BTB3026BApplicationTypeEnum(APP_4ACUNIT_C1H1 );
	public static final BTB3026BApplicationTypeEnum app5ACUnitC2H2  = new BTB3026BApplicationTypeEnum(APP_5ACUNIT_C2H2 );
	public static final BTB3026BApplicationTypeEnum app6FourPipeFcu  = new BTB3026BApplicationTypeEnum(APP_6FOUR_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app7FourPipeFcu  = new BTB3026BApplicationTypeEnum(APP_7FOUR_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app8FourPipeFcu  = new BTB3026BApplicationTypeEnum(APP_8FOUR_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app9FourPipeFcu  = new BTB3026BApplicationTypeEnum(APP_9FOUR_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app10HeatPumpC1Aux1  = new BTB3026BApplicationTypeEnum(APP_10HEAT_PUMP_C1AUX_1 );
	public static final BTB3026BApplicationTypeEnum app11TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_11TWO_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app12TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_12TWO_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app13TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_13TWO_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app14TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_14TWO_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app15TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_15TWO_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app16TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_16TWO_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app17FourPipeFcu  = new BTB3026BApplicationTypeEnum(APP_17FOUR_PIPE_FCU );
	public static final BTB3026BApplicationTypeEnum app18TwoPipeFcu  = new BTB3026BApplicationTypeEnum(APP_18TWO_PIPE_FCU );

	/**
	 * TYPE is initialized after all nineteen instances, following Java's textual order for static
	 * fields.
	 */
	public static final Type TYPE = Sys.loadType(BTB3026BApplicationTypeEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BTB3026BApplicationTypeEnum make(final int ordinal)
	{
		// app0HeatPumpC1Aux1 only supplies the shared range. make(4) returns app4ACUnitC1H1, the
		// same value as DEFAULT, and make(17) returns app17FourPipeFcu.
		return (BTB3026BApplicationTypeEnum)app0HeatPumpC1Aux1.getRange().get(ordinal, false);
	}

	public static final BTB3026BApplicationTypeEnum make(final String tag)
	{
		// The String overload looks the value up by its tag in the same range instead of by
		// ordinal.
		return (BTB3026BApplicationTypeEnum)app0HeatPumpC1Aux1.getRange().get(tag);
	}

	// default value is "4"
	public static final BTB3026BApplicationTypeEnum DEFAULT = app4ACUnitC1H1;

	// Private constructor
	private BTB3026BApplicationTypeEnum(final int ordinal)
	{
		// The ordinal is handed to BFrozenEnum unchanged, and this class keeps no other instance
		// state.
		super(ordinal);
	}
}
