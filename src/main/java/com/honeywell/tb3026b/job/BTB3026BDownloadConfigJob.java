package com.honeywell.tb3026b.job;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BBacnetConfigObjects;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.device.defaults.DefaultValuesFactory;

import java.util.Iterator;
import java.util.Map;

import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Class for downloading a configuration to a TB3026B module.  Default values
 * are written first, then every frozen slot of the application config is
 * written to its matching bacnet configuration object in batches.
 */
public class BTB3026BDownloadConfigJob 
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
  
  /** The <code>Type</code> instance for BTB3026BDownloadConfigJob. */
  public static final Type TYPE = Sys.loadType(BTB3026BDownloadConfigJob.class);

    /** maximum number of values sent to the device in one write **/
    private static final int DOWNLOAD_BATCH_LIMIT = 20;

    /** this is the name of the property associated with the device object **/
    private static final String DLS_PROP_NAME = "daylightSavingsStatus";
    
    /** remember the starting state of outputs so we can put it back at end **/
    boolean originalOutputsEnabled;



////////////////////////////////////////////////////////////////
// Constructors
////////////////////////////////////////////////////////////////   

    /**
     * Default constructor.
     */
    public BTB3026BDownloadConfigJob()
    {
       // Outputs count as disabled until preTransfer reads the real state from the device.
       originalOutputsEnabled = false;
    }
      
    /** 
     * Constructs a BTB3026BDownloadConfigJob instance (used for doing downloads to the device).
     * @param target BTB3026B 
     */
    public BTB3026BDownloadConfigJob(BTB3026B target)
    {
       super(target);
       originalOutputsEnabled = false;
       setJobStartMessage("job.downloadStart");
       setJobEndMessage("job.downloadEnd");
       setJobDirectionMessage("job.download");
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
	// each config property is worth a max of 70 percent of progress
	double dwncfgProgressPercentPerParam = 70.0 / props.getPropertiesArray().length;
      
    // Transfer progress starts at 20 percent and adds up to 70 more. For example, 35 properties
    // give 2.0 percent each, so the bar ends at 90. The step is based on the length of the
    // properties array, not on the frozen slots actually visited.
    double currentPercent = 20.0;
	setProgress((int) currentPercent);
        
    int cmdCount = 0;
    BVector bVect =  new BVector();
      
	SlotCursor sc = getDevice().getAppConfig().getProperties();
	// A cancel stops collecting values, but whatever is already in the vector is still sent by the
	// write after the loop.
	while(sc.next() && (!getCancelFlag()))
	{
		Slot slot = sc.slot();
		// Only frozen slots have a matching bacnet configuration object. Dynamic slots are skipped
		// and add no progress.
		if (!slot.isFrozen())
			continue;   // not an "interesting" slot
		String propName = slot.getName();
		BBacnetObjectIdentifier objId = (BBacnetObjectIdentifier) objs.get(propName);
        
		// A missing mapping aborts the download. Batches already written stay on the device.
		if (objId == null)
		{
			throw new BajaRuntimeException("Could not find matching bacnet configuration object for " + propName);
		}
		String msg = lex.getText(getJobDirectionMessage()) + " " + slot.getDefaultDisplayName(null) + " " + objId.toShortString();
		// The cursor walks the app config, but the value is read from props using the same
		// Property.
		BValue bv = props.get(sc.property());
                
        BObjectBean obb = new BObjectBean();
        obb.setObjType(objId.getObjectType());
        obb.setObjInstance(objId.getInstanceNumber());
        obb.setObjValue(bv);
        bVect.add(null, obb);
              
		msg = msg + ", value '" + bv + '\'';
		log().message(msg);
		
		// increase percentage of progress
        currentPercent += dwncfgProgressPercentPerParam;
        setProgress((int) currentPercent);
		
		//collect 20 points at a time and send it to the module
		cmdCount++;
		
        // Values are sent in batches of 20. The counter and vector are reset after each write so
        // no value is sent twice. For example, 45 values go out as 20, 20, then 5 after the loop.
        if(cmdCount >= DOWNLOAD_BATCH_LIMIT)  //need to update the device after 20 points
        {
           getDevice().writeMultiplePropertyValues(bVect);                  
           cmdCount = 0;
           bVect.removeAll();
        }       
	}
        // Sends the last partial batch. This runs even when the vector is empty, such as with
        // exactly 40 values.
        getDevice().writeMultiplePropertyValues(bVect);          
}
    
