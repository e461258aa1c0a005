package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BBacnetConfigObjects;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;

import java.io.IOException;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Class for uploading from TB3026B module.
 */
public class BTB3026BUploadConfigJob
       extends BTB3026BUploadDownloadJobCommon
       implements ITB3026BConstants
{

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////
  
  /**
   * Get the <code>Type</code> instance for this class.
   */
  public Type getType() { return TYPE; }
  
  /** The <code>Type</code> instance for BTB3026BUploadConfigJob. */
  public static final Type TYPE = Sys.loadType(BTB3026BUploadConfigJob.class);

////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////   

    /**
     * Default constructor.
     */
    public BTB3026BUploadConfigJob()
    {
    }
   
    /** 
     * Constructs a BTB3026BUploadConfigJob instance.
     * @param target BTB3026B 
     */
    public BTB3026BUploadConfigJob(BTB3026B target)
    {
       super(target);
       setJobStartMessage("job.uploadStart");
       setJobEndMessage("job.uploadEnd");
       setJobDirectionMessage("job.upload");
    }
        
////////////////////////////////////////////////////////////////
// Transfer
////////////////////////////////////////////////////////////////

/**
 * Transfer
 *
 * @param props Config props from BTB3026BConfig.
 * @param objs BACnet Configuration objects dynamic slots.
 * @exception Exception If transfer can't be successfully completed.
 */
protected void transfer(BTB3026BConfigProps props, BTB3026BBacnetConfigObjects objs) 
   throws Exception
{
    // each config property is worth a max of 80 percent of progress
    double dwncfgProgressPercentPerParam =   80.0 / props.getPropertiesArray().length ;
    // Upload progress starts at 20 percent and spreads 80 percent over the properties array. For
    // example, 40 properties give 2.0 percent each.
    double currentPercent = 20.0;
    setProgress((int) currentPercent);
                     
    SlotCursor sc = getDevice().getAppConfig().getProperties();

    while(sc.next() && (!getCancelFlag()))
    {
        Slot slot = sc.slot();
        // Only frozen slots have a matching bacnet configuration object.
        if (!slot.isFrozen())
            continue;   // not an "interesting" slot
    
        String propName = slot.getName();
        BBacnetObjectIdentifier objId = (BBacnetObjectIdentifier) objs.get(propName);
        
        // A missing mapping aborts the upload. Properties already set keep their new values.
        if (objId == null)
           throw new BajaRuntimeException("Could not find matching bacnet " + 
              "configuration object for " + propName);
        String msg = lex.getText(getJobDirectionMessage())
                + " " + slot.getDefaultDisplayName(null) + " " + objId.toShortString();
        // One read per property, with no batching as on download.
        transfer(props, sc.property(), objId, msg);
        
        // increase percentage of progress
        currentPercent += dwncfgProgressPercentPerParam;
        setProgress((int) currentPercent);         
    }
}
   

private final void transfer(BTB3026BConfigProps props, Property prop, BBacnetObjectIdentifier objId, String msg) throws BacnetException, IOException
{        
   // copy the present value read from the device into the config property

   double value;
   // Every point is read as a double and converted below to the property's current type.
   value = getComm().readNumericPresentValue(objId);
    
   msg = msg + ", value '" + value + '\'';
   log().message(msg);
	       
	// now based on datatype, create bValue, which will be assigned into the
	// properties
	BValue bv = props.get(prop);
	if (bv instanceof BBoolean)
	{
		// Zero within 1e-8 gives false; any other value, including a negative one, gives true.
		boolean state = (Math.abs(value) < 1.0e-8) ? false : true;
		props.set(prop, BBoolean.make(state));
	}
	else if (bv instanceof BInteger)
	{
		// Rounds to the nearest integer, so 2.5 becomes 3 and -2.5 becomes -2.
		props.set(prop, BInteger.make((int) Math.round(value)));
	}
	else if (bv instanceof BDouble)
	{
		props.set(prop, BDouble.make(value));
	}
	else if (bv instanceof BFrozenEnum)
	{
		BFrozenEnum enumVal = (BFrozenEnum) bv;
          
		// The cast truncates the value toward zero before the ordinal lookup, so 3.9 becomes
		// ordinal 3.
		props.set(prop, enumVal.getRange().get((int) value, false));
	}
	else
	{
		// Any other property type aborts the upload.
		throw new BajaRuntimeException("Unexpected component type in transfer method: " + bv.getTypeDisplayName(null));
	}
}

/**
 * Upload needs no preparation on the device.
 */
protected void preTransfer(BTB3026BConfigProps props, BTB3026BBacnetConfigObjects objs) throws Exception
{	
}

/**
 * Upload leaves the device unchanged, so nothing is restored afterwards.
 */
protected void postTransfer(BTB3026BConfigProps props, BTB3026BBacnetConfigObjects objs) throws Exception
{
}
}
