package com.honeywell.tb3026b.device.time;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.job.BHoneywellTimeReadJob;

import javax.baja.bacnet.BacnetException;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;

public class BHoneywellTimeSyncManager extends BComponent implements ITB3026BConstants
{
	/**
	 * Invoking these actions runs doReadDateTime and doGetStationTimeZone through Niagara's
	 * do-prefix naming, so a rename must change both names together. The empty BVector is the
	 * default argument.
	 */
	public static final Action readDateTime = newAction(4, new BVector(), null);
	public static final Action getStationTimeZone = newAction(4, null);
	public static final Type TYPE = Sys.loadType(BHoneywellTimeSyncManager.class);

	public BOrd readDateTime(BVector args) { return (BOrd)invoke(readDateTime, args, null); }
	public BTimeZone getStationTimeZone() { return (BTimeZone)invoke(getStationTimeZone, null, null); }

	
	@Override
	public Type getType() {
		return TYPE;
		
	}
	
	public static final String TIME_DATA = "timeData";
	
	/**
	 * Submit the job for reading date/time from the device
	 * @param args BVector
	 * @return BOrd job BOrd
	 * @throws BacnetException
	 */
	public BOrd doReadDateTime(final BVector args) throws BacnetException
	{
		// This returns as soon as the job is submitted; the ord locates the job, not the value
		// read from the device.
		return new BHoneywellTimeReadJob(this,args).submit(null);
	}

	/**
	 * Returns the station's local time zone.
	 * 
	 * @return BTimeZone time zone
	 */
	public BTimeZone doGetStationTimeZone()
	{
		// This is the station host's zone, not a zone read from the device.
		return BTimeZone.getLocal();
	}

}
