package com.honeywell.tb3026b.device;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.ITB3026BDeviceMonitor;
import com.honeywell.tb3026b.job.BFFTSetOutputsToAutoJob;
import com.honeywell.tb3026b.job.BTB3026BBuildProxyPointsJob;
import com.honeywell.tb3026b.job.BTB3026BDownloadConfigJob;
import com.honeywell.tb3026b.job.BTB3026BUploadConfigJob;
import com.honeywell.tb3026b.job.BTB3026BWriteDeviceInstanceJob;
import com.honeywell.tb3026b.job.JobUtil;
import com.honeywell.tb3026b.util.DiagnosticsHandler;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.Iterator;
import java.util.Vector;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetNull;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.sync.BProxyComponentSpace;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.ModuleException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * <pre>
 * BACnet device for the TB3026B.
 * Supports configuration download and upload, object value reads and writes,
 * output override handling and a "buildProxyPoints" action.
 * </pre>
 *
 */
public class BTB3026B
  extends BBacnetDevice
  implements ITB3026BConstants
{
   /**
    * <pre>
    * <pre>  Slot for the TB3026B configuration values.</pre>
    * </pre>
    * @see com.honeywell.tb3026b.device.BTB3026BConfigProps
    */
  public static final Property appConfig = newProperty(4, new BTB3026BConfigProps(), null);

   /**
    * <pre>
    * <pre> Slot for the current download status for this device configuration.</pre>
    * </pre>
    */
  public static final Property downloadStatus = newProperty(69, 0, null);

   /**
    * <pre>
    * <pre>  Slot for the TB3026B Point Device Ext</pre>
    * </pre>
    * @see com.honeywell.tb3026b.device.BTB3026BPointDeviceExt
    */
  public static final Property points = newProperty(0, new BTB3026BPointDeviceExt(), null);

// Action


   /**
    * <pre>
    * <pre> Action that starts a job that downloads the configuration values to a TB3026B device.</pre>
    * </pre>
    */
  public static final Action downloadConfiguration = newAction(4, null);

   /**
    * <pre>
    * <pre>  Action that in starts a job that uploads the configuration values from a TB3026B device.</pre>
    * </pre>
    * @see com.honeywell.tb3026b.job.BTB3026BUploadConfigJob
    */
  public static final Action uploadConfiguration = newAction(4, null);

   /**
    * <pre>
    * <pre>  Action that writes the bacnet device instance value of a TB3026B device.</pre>
    * </pre>
    */
  public static final Action writeDeviceInstance = newAction(0, null);

   /**
    * <pre>
    * <pre>  Action that builds proxy bacnet points from the points loaded in the configuration of but not yet contained in this TB3026B device.
    @see com.honeywell.tb3026b.job.BTB3026BBuildProxyPointsJob</pre>
    * </pre>
    */
  public static final Action buildProxyPoints = newAction(0, null);

   /**
    * <pre>
    * <pre> Action that starts a job that sets the outputs of a TB3026B device to AUTO mode.</pre>
    * </pre>
    */
  public static final Action setOutputsToAutoJob = newAction(4, null);

    /**
     <pre>   <pre> Action that sets the overridden outputs of a TB3026B device to AUTO mode.</pre> </pre>
    */
    public static final Action setOutputsToAuto = newAction(4,null);

    /**
     <pre>   <pre> Action that check whether the device is in fault or fatal fault or down or stale or disabled....    </pre> </pre>
    */
    public static final Action isDeviceOk = newAction(4,null);


    /**
     <pre>   <pre> Action that check whether the outputs of a TB3026B device is overridden or in auto mode.</pre> </pre>
    */
    public static final Action areOutputsOverridden = newAction(4,null);


    /**
     <pre>   <pre> Action that checks for online device and then for online job operartions with the device.</pre> </pre>
    */
    public static final Action checkForOnlineOperations = newAction(4,null);


    /**
     <pre>   <pre> Action that reads an object value of a TB3026B device.</pre> </pre>
    */
    public static final Action readObjectValue = newAction(4,new BObjectBean(-1, -1, BFloat.make(0.0F), -1, -1, -1),null);


    /**
     <pre>   <pre> Action that writes an object value of a TB3026B device.</pre> </pre>
    */
    public static final Action writeObjectValue = newAction(4,new BObjectBean(-1, -1, BFloat.make(0.0F), -1, -1, -1),null);

    /**
     * <pre>
     * Action that reads multiple property values
     * @see com.honeywell.tb3026b.beans.BObjectBean
     * </pre>
     *
     */
    public static final Action readMultiplePropertyValues=newAction(4, new BVector(),null);

    /**
     * <pre>
     * Action that writes multiple property values
     * @see com.honeywell.tb3026b.beans.BObjectBean
     * </pre>
     *
     */
    public static final Action writeMultiplePropertyValues=newAction(4, new BVector(),null);

  //
  // TypeInfo
  //

   /**
    * <pre>
    * This field contains the static Type instance for this Class.
    * </pre>
    */
  public static final Type TYPE;

  /**
   * Loads the Type once when the class initializes; getType() returns this shared instance.
   */
  static
  {
    TYPE = Sys.loadType(BTB3026B.class);
  }

  public Type getType() { return TYPE; }



  // -------------------------------------------------------------------------
  // Property accessors
  // -------------------------------------------------------------------------

   /**
    * <pre>
    * <pre>  Property accessor method for the app config property.</pre>
    * </pre>
    */
  public BTB3026BConfigProps getAppConfig()
  {
    return (BTB3026BConfigProps)get(appConfig);
  }

   /**
    * <pre>
    * <pre>  Property accessor method for the app config property.</pre>
    * </pre>
    */
  public void setAppConfig(BTB3026BConfigProps v)
  {
    set(appConfig, v, null);
  }

   /**
    * <pre>
    * <pre> Property accessor method for the current download status of the device.</pre>
    * </pre>
    */
  public int getDownloadStatus()
  {
    return getInt(downloadStatus);
  }

   /**
    * <pre>
    * <pre> Property accessor method for the current download status of the device.</pre>
    * </pre>
    */
  public void setDownloadStatus(int v)
  {
    setInt(downloadStatus, v, null);
  }

   /**
    * <pre>
    * <pre>  Property accessor method for the point device extension.</pre>
    * </pre>
    */
  public BTB3026BPointDeviceExt getPoints()
  {
    return (BTB3026BPointDeviceExt)get(points);
  }

   /**
    * <pre>
    * <pre>  Property accessor method for the point device extension.</pre>
    * </pre>
    */
  public void setPoints(BTB3026BPointDeviceExt v)
  {
    set(points, v, null);
  }


  // -------------------------------------------------------------------------
  // Action invocation
  // -------------------------------------------------------------------------

   /**
    * <pre>
    * Invoke method for the "downloadConfiguration" Action.
    * </pre>
    */
  public BOrd downloadConfiguration() { return (BOrd)invoke(downloadConfiguration, null, null); }

   /**
    * <pre>
    * Invoke method for the "uploadConfiguration" Action.
    * </pre>
    */
  public BOrd uploadConfiguration() { return (BOrd)invoke(uploadConfiguration, null, null); }

   /**
    * <pre>
    * Invoke method for the "writeDeviceInstance" Action.
    * </pre>
    */
  public void writeDeviceInstance() { invoke(writeDeviceInstance, null, null); }

   /**
    * <pre>
    * Invoke method for the "buildProxyPoints" Action.
    * </pre>
    */
  public BTB3026BBuildProxyPointsJob buildProxyPoints() { return (BTB3026BBuildProxyPointsJob)invoke(buildProxyPoints, null, null); }

    /**
     * <pre>
     * Invoke method for the "setOutputsToAutoJob" Action.
     * </pre>
     */
    public BOrd setOutputsToAutoJob() { return (BOrd)invoke(setOutputsToAutoJob, null, null); }

    /**
         <pre>
     * Invoke method for the "setOutputsToAuto" Action.
         </pre>
    */
    public BBoolean setOutputsToAuto() { return (BBoolean)invoke(setOutputsToAuto, null, null); }

    /**
         <pre>
     * Invoke method for the "isDeviceOk" Action.
         </pre>
    */
    public BBoolean isDeviceOk() { return (BBoolean)invoke(isDeviceOk, null, null); }

    /**
         <pre>
     * Invoke method for the "areOutputsOverridden" Action.
         </pre>
    */
    public BBoolean areOutputsOverridden() { return (BBoolean)invoke(areOutputsOverridden, null, null); }

    /**
         <pre>
     * Invoke method for the "checkForOnlineOperations" Action.
         </pre>
    */
    public BInteger checkForOnlineOperations() { return (BInteger)invoke(checkForOnlineOperations, null, null); }

    /**
         <pre>
     * Invoke method for the "readObjectValue" Action.
         </pre>
    */
    public BValue readObjectValue(BObjectBean bean) {return invoke(readObjectValue, bean, null); }
    /**
         <pre>
     * Invoke method for the "writeObjectValue" Action.
         </pre>
    */
    public void writeObjectValue(BObjectBean bean) { invoke(writeObjectValue, bean, null); }

    /**
     * <pre>
     * Invoke method for the "readMultiplePropertyValues" Action.
     * </pre>
     */
    public BVector readMultiplePropertyValues(BVector vector) { return (BVector)invoke(readMultiplePropertyValues, vector, null); }

    /**
     * <pre>
     * Invoke method for the "writeMultiplePropertyValues" Action.
     * </pre>
     */
    public void writeMultiplePropertyValues(BVector vector) { invoke(writeMultiplePropertyValues, vector, null); }

   /**
    * <pre>
    * <pre>  This method causes the TB3026B device object settings to be initialized to the values from DeviceConfigObjectSettings.</pre>
    * </pre>
    */

  private final void setConfigObjectSettings()
  {
   // Copies the device-object settings from DeviceConfigObjectSettings into this device's config.
   // The constructor calls it only when no station startup is in progress.
   DeviceConfigObjectSettings config = DeviceConfigObjectSettings.getConfigObjectSettings();

   getConfig().getDeviceObject().setApduTimeout(BBacnetUnsigned.make(config.getApduTimeout()));

   getConfig().getDeviceObject().setMaxAPDULengthAccepted(BBacnetUnsigned.make(config.getMaxAPDULengthAccepted()));

   getConfig().getDeviceObject().setModelName(DeviceConfigObjectSettings.getModelName());

   getConfig().getDeviceObject().setNumberOfAPDURetries(BBacnetUnsigned.make(config.getNumberOfAPDUretries()));

   getConfig().getDeviceObject().setProtocolObjectTypesSupported(BBacnetBitString.make(config.getProtocolObjectTypesSupported()));

   getConfig().getDeviceObject().setProtocolServicesSupported(BBacnetBitString.make(config.getProtocolServicesSupported()));

   // Segmentation is written only when it is not supported. Otherwise the device object keeps
   // whatever segmentation value it already has.
   if (!config.isSegmentaionSupported())
     getConfig().getDeviceObject().setSegmentationSupported(BBacnetSegmentation.noSegmentation);

   getConfig().getDeviceObject().setVendorIdentifier(BBacnetUnsigned.make(DeviceConfigObjectSettings.getVendorIdentifier()));

   getConfig().getDeviceObject().setVendorName(config.getVendorName());

   getConfig().getDeviceObject().setProtocolRevision(BBacnetUnsigned.make(config.getProtocolRevision()));
  }

  /**
   * True only while a station exists and has not finished starting. With no station at all it
   * returns false, so the constructor still applies the config settings.
   */
  private final boolean isStationStartup() {
       if (Sys.getStation() != null)
         return !Sys.isStationStarted();
       else
         return false;
   }

  /**
  * <pre>
  * Calls the superclass method, then sets flags on the upload and download
  * actions and marks a freshly initialized device as needing a download.
  * </pre>
  */
  public void started()
  {

    // The superclass may throw a checked exception. It is printed and rethrown unchecked, so a
    // failed start stops here instead of carrying on to the flag and status changes below.
    try
    {
      super.started();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new BajaRuntimeException(e);
    }
    // Applies flag value 4 to the inherited upload and download actions on every start.
    this.setFlags(this.upload,4);
    this.setFlags(this.download,4);
    // A new device starts with downloadStatus 0 (INIT), the property default. The first start
    // moves it to 1 (NEEDS_DOWNLOAD), so it shows the red icon and reports modified until a
    // download sets it to 2.
    if (getDownloadStatus() == DOWNLOAD_STATE_INIT)
      this.setDownloadStatus(DOWNLOAD_STATE_NEEDS_DOWNLOAD);
  }

  /**
  * <pre>
  * This method returns the AgentList of the agents for this object.
  * In this case, the order is changed so the view "honeywellTB3026BWizard:TB3026BConfigurationView"
  * comes first and also the px views will come before other views.
  * </pre>
  */
  public AgentList getAgents(Context cx)
  {
    AgentList al = super.getAgents(cx);

    // Each toTop moves an agent ahead of all others, so the last call wins. The final order begins
    // Configuration, SensorCalibration, Diagnostics, Alarms.
    al.toTop("honeywellTB3026BWizard:TB3026BAlarmsView");
    al.toTop("honeywellTB3026BWizard:TB3026BDiagnosticsView");
    al.toTop("honeywellTB3026BWizard:TB3026BSensorCalibrationView");
    al.toTop("honeywellTB3026BWizard:TB3026BConfigurationView");

    AgentInfo[] children = al.list();
    if (children == null)
    {
      return al;
    }
    // Walking backwards and moving each px view to the top keeps the px views in their original
    // relative order, ahead of the four wizard views. Example: [A, Px1, B, Px2] becomes [Px1, Px2,
    // A, B].
    for (int n=children.length-1; n >= 0; n--)
    {
      if (children[n].getAgentType().toString().equals("hx:HxPxView"))
      {
        al.toTop(children[n].getDisplayName(null));
      }
    }
    return al;
  }

  // -------------------------------------------------------------------------
  // Callback implementations
  // -------------------------------------------------------------------------

  /**
   * <pre>
   * This method performs the "writeObjectValue" Action invocation.
   * This method takes in as input an object of BObjectBean
   * </pre>
   */

  public void doWriteObjectValue(BObjectBean bean)
  {
            CommUtil commUtil = new CommUtil(this);

        try
        {
            // Any failure from the write, checked or not, becomes a LocalizableRuntimeException.
            // Only the cause's message is kept, not the cause itself.
            commUtil.writeProperty(bean.getObjValue(), bean.getDataType(), bean.getObjType(), bean.getObjInstance(), bean.getPropID(), bean.getPropIndex());
        }
        catch (Exception e)
        {
          throw new LocalizableRuntimeException(getType().getModule().getModuleName(), ITB3026BConstants.lex.getText("UnableToWriteValues") + " :" +e.getMessage());
        }
  }

    /**
           * <pre>
           * This method performs the "readObjectValue" Action invocation.
           * This method takes in as input an object of BObjectBean
           * </pre>
           */

    public BValue doReadObjectValue(BObjectBean bean)
    {
            CommUtil commUtil = new CommUtil(this);
            try{
                // Reads one property by object type, instance, property id and array index. Any
                // failure is rethrown with the localized "UnableToReadValues" text plus the
                // cause's message.
                return commUtil.readPropertyValue(bean.getObjType(),bean.getObjInstance(),bean.getPropID(),bean.getArrayIndex());
            }
            catch(Exception e)
            {
                throw new LocalizableRuntimeException(getType().getModule().getModuleName(), ITB3026BConstants.lex.getText("UnableToReadValues") + " :" +e.getMessage());
            }
    }

    /**
     * Reads every BObjectBean child of the given vector in one multiple-property request. It
     * returns copies of the beans, with their values filled in, in a new vector.
     */
    public BVector doReadMultiplePropertyValues(BVector bvector)
    {
      BVector vector=new BVector();
            Array properties;
            
            // Collect the BObjectBean children of the vector
            
            properties = new Array(BObjectBean.class);
          // Only BObjectBean children are collected; other children of the vector are ignored. The
          // request order is the child order.
          BObjectBean objBean[] = (BObjectBean[])bvector.getChildren(BObjectBean.class);
          for(int i = 0; i< objBean.length; i++)
          {
            properties.add(objBean[i]);
          }
           
        try{
          CommUtil commObj = new CommUtil(this);
          Vector response = commObj.readMultipleProperties(properties);

            // Results are matched to request beans by position: the j-th access result fills the
            // j-th bean, and only its first property result is used. The output slots are named
            // "ObjectAdd0", "ObjectAdd1", and so on.
            int j=0;
          for (Iterator iterator = response.iterator(); iterator.hasNext();)
          {
              NReadAccessResult r = (NReadAccessResult) iterator.next();
              NReadPropertyResult result = (NReadPropertyResult) r.getListOfResults().get(0);
              BValue propVal=commObj.readValue(result.getPropertyValue());
              BObjectBean tempObj=(BObjectBean)properties.get(j);
              // This sets the value on the bean that is still a child of the caller's vector, so
              // the input vector is updated as well.
              tempObj.setObjValue(propVal);
              // The bean already has a parent in the input vector, so a copy is added here instead
              // of the bean itself.
              vector.add("ObjectAdd"+j,(BObjectBean)(tempObj).newCopy());
              j++;
          }
            return vector;
        }catch(BacnetException e)
        {
            // For BACnet errors only the localized text is thrown; the exception's message and
            // cause are dropped.
            throw new LocalizableRuntimeException(getType().getModule().getModuleName(), ITB3026BConstants.lex.getText("UnableToReadValues"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw new LocalizableRuntimeException(getType().getModule().getModuleName(), ITB3026BConstants.lex.getText("UnableToReadValues"));
        }
    }

    /**
     * Writes every BObjectBean child of the vector in one request. Non-bean children are skipped.
     */
    public void doWriteMultiplePropertyValues(BVector vector) throws LocalizableRuntimeException
    {
      Array properties;
      
      // Collect the BObjectBean children of the vector
      properties = new Array(BObjectBean.class);
    BObjectBean objBean[] = (BObjectBean[])vector.getChildren(BObjectBean.class);

    for(int i = 0; i< objBean.length; i++)
   {
     properties.add(objBean[i]);
   }
      try
      {
        CommUtil commObj = new CommUtil(this);
        commObj.writeMultipleProperties(properties);
      }
      catch(BacnetException bacExc)
      {
        // BACnet failures carry their message after ':' and keep the exception as the cause. Other
        // failures keep the cause but add no message.
        throw new LocalizableRuntimeException(getType().getModule().getModuleName(), ITB3026BConstants.lex.getText("UnableToWriteValues") +':'+bacExc.getMessage(), bacExc);
      }
      catch(Exception e)
      {
          throw new LocalizableRuntimeException(getType().getModule().getModuleName(), ITB3026BConstants.lex.getText("UnableToWriteValues"), e);
      }
    }


  /**
   * <pre>
   * This method performs the download configuration Action invocation.
   * The BTB3026BDownloadConfigJob is created and submitted.
   * </pre>
   */
  public BOrd doDownloadConfiguration()
  {
    BTB3026BDownloadConfigJob configJob = new BTB3026BDownloadConfigJob(this);
    configJob.submit(null);
    // Returns the slot path of the submitted job so the caller can locate and watch it.
    return configJob.getSlotPathOrd();
  }

  /**
   * <pre>
   * This method performs the upload configuration Action invocation.
   * The upload configuration job is created and submitted.
   * @see com.honeywell.tb3026b.job.BTB3026BUploadConfigJob
   * </pre>
   */
  public BOrd doUploadConfiguration()
  {
    BTB3026BUploadConfigJob configJob = new BTB3026BUploadConfigJob(this);
    configJob.submit(null);
    return configJob.getSlotPathOrd();
  }

  /**
   * <pre>
   * This method performs the "writeDeviceInstance" Action invocation.
   * The "writeDeviceInstance" job is created and submitted.
   * @see com.honeywell.tb3026b.job.BTB3026BWriteDeviceInstanceJob
   * </pre>
   */
  public void doWriteDeviceInstance()
  {
    new BTB3026BWriteDeviceInstanceJob(this).submit(null);
  }


  /**
   * <pre>
   * This method performs the building proxy points Action invocation.
   * The BTB3026BBuildProxyPointsJob is created and submitted.
   * @see com.honeywell.tb3026b.job.BTB3026BBuildProxyPointsJob
   * </pre>
   */
  public BTB3026BBuildProxyPointsJob doBuildProxyPoints()
  {
    // Unlike the other job actions, this returns the job component itself rather than its ord.
    BTB3026BBuildProxyPointsJob job =new BTB3026BBuildProxyPointsJob(this);
    job.submit(null);
    return job;
  }


  /**
   * <pre>
   * The BTB3026BDeviceMonitor instance for this TB3026B.
   * Used to monitor the download status of the device.
   * </pre>
   */
  private ITB3026BDeviceMonitor monitor;


   /**
    * <pre>
    * Provides the icon for use in device manager/config view.
    * And also sets the monitor if this is apparently a proxy component space.
    * </pre>
    */
  public BIcon getNavIcon()
  {
    // The monitor is created only when the device lives in a proxy component space, and only once.
    // If its type cannot be loaded, a warning is logged and monitor stays null, so the next call
    // tries again.
    if (monitor == null && getSpace() instanceof BProxyComponentSpace)
    {
      try
      {
        monitor = (ITB3026BDeviceMonitor)Sys.getType("honeywellTB3026BWizard:TB3026BDeviceMonitor").getInstance();
        monitor.subscribe(this);
      }
      catch (ModuleException exc)
      {
        ITB3026BConstants.log.warning("Unable to create device monitor");
      }
    }
    // Only NEEDS_DOWNLOAD shows red; INIT and DOWNLOADED both show green.
    return (getDownloadStatus() == DOWNLOAD_STATE_NEEDS_DOWNLOAD) ? icon_red : icon_grn;
  }
  /**
   * <pre>
   * Provides the icon for use in device manager/config view.
   * </pre>
   */
  public BIcon getIcon()
  {
    return super.getIcon();
  }

  /**
   * <pre>
   * Sets the modified property.
   * </pre>
   * @param modifiedValue
   */
  public void setModified(boolean modifiedValue)
  {
    // Relies on NEEDS_DOWNLOAD being DOWNLOADED minus one: true gives 2 - 1 = 1 (needs download),
    // false gives 2 (downloaded).
    setDownloadStatus(DOWNLOAD_STATE_DOWNLOADED-(modifiedValue ? 1:0));
  }

  /**
   * <pre>
   * Returns whether or not this TB3026B has modifications that need to be downloaded.
   * </pre>
   */
  public boolean getModified()
  {
    boolean bMod = false;
    // INIT counts as not modified; only NEEDS_DOWNLOAD does.
    if (getDownloadStatus() == DOWNLOAD_STATE_NEEDS_DOWNLOAD)
    {
      bMod = true;
    }
    return bMod;
  }



  /**
   * <pre>
   * Returns the value of isDeviceOk
   * </pre>
   */
    public BBoolean doIsDeviceOk()
    {
        boolean isDeviceNotOk = false;
        BStatus status = getStatus();
        // The device is OK only if none of these hold: down, disabled, stale, fatal fault or
        // fault.
        if(status.isDown() || status.isDisabled() || status.isStale() || this.isFatalFault() || this.isFault())
            isDeviceNotOk = true;
        return BBoolean.make(!isDeviceNotOk);
    }

    /**
     * Returns 1 when the device is offline and 2 when it needs a download. It returns null, not a
     * code, when neither holds, so callers must handle null.
     */
    public BInteger doCheckForOnlineOperations()
    {
        try
        {
            // JobUtil.isDeviceOnline reports offline by throwing; any exception here is treated as
            // offline.
            JobUtil.isDeviceOnline(this);
        }
        catch(Exception e)
        {
            return BInteger.make(1);       //device not online
        }
        if(this.getModified())
            return BInteger.make(2);  //device needs download
        return null;
    }


    /**
   * <pre>
   * This method performs the "setOutputsToAutoJob" Action invocation.
   * The BFFTSetOutputsToAutoJob is created and submitted.
   * @see com.honeywell.tb3026b.job.BFFTSetOutputsToAutoJob
   * </pre>
   */
  public BOrd doSetOutputsToAutoJob()
  {
    return  new BFFTSetOutputsToAutoJob(this).submit(null);

  }


    /**
   * <pre>
   * Sets the outputs to auto if they are currently not in auto.
   * </pre>
   * @return Boolean
   */
  public BBoolean doSetOutputsToAuto()
  {
    try{
       // This check goes through the areOutputsOverridden action and reads every listed output.
       // When nothing is overridden it returns TRUE without writing anything.
       if(areOutputsOverridden().getBoolean())
       {
          CommUtil commUtil = new CommUtil(this);
        Array properties=DiagnosticsHandler.getOutputObjectsToSetToAuto();
          for(int i = 0; i < properties.size(); i++)
          {
            BObjectBean bean=(BObjectBean)properties.get(i);
            // The data type of each bean is forced to 12 before writing, replacing the value it
            // came with.
            bean.setDataType(12);
          commUtil.writeProperty(bean.getObjValue(),bean.getDataType(),bean.getObjType(),bean.getObjInstance(),bean.getPropID(),bean.getArrayIndex());
          }
         return BBoolean.TRUE;
       }
       else
           return BBoolean.TRUE;
    }
    catch(Exception e)
    {
      // Any failure, including one during the override check or partway through the writes,
      // returns FALSE. Earlier writes are left in place.
      e.printStackTrace();
      return BBoolean.FALSE;
    }
  }

  /**
   * <pre>
   * Returns whether any of the outputs of this TB3026B device is overridden (not in AUTO mode).
   * </pre>
   * @return Boolean - true if an output is overridden
   */
    public BBoolean doAreOutputsOverridden() throws BacnetException
    {
       // Every listed object is read, even those whose data type is neither 4 nor 5. Only a value
       // on a type 4 or 5 object that is not BACnet Null counts as an override, and the loop does
       // not stop at the first one.
       boolean isOverriden=false;
     try
       {
          CommUtil commUtil = new CommUtil(this);

        Array properties=DiagnosticsHandler.getOutputObjectsToSetToAuto();

          for(int i = 0; i < properties.size(); i++)
          {
            BObjectBean bean=(BObjectBean)properties.get(i);

           BValue propVal=commUtil.readPropertyValue(bean.getObjType(),bean.getObjInstance(),bean.getPropID(),bean.getArrayIndex());
           if(((bean.getDataType() == 5) || (bean.getDataType() == 4)))
           {
            if(!(propVal instanceof BBacnetNull))
                isOverriden = true;
           } 
          }
       }
     catch(BacnetException e)
     {
        // BACnet errors are logged and rethrown, so the caller sees the failure rather than a
        // false result.
        ITB3026BConstants.log.error("Exception during checking Outputs mode :" + e.getMessage());
        throw e;
     }
      return BBoolean.make(isOverriden);
    }

  //
  // Constructor
  //

   /**
    * <pre>
    * Default constructor.
    * Clears the monitor(just in case it remains the actual monitor object).
    * </pre>
    */
  public BTB3026B()
  {
    // Only the config settings below depend on whether the station is starting. During station
    // startup the device object keeps its existing values; otherwise it gets the defaults from
    // DeviceConfigObjectSettings.
    clearMonitor();
    if(!isStationStartup())
        setConfigObjectSettings();
  }

  private final void clearMonitor() {
    monitor = null;
  }

//
// Constants
//
  private static final BIcon icon_grn = BIcon.make("module://honeywellTB3026BWizard/icons/vld.png");
  private static final BIcon icon_red = BIcon.make("module://honeywellTB3026BWizard/icons/vld_red.png");

  /**
   * 0 is also the downloadStatus property default. setModified depends on 1 and 2 staying
   * adjacent, in that order.
   */
  private static final int DOWNLOAD_STATE_INIT = 0;
  private static final int DOWNLOAD_STATE_NEEDS_DOWNLOAD = 1;
  private static final int DOWNLOAD_STATE_DOWNLOADED = 2;

}