/**
 * Prior to transfer, disable the outputs if they are enabled, write the
 * daylight savings status to the device object and write the default
 * configuration values.
 *
 * @param props Config props from BTB3026BConfig.
 * @param objs BACnet Configuration objects dynamic slots.
 * @exception Exception If not able to write to the device.
 */
protected void preTransfer(BTB3026BConfigProps props, BTB3026BBacnetConfigObjects objs) throws Exception
{		
    double presentValue = getComm().readNumericPresentValue(objs.getOutputsEnabled());
    boolean deviceValue = false;
    
    // The outputs-enabled value comes back as a number. Only a value within 1e-8 of 1.0 counts as
    // enabled; anything else is treated as disabled.
    if(Math.abs(presentValue - 1.0) < 1e-8)
    	deviceValue = true;
    // Kept so postTransfer turns the outputs back on only if they were on before the download.
    originalOutputsEnabled = deviceValue;

    if (originalOutputsEnabled == true)
    {
    	log().message(lex.getText("job.setDisabled"));
    	getComm().writeNumericPresentValue(0.0, objs.getOutputsEnabled());
    	// Waits one second after disabling the outputs before any further write.
    	Thread.sleep(1000);
    }
    
    // clear analog value 127 before the daylight savings status is written
    getComm().writeNumericPresentValue(0.0, BBacnetObjectIdentifier.make(2, 127));
    
    
    BBacnetDeviceObject devObj = getDevice().getConfig().getDeviceObject();
    // Ordinal 0 writes false; any other ordinal writes true.
    boolean dlsStatus = (getDevice().getAppConfig().getDaylightSavings().getOrdinal() != 0);
    
    // The property is dynamic on the device object, so it is added on first use and updated after
    // that.
    if (devObj.get(DLS_PROP_NAME) == null)
    {
    	devObj.add(DLS_PROP_NAME, BBoolean.make(dlsStatus));
    }
    else
    {
    	devObj.set(DLS_PROP_NAME, BBoolean.make(dlsStatus));
    }
    
    // object type 8 (device), property 24, no array index
    getComm().writeProperty(BBoolean.make(dlsStatus), 0, 8, devObj.getObjectId().getInstanceNumber(), 
          24, -1); 
    log().message(lex.getText("job.download.device.dls"));
    
    //write all of the default values out before we setup TB3026B values
    writeDefaultConfiguration(props);
}

/**
 * Writes the common default values, then the default values of the
 * application type that has been configured.
 *
 * @param props BTB3026BConfigProps object holding the application selection.
 */
