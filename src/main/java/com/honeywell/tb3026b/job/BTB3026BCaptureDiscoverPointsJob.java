/*
 * Runs the standard BACnet point discovery, then rebuilds each discovered analog, binary or
 * multi-state object as a BTB3026BDiscoveryPoint, reads its facets and point table from the
 * device, and encodes the set into a temporary .bog file in the station home. run drives the
 * order: super.run fills this job's children with BDiscoveryPoint entries, loadDiscoveredPoints
 * filters and converts them into a folder, the capture loop fills each point, then saveToFile
 * writes the folder. Cancellation is cooperative: doCancel sets cancelFlag, which run checks after
 * each capture step.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.data.BTB3026BDiscoveryPoint;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;

import java.io.File;
import java.io.IOException;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.io.ValueDocEncoder;
import javax.baja.job.BJobState;
import javax.baja.job.JobCancelException;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BUnrestrictedFolder;

public class BTB3026BCaptureDiscoverPointsJob
	extends BBacnetDiscoverPointsJob
	implements ITB3026BConstants
{
	public static final Type TYPE = Sys.loadType(BTB3026BCaptureDiscoverPointsJob.class);
	public Type getType() { return TYPE; }

	/**
	 * Descriptions starting with this prefix are replaced with an empty string when points are
	 * loaded.
	 */
	static final String BAD_DESCRIPTION = "Property:Unknown";

	// object type constants
	static final int ANALOG_INPUT = 0;
	static final int ANALOG_OUTPUT = 1;
	static final int ANALOG_VALUE = 2;
	static final int BINARY_INPUT = 3;
	static final int BINARY_OUTPUT = 4;
	static final int BINARY_VALUE = 5;
	static final int MULTI_STATE_INPUT = 13;
	static final int MULTI_STATE_OUTPUT = 14;
	static final int MULTI_STATE_VALUE = 19;
	
	
	/**
	 * Volatile because doCancel runs on another thread than run, and the loop must see the write.
	 */
	volatile boolean cancelFlag;

	/**
	 * Default constructor
	 */
	public BTB3026BCaptureDiscoverPointsJob()
	{
		cancelFlag = false;
	}

	/**
	 * Constructor using the device's point extension
	 */
	public BTB3026BCaptureDiscoverPointsJob(BBacnetPointDeviceExt point)
	{
		super(point);

		cancelFlag = false;
	}

	/**
	 * Cancel job by setting flag.
	 */
	public void doCancel(Context cx)
	{
		cancelFlag = true;

		// Only marks the state; run notices the flag at its next check and throws
		// JobCancelException itself.
		setJobState(BJobState.canceling);
	}

	/**
	 * Override superclass to collect facets and point tables from BACnet.
	 */
	public void run(Context cx)
		throws Exception
	{
		super.run(cx);

		// reload discovery points as BTB3026BDiscoveryPoints
		
		BUnrestrictedFolder tempFolder = loadDiscoveredPoints();

		// The loop spreads the last 80 progress units over the points from a base of 20; with 40
		// points each step adds 2.0, ending at 100.
		double startingProgress = 20.0;
		double segment = 80.0;
		
		BTB3026BDiscoveryPoint[] discoveryPoints = (BTB3026BDiscoveryPoint[] )
			tempFolder.getChildren(BTB3026BDiscoveryPoint.class);
		
		// With no supported points this divides by zero to infinity, but the loop body never runs,
		// so the value is unused.
		double partialProgress = segment / discoveryPoints.length;
		double nextProgress = startingProgress;
		
		for (int i = 0; i < discoveryPoints.length; i++)
		{
			BTB3026BDiscoveryPoint dPoint = discoveryPoints[i];

			// Capture facets for current object
			captureFacets(dPoint);
			
			if (cancelFlag) break;
			
			captureTable(dPoint);
			
			if (cancelFlag) break;
			
			nextProgress += partialProgress;
			
			setProgress((int) Math.round(nextProgress));
			
			Thread.sleep(50); // hopefully this flushes out the cancel if it has happened
		}

		// Checked after the loop so a cancelled job never reaches saveToFile.
		if (cancelFlag) throw new JobCancelException();

		// store to a temporary file
		
		saveToFile(tempFolder);
	}

	/**
	 * loads existing discovery points.
	 */
	private final BUnrestrictedFolder loadDiscoveredPoints()
	{
		// load existing discovered points
		BUnrestrictedFolder tempFolder = new BUnrestrictedFolder();
		
		BDiscoveryPoint[] oldDiscoveryPoints = (BDiscoveryPoint[]) getChildren(BDiscoveryPoint.class);

		for (int i = 0; i < oldDiscoveryPoints.length; i++)
		{
			BDiscoveryPoint currentPoint = oldDiscoveryPoints[i];
			
			// Types outside the nine listed in isSupportedObjectType are dropped and never
			// captured.
			if (!isSupportedObjectType(currentPoint.getObjectId())) continue;
			
			BTB3026BDiscoveryPoint newPoint = BTB3026BDiscoveryPoint.make(currentPoint);

			if (newPoint.getDescription().startsWith(BAD_DESCRIPTION)) newPoint.setDescription("");
			
			// Keeps the original child name, so each converted point sits under the same name as
			// its source.
			tempFolder.add(oldDiscoveryPoints[i].getName(), newPoint);
		}
		
		return tempFolder;
	}

	/**
	 * Checks whether the object type is one this job captures.
	 */
	private final boolean isSupportedObjectType(BBacnetObjectIdentifier objId)
	{
		// restrict to list of object types we care about
		
		switch (objId.getObjectType())
		{
			case ANALOG_INPUT:
			case ANALOG_OUTPUT:
			case ANALOG_VALUE:
			case BINARY_INPUT:
			case BINARY_OUTPUT:
			case BINARY_VALUE:
			case MULTI_STATE_INPUT:
			case MULTI_STATE_OUTPUT:
			case MULTI_STATE_VALUE:
				return true;
				
			default: return false;
		}
	}
	
	/**
	 * save to a file.
	 */
	private final void saveToFile(BUnrestrictedFolder tempFolder)
		throws IOException
	{
		// createTempFile adds a unique part to the name, so each run writes a new file rather than
		// replacing an earlier one.
		File file= File.createTempFile("capture", ".bog", Sys.getStationHome());
		
    	ValueDocEncoder encoder = new ValueDocEncoder(file);
    	try
    	{
    		encoder.comment("Capture executed on " + BAbsTime.now().toString());
    		encoder.encodeDocument(tempFolder);
    	}
    	finally
    	{
    		// Closing in finally releases the file even when encoding throws.
    		encoder.close();
    	}
    	
    	log().success("Output file saved to " + file.getPath());
	}

	/**
	 * Capture facets for parm object
	 */
	public void captureFacets(BTB3026BDiscoveryPoint dPoint)
	{
		log().message("Capturing facets for " + dPoint.getObjectName());

		BFacets f = null;

		// Try reading the facets from the BACnet

		try
		{
			f = doDiscoverFacets(dPoint.getObjectId());
		} catch (Exception ex)
		{
			log.trace("Caught exception on capture facets for " +
				dPoint.getObjectName(), ex);

			// A failed read is stored as BFacets.NULL, so every point still gets its facets set.
			f = BFacets.NULL;
		}

		if (f == null) f = BFacets.NULL;

		dPoint.setDiscoveredFacets(f);
	}

	/**
	 * Capture the point table for parm object
	 */
	public void captureTable(BTB3026BDiscoveryPoint dPoint)
	{
		log().message("Capturing point table for " + dPoint.getObjectName());

		try
		{
			dPoint.setDiscoveredPointTable(doDiscover(dPoint));
		} catch (Exception ex)
		{
			// A failed table read is only traced and leaves the point's table as it was; the loop
			// continues.
			log.trace("Caught exception on capture facets for " +
				dPoint.getObjectName(), ex);
		}
	}
}
