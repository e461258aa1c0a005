/*
 * Helper routines for the wizard jobs: loading a prepared set of discovery points from a bundled
 * bog file for offline discovery, checking that a live BACnet device reports the expected vendor
 * and model, and checking that a device is reachable. Each check reports failure by throwing a
 * runtime exception with lexicon text, and returns normally on success. getOfflineFileOrd picks
 * the file from the device's unit setting, and loadObjectsFromBog decodes that file and returns
 * its discovery-point children.
 */
package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.data.BTB3026BDiscoveryPoint;
import com.honeywell.tb3026b.device.BTB3026B;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.io.ValueDocDecoder;
import javax.baja.job.BJob;
import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.LocalizableRuntimeException;

public class JobUtil implements ITB3026BConstants
{
	////////////////////////////////////////////////////////////////
	// Offline Discovery
	////////////////////////////////////////////////////////////////

	public static BTB3026BDiscoveryPoint[] loadObjectsFromBog(BTB3026B tb, BSimpleJob job)
	throws Exception
	{
		BOrd bog = getOfflineFileOrd(tb);
		job.log().message((lex.getText("odJob.fileUsed")) + ' ' + bog.toString());
		ValueDocDecoder decoder = new ValueDocDecoder(bog);
		// Decodes the whole bog document and casts the top-level value to BComponent, so a file
		// whose root is not a component fails here with a ClassCastException.
		BComponent container = (BComponent) decoder.decodeDocument(true);
		// Only direct children of type BTB3026BDiscoveryPoint are returned; other children in the
		// file are not included.
		return (BTB3026BDiscoveryPoint[]) container.getChildren(BTB3026BDiscoveryPoint.class);
	}

    private static final BOrd getOfflineFileOrd(BTB3026B tb)
    {
    	String file = "module://honeywellTB3026BWizard/offlineDiscovery/";

    	// Metric units select the SI file and any other setting selects the US file; both files
    	// sit in the same module folder.
    	if(tb.getAppConfig().getMetricUnits())
    		file = file + TB3026BFF_SI_FILE;
    	else
    		file = file + TB3026BFF_US_FILE;

    	return BOrd.make(file);
    }

	static final String TB3026BFF_US_FILE = "TB3026BFF_US.bog";
	static final String TB3026BFF_SI_FILE = "TB3026BFF_SI.bog";

	public static void onlineDeviceModelCheck(BTB3026B target, BJob job)
	{
		int bacVendorId;
		String deviceModeName;
		try
		{
			job.log().message("Reading vendor identifier and device model name");
			// Both properties are read from the device before the cached values are used, so a
			// failed read aborts with the vendor-id read error instead of checking stale values.
			BBacnetDeviceObject deviceObject = target.getConfig().getDeviceObject();
			deviceObject.readProperty(BBacnetDeviceObject.vendorIdentifier);
			deviceObject.readProperty(BBacnetDeviceObject.modelName);
			bacVendorId = deviceObject.getVendorIdentifier().getInt();
			deviceModeName = deviceObject.getModelName();
			job.log().message("Device model name: " + deviceModeName);
		}
		catch(BacnetException e)
		{
			throw new BajaRuntimeException(lex.getText("job.vendor.id.read.fail"));
		}
		// expected BACnet vendor identifier
		if(17 != bacVendorId)
			throw new BajaRuntimeException(lex.getText("job.vendorIdError"));
		else
		if(!"TB3026B".equalsIgnoreCase(deviceModeName))
			throw new BajaRuntimeException(lex.getText("job.modelNameError"));
	}

    /**
     * Stops at the first failed test and throws a lexicon exception. The tests are: a bad status,
     * a negative object id, a missing or default address, a network number of zero or less, a
     * default MAC, an address type of 0, or a failed ping.
     */
    public static void isDeviceOnline(BBacnetDevice dev)
    {
    	checkDeviceState(dev);

		if(dev.getObjectId().getId() < 0)
			throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.offline");

		BBacnetAddress ip;
		if((ip = dev.getAddress()) == null)
			throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.offline");

		if(ip.equals(BBacnetAddress.DEFAULT) || ip.getNetworkNumber() <= 0)
			throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.offline");

		if(BBacnetOctetString.DEFAULT.equals(ip.getMacAddress()) ||
			ip.getAddressType() == 0)
				throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.offline");

    	try
        {
            // Any exception from the ping is reported as the device being offline.
            dev.doPing();
        }
        catch(Exception e)
        {
        	throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.offline");
        }

       	// Status is checked again after the ping, so a status change seen after the ping is also
       	// reported.
       	checkDeviceState(dev);
    }

	/**
	 * When several flags are set, disabled is reported ahead of down, and down ahead of fault.
	 */
	private static final void checkDeviceState(BBacnetDevice dev)
	{
		if(dev.getStatus().isDisabled())
			throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.isDisabled");
		else
		if(dev.getStatus().isDown())
			throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.isDown");
		else
    	if(dev.getStatus().isFault())
    		throw new LocalizableRuntimeException("honeywellTB3026BWizard", "job.device.isFault");
	}
}
