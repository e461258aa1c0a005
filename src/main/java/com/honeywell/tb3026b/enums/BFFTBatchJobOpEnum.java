/*
 * Defines a frozen enum of three operations with ordinals 0 through 2, with make lookups by
 * ordinal or by tag and a DEFAULT of ordinal 0, downloadConfiguration.
 */
package com.honeywell.tb3026b.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFFTBatchJobOpEnum extends BFrozenEnum
{
	public static final int DOWNLOAD_CONFIGURATION = 0;
	public static final int UPLOAD_CONFIGURATION = 1;
	public static final int SET_OUTPUTS_TO_AUTO_JOB = 2;

	public static final BFFTBatchJobOpEnum downloadConfiguration = new BFFTBatchJobOpEnum(DOWNLOAD_CONFIGURATION);
	public static final BFFTBatchJobOpEnum uploadConfiguration = new BFFTBatchJobOpEnum(UPLOAD_CONFIGURATION);
	public static final BFFTBatchJobOpEnum setOutputsToAutoJob = new BFFTBatchJobOpEnum(SET_OUTPUTS_TO_AUTO_JOB);

	public static final Type TYPE = Sys.loadType(BFFTBatchJobOpEnum.class);

	/**
	 * Returns the dynamic type of this instance 
	 * @return Type
	 */
	@Override
	public final Type getType()
	{
		return TYPE;
	}

	public static final BFFTBatchJobOpEnum make(final int ordinal)
	{
		// Calling getRange() on any constant gives the range shared by all three values, so
		// downloadConfiguration serves only as the handle. The result is cast back to this class;
		// for example, make(2) returns setOutputsToAutoJob.
		return (BFFTBatchJobOpEnum)downloadConfiguration.getRange().get(ordinal, false);
	}

	public static final BFFTBatchJobOpEnum make(final String tag)
	{
		// The String overload looks the value up by its tag in that same shared range instead of
		// by ordinal.
		return (BFFTBatchJobOpEnum)downloadConfiguration.getRange().get(tag);
	}

	// default value is "0"
	public static final BFFTBatchJobOpEnum DEFAULT = downloadConfiguration;

	// Private constructor
	private BFFTBatchJobOpEnum(final int ordinal)
	{
		super(ordinal);
	}
}