private final void writeDefaultConfiguration(BTB3026BConfigProps props)
{
    int cmdCount = 0;
    BVector bVect =  new BVector();

    // The application default set is chosen by the application selection ordinal.
    log().message(lex.getText("job.download.default.value") + " application " + props.getAppSelection().getOrdinal());
    
    DefaultValuesFactory valuesFactory = DefaultValuesFactory.getInstance();
    Map commValues = valuesFactory.getCommonObjectsWithDefaultValues();
     
    //transfer common default values
    //write the data in batches of 20 or less and not the whole thing at once
    
    double devWritePercent = 20.0;
    int batchlimit = DOWNLOAD_BATCH_LIMIT;
    // An empty map gives an infinite step, but then the loop body never runs, so the step is never
    // used.
    int commvaluesSize = commValues.size();
    // the common values are worth a max of 20 percent of progress
    double dwncfgProgressPercentPerParam =   devWritePercent / (commvaluesSize) ;
    // Common defaults move progress from 15 to at most 35, and application defaults from 35 to at
    // most 50. For example, 40 common values give 0.5 percent each.
    double currentPercent = 15.0;
    setProgress((int) currentPercent);
                 
    Iterator iter = commValues.keySet().iterator();
    while (iter.hasNext() && (!getCancelFlag()))
    {  
       // Keys are object identifiers and values are BValues. Values are written in whatever order
       // the map iterates.
       BBacnetObjectIdentifier objId = (BBacnetObjectIdentifier) iter.next(); // key of map is BBOI
       BValue value = (BValue) commValues.get(objId);

       BObjectBean obb = new BObjectBean();
       obb.setObjType(objId.getObjectType());
       obb.setObjInstance(objId.getInstanceNumber());
       obb.setObjValue(value);
       
       bVect.add(null, obb);
       String msg = lex.getText("job.download.default.value") + ' ' + objId.toShortString() + ", value '" + value + '\'';
       log().message(msg);
		
	   // increase percentage of progress
       currentPercent += dwncfgProgressPercentPerParam;
       setProgress((int) currentPercent);
	
	   //collect 20 points at a time and send it to the module
       cmdCount++;
       
       if(cmdCount >= batchlimit)  //need to update the device after 20 points
       {
          getDevice().writeMultiplePropertyValues(bVect);
          cmdCount = 0;
          bVect.removeAll();
       }              
   }
    
   // Sends the last partial batch of common values. The vector is not cleared here.
   getDevice().writeMultiplePropertyValues(bVect);

   int appType = props.getAppSelection().getOrdinal();
   
   
   Map appValues = valuesFactory.getObjectsWithDefaultValues(appType);
   // No default set exists for this ordinal. This is only logged, and the download goes on without
   // application defaults.
   if (appValues == null)
		log().message("unsupported application type configured");     

   else
   {
    // transfer default values per application
	double devWriteAppPercent = 15.0;
	batchlimit = DOWNLOAD_BATCH_LIMIT;
	commvaluesSize = appValues.size();
   // the application values are worth a max of 15 percent of progress
    dwncfgProgressPercentPerParam =   devWriteAppPercent / (commvaluesSize) ;
    currentPercent = 35.0;
    setProgress((int) currentPercent);
                 
    cmdCount = 0;
    // Needed because the vector still holds the common values written above. Without this they
    // would be sent again with the first application batch.
    bVect.removeAll();
    
    
    Iterator iterApp = appValues.keySet().iterator(); 
    
    // If the job was canceled during the common values, this loop collects nothing and only an
    // empty write follows.
    while (iterApp.hasNext() && (!getCancelFlag()))
    {
    	BBacnetObjectIdentifier objId = (BBacnetObjectIdentifier) iterApp.next(); // key of map is BBOI
        BValue value = (BValue) appValues.get(objId);
        
        BObjectBean obb = new BObjectBean();
        obb.setObjType(objId.getObjectType());
        obb.setObjInstance(objId.getInstanceNumber());
        obb.setObjValue(value);
        
        bVect.add(null, obb);
        String msg = lex.getText("job.download.default.value") + ' ' + objId.toShortString() + ", value '" + value + '\'';
        log().message(msg);
		
 		// increase percentage of progress
        currentPercent += dwncfgProgressPercentPerParam;
        setProgress((int) currentPercent);
		
        //collect 20 points at a time and send it to the module
		cmdCount++;
		
        if(cmdCount >= batchlimit)  //need to update the device after 20 points
        {
           getDevice().writeMultiplePropertyValues(bVect);           
           cmdCount = 0;
           bVect.removeAll();
        }               
    }
    
    getDevice().writeMultiplePropertyValues(bVect); 
   }      
}

    
/**
 * After transfer, re-enable the outputs if they were enabled before,
 * write the device name to the device object and set the outputs
 * back to auto.
 *
 * @param props Config props from BTB3026BConfig.
 * @param objs BACnet Configuration objects dynamic slots.
 * @exception Exception If not able to write to the device.
 */
protected void postTransfer(BTB3026BConfigProps props, BTB3026BBacnetConfigObjects objs) 
   throws Exception
{
	  // The flag is set in preTransfer. If the outputs started out disabled, they are left
	  // disabled.
	  if(originalOutputsEnabled == true)
	  {
		 // now operate the outputs again
	     log().message(lex.getText("job.setEnabled"));
	     getComm().writeNumericPresentValue(1.0, objs.getOutputsEnabled());
	  }

	  BBacnetDeviceObject devObj = getDevice().getConfig().getDeviceObject();
      // The local device object name is set first so the following write sends the station's
      // device name.
      devObj.setObjectName(getDevice().getName());
      
	  devObj.writeProperty(BBacnetDeviceObject.objectName);
	  
      log().message(lex.getText("job.download.deviec.name"));
      // Runs last, after outputs and name have been handled.
      clearOverrides();    
}

/**
 * Set all outputs of the device back to auto.
 */
private final void clearOverrides()
{
   log().message(lex.getText("FFTBatchOperations.SetToAutoMode.Job.msg", new Object[] { getDevice().getName() }));
   getDevice().setOutputsToAuto();
}
}
