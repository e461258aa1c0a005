/*
 * An abstract Workbench view that runs batch jobs on the devices of one BACnet network and shows
 * their progress. doLoadValue registers for events on the network and its device folders, builds a
 * job bar, a device table, a select-all toggle and three command buttons, then re-attaches to any
 * batch job already in the job service. A button press submits a BFFTBatchOpJob for the selected
 * rows, disables every command button while it runs, and refreshes the table when a
 * JobEventSubscriber reports completion. Subclasses fill the table rows and choose the job type,
 * and BatchOpUpdateThread fills the status and mode columns in the background.
 */
package com.honeywell.tb3026b.ui.batchView;

import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.enums.BFFTBatchJobOpEnum;
import com.honeywell.tb3026b.job.BBatchJob;
import com.honeywell.tb3026b.job.BFFTBatchOpJob;
import com.honeywell.tb3026b.job.JobEventSubscriber;
import com.tridium.ui.theme.Theme;
import com.tridium.workbench.job.BJobBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.BDeviceFolder;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.BJobState;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.DefaultTableModel;
import javax.baja.ui.table.TableController;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

public abstract class BFFTBatchOperations extends BWbComponentView {
  public static final Type TYPE;
  /**
   * Fixed pixel size of the whole layout built in constructUI; the gap in getBottomPane is tuned
   * to it.
   */
  private final static int VIEW_HEIGHT = 550, VIEW_WIDTH = 750;
  private BTable deviceTable;
  private BButton btnDownload, btnSetToAutoMode;
  private BButton btnLearnLogic;
  private BButton btnSelectAll;
  public final static Log LOG = Log.getLog("FFT_Batch_Ops");
  protected Lexicon lx;
  private BJobBar bar = null;
  private BLabel lblLogo, lblCountValue;
  private DeviceMgrViewSubscriber devMgrSubscriber;
  private String strNetwork;
  /**
   * Keys come from BFFTBatchJobOpEnum.make(i).getTag() in createButtonsPane; being a TreeMap, it
   * iterates in key order. It stays null until the buttons exist, which is why each reader checks
   * for null.
   */
  private Map batchOp;  //contains action tag, and it's corresponding button
  /**
   * The job this view follows, set by updateBatchJob and read by the job subscriber's callbacks.
   */
  private BJob batchJob;
  private SelectAllDevSubscriber selectionSubscriber;
  private ArrayList deviceList;
  /**
   * Number of BatchOpUpdateThread runs still in progress, guarded by locking on the view; command
   * buttons are re-enabled only when it falls back to zero.
   */
  private int threadCount=0;
  /**
   * A single instance listens to all three command buttons, submits the chosen job and keeps the
   * buttons and job bar in step with that job.
   */
  class DeviceMgrViewSubscriber extends WidgetSubscriber {
    private BFFTBatchOperations objView;
    BComponent base;
    BJob jobRef;

    /**
     * A non-null op disables every button, and the button whose key matches it case-insensitively
     * also starts blinking when blink is true. A null op re-enables every button and stops
     * blinking. For example, with blink false, any non-null string only disables the buttons.
     */
    public void disableEnableWidgets(String batchJobOp , boolean blink){
      Map map = objView.batchOp;
      if(map == null) return;
      for(Iterator it=map.keySet().iterator() ; it.hasNext() ; ){
        String key = (String)it.next();
        if(batchJobOp != null) {
          if(key.equalsIgnoreCase(batchJobOp) && blink) //makes button flash/blink
            ((BButton)map.get(key)).setBlink(true);
          ((BButton)map.get(key)).setEnabled(false);
        }
        else{
          ((BButton)map.get(key)).setBlink(false);
          ((BButton)map.get(key)).setEnabled(true);
        }
      }
    }
    /**
     * Maps the pressed button to a job operation through its slot name, which createButtonsPane
     * sets to "btn" plus its position. For example, "btn1" gives substring(3) = "1" and id 1,
     * which the switch compares against the enum constants. An id with no case leaves jobOp null,
     * so nothing is submitted.
     */
    public void actionPerformed(BWidgetEvent e){
      try

      {
        ArrayList selectedDevices = objView.getSelectedDevices();
        // With no rows selected, only an info dialog appears and no job is built.
        if ((selectedDevices.size() == 0))
        {	BDialog.info(e.getWidget(),"Select device(s)",objView.lx.get("FFTBatchOperations.DeviceSelectError"));
        	return;
        }

        BFFTBatchJobOpEnum jobOp = null;

        // buttons are named "btn<index>"
        String batchCommandName=e.getWidget().getName();
        int batchCommandId=Integer.parseInt(batchCommandName.substring(3));
        switch(batchCommandId){

        case BFFTBatchJobOpEnum.DOWNLOAD_CONFIGURATION:
        	jobOp = BFFTBatchJobOpEnum.downloadConfiguration;break;
        case BFFTBatchJobOpEnum.UPLOAD_CONFIGURATION:
        	jobOp = BFFTBatchJobOpEnum.uploadConfiguration;break;
        case BFFTBatchJobOpEnum.SET_OUTPUTS_TO_AUTO_JOB:
        	jobOp = BFFTBatchJobOpEnum.setOutputsToAutoJob;
        }

        // Every job is submitted with default download parameters.
        BDownloadParameters downloadParameters = new BDownloadParameters();
        if(jobOp != null)

          submitBatchJob(jobOp,downloadParameters);
      }
      catch (Exception ex)

      {
        // After logging and showing a dialog, the failure is still rethrown to the widget event
        // dispatcher.
        LOG.log(3, "Error Triggering batch Job",ex);
                        BDialog.error(objView,"Error",ex.getMessage(),ex);
        throw new RuntimeException(ex);
      }

    }
    private void submitBatchJob(BFFTBatchJobOpEnum batchOpJob, BDownloadParameters downloadParameters){
      try{
        // The selection is read again here, so the job gets the rows selected at submission time.
        // The returned ord names the new job and is resolved in updateBatchJob.
        BOrd jobOrd = objView.getJobService().submitAction(BFFTBatchOpJob.make(batchOpJob,objView.getSelectedDevices(), objView.getBatchOpJobType(batchOpJob),objView.strNetwork ,downloadParameters));

        updateBatchJob(jobOrd,batchOpJob.getTag());

      }catch(Exception e){
        // Failures here end in a dialog and are not rethrown, so the catch in actionPerformed
        // never sees them.
        e.printStackTrace();
        BDialog.error(objView,"Error",e.getMessage(),e);
      }
    }
    /**
     * With a null ord, this re-attaches to the last BFFTBatchOpJob in the job service, which is
     * how doLoadValue resumes tracking after the view is rebuilt. Otherwise it resolves the given
     * ord against the view's current value. Syncing the component space first lets the resolved
     * job reflect the station's current state.
     */
    public void updateBatchJob(BOrd ord,String batchOp) throws Exception{
      base = (BComponent)objView.getCurrentValue();
      base.getComponentSpace().sync();
      objView.batchJob  =  ord == null? objView.getFFTBatchOpJob() : (BJob)ord.resolve(base).get();
      if(objView.batchJob==null) return;
      // While the job runs, its own name replaces the passed op, so the right button blinks even
      // when the method was called with null.
      if(objView.batchJob.getJobState() ==  BJobState.running)
      {
        bar.load(objView.batchJob);
        batchOp = ((BFFTBatchOpJob)objView.batchJob).getBatchJobName();
        if(!bar.isEnabled()){
          bar.setEnabled(true);
        }
      }
      // When the job is not running and batchOp is still null, as on a load-time call, this
      // re-enables all buttons instead of disabling them.
      disableEnableWidgets(batchOp,true);
      bar.load(objView.batchJob);
      // Job events reload the bar. Completion refreshes the table and re-enables every button. The
      // view reaches the callback through the subscriber's map under the key "View".
      JobEventSubscriber subscriber = new JobEventSubscriber(objView.batchJob, false) {
        protected final void onComplete()
        {
          BFFTBatchOperations view = (BFFTBatchOperations)getMap().get("View");
          if(view == null) return;
          view.updateDeviceTable();
          disableEnableWidgets(null,false);
        }

        public final void event(BComponentEvent event)
        {
          super.event(event);
          bar.load(objView.batchJob);
        }
      };

      subscriber.getMap().put("View",objView);
      subscriber.subscribeToJob();
    }

    /**
     * Built from initFields while batchJob is still null, so jobRef starts null. base is refreshed
     * again in updateBatchJob.
     */
    public DeviceMgrViewSubscriber(BFFTBatchOperations objView,BJob job){
      this.objView = objView;
      base = (BComponent)objView.getCurrentValue();
      jobRef = job;

    }
  }
  /**
   * Toggles between selecting and deselecting all table rows, using the button's own text as the
   * state. The text is compared case-insensitively with the current lexicon strings, and if it
   * matches neither, a press does nothing.
   */
  class SelectAllDevSubscriber extends WidgetSubscriber {
    private BTable devTable;
    private BFFTBatchOperations objView;
    public void actionPerformed(BWidgetEvent e){
      try
      {
        if(objView.btnSelectAll == null || devTable == null ) return;
          if(objView.btnSelectAll.getText().equalsIgnoreCase(objView.lx.get("FFTBatchOperations.SelectAll")))
          {
        	  devTable.getSelection().selectAll();
              objView.btnSelectAll.setText(objView.lx.get("FFTBatchOperations.DeselectAll"));
          }
          else if(objView.btnSelectAll.getText().equalsIgnoreCase(objView.lx.get("FFTBatchOperations.DeselectAll"))) {
        	  devTable.getSelection().deselectAll();
             objView.btnSelectAll.setText(objView.lx.get("FFTBatchOperations.SelectAll"));
          }

      }
      catch (Exception ex)
      {
       throw new RuntimeException(ex);
      }
    }
    public SelectAllDevSubscriber(BTable devTable, BFFTBatchOperations view)
    {
    this.devTable = devTable;
    objView = view;
    }
  }
    /**
     * Keeps the select-all toggle consistent with manual selection changes in the table.
     */
    class StrykerDeviceTableController extends TableController
    {
        BFFTBatchOperations objView;
        StrykerDeviceTableController(BFFTBatchOperations view)
        {
        objView = view;
        }
        public void mousePressed(BMouseEvent event)
        {
           super.mousePressed(event);
           // A press where no column is under the mouse resets the toggle text to Select All, so
           // the next toggle press selects.
           if(getMouseOverColumn()==-1){
             if(objView.btnSelectAll.getText().equalsIgnoreCase(objView.lx.get("FFTBatchOperations.DeselectAll"))){
            	 objView.btnSelectAll.setText(objView.lx.get("FFTBatchOperations.SelectAll"));
             }
           }
        }
    }

  public BLabel getCountLabel(){
    return lblCountValue;
  }
  public void setCountLabel(String text){
    lblCountValue.setText(text);
  }
  //-------------------------------------------------------------------------
  /**
   * Constructor.
   */
  public BFFTBatchOperations()
  {
	  // All fields, including the lexicon and devMgrSubscriber, must exist before doLoadValue
	  // runs, because constructUI reads them.
	  initFields();
  }

//-------------------------------------------------------------------------
  /**
   * @return the component type.
   */
  public Type getType() { return TYPE; }

//-------------------------------------------------------------------------
  /**
   * Subscribe for events during the load process of the view.
   */
  protected void doLoadValue(BObject object, Context cx) throws Exception
  {
	  // The order matters: events are registered first, then constructUI creates the buttons,
	  // table and bar that the reconciliation below relies on.
	  super.doLoadValue(object, cx);
    registerForEvents(getNetwork());
    constructUI((BComponent)object);
    if(devMgrSubscriber != null){
      BFFTBatchOpJob job = getFFTBatchOpJob();
      // A null strNetwork never matches through equalsIgnoreCase, so any existing job counts as
      // belonging to another network. An unfinished job of another network hides the bar and
      // disables every command without blinking.
      if(job != null && !job.getNetwork().equalsIgnoreCase(strNetwork))
      {
    	bar.setEnabled(false);
        if(!job.getJobState().isComplete())
 		{
         bar.setVisible(false);
         devMgrSubscriber.disableEnableWidgets(job.getJobOp().getTag() , false);
 		}

      }else{
    	bar.setVisible(true);
    	bar.setEnabled(true);
        // For a job on this network, or no job at all, the bar is shown and updateBatchJob(null,
        // null) re-attaches to it or re-enables the buttons.
        devMgrSubscriber.updateBatchJob(null,null);
      }
      // An empty table leaves nothing to act on, so the select-all button and every command button
      // are disabled.
      if(deviceTable.getModel().getRowCount()==0){
    	  btnSelectAll.setEnabled(false);
    	  devMgrSubscriber.disableEnableWidgets("", false);
        }
     }
  }

  //-------------------------------------------------------------------------
  /**
   * Returns the BACnet network that contains the current value.
   */
  private BBacnetNetwork getNetwork()
  {
    // Precondition: the current value must sit under a BBacnetNetwork; the loop climbs parents
    // until it finds one.
    BComponent comp = (BComponent)getCurrentValue();

    while(!(comp instanceof BBacnetNetwork))
    {
      comp = (BComponent)comp.getParent();
    }

    return (BBacnetNetwork)comp;
  }
  //-------------------------------------------------------------------------
  /**
   * Utility method to register for events.
   */
  private void registerForEvents(BComponent comp)
  {
	  // Recurses through the network and every nested BDeviceFolder. Devices themselves are
	  // registered separately in registerDevices.
	  registerForComponentEvents(comp);
    Object[] children = comp.getChildren(BDeviceFolder.class);
    for(int i = 0; i < children.length; i++)
    {
      registerForEvents((BComponent)children[i]);
    }
  }

  /**
   * Works only after createButtonsPane has created btnSetToAutoMode.
   */
  protected void setCaptionForSetAutoMode(String caption){
	btnSetToAutoMode.setText(caption);
  }
  /**
   * The table has three columns: device, download status and mode. populateDeviceList receives the
   * column count, 3.
   */
  protected void createDeviceTable(BComponent site)
  {
    String headers[] = new String[] {lx.getText("FFTBatchOperations.Column.Device"),
            lx.getText("FFTBatchOperations.Column.DownloadStatus"),
            lx.getText("FFTBatchOperations.Column.DeviceMode")
            };
    DefaultTableModel model = new DefaultTableModel(headers);
    deviceTable = new BTable(model);
    deviceTable.setController(new StrykerDeviceTableController(this));
    populateDeviceList(model,site,headers.length);
  }
    /**
     * Registers every device held in deviceList, so device events reach handleComponentEvent and
     * update their rows.
     */
    private void registerDevices(){
    	ArrayList devList = getDeviceList();
    	if(devList != null){
    		for(int i=0; i< devList.size() ; i++){
    			registerForComponentEvents((BComponent)devList.get(i),0);
    		}
    	}
    	else return;
    }
    public void setDeviceList(ArrayList devList){
      // Both setter and getter copy the list, so outside changes never alter the stored list.
      deviceList = (ArrayList) devList.clone();
    }
    public ArrayList getDeviceList(){
      return (ArrayList) deviceList.clone();
    }
    /**
     * Finds the first row whose column 0 equals the device's path name and rewrites only its
     * download-status column. It assumes the device is a BTB3026B.
     */
    private void updateDeviceList(BBacnetDevice device){
      String devName = getDeviceName(device);
      Object[] devNames = deviceTable.getModel().getColumnValues(0);
      for(int i=0 ; i< devNames.length ; i++){
        if(devName.equals(devNames[i])){
            String modeStatus = ((BTB3026B)device).getModified()?lx.getText("download.pending"):lx.getText("device.in.downloaded");
            ((DefaultTableModel)deviceTable.getModel()).set(i,1,modeStatus);
            break;
        }
      }
    }
    /**
     * Device events refresh one status cell. A property added to or removed from a network or
     * folder, or an event with id 3, reloads the whole view, which runs doLoadValue and rebuilds
     * the UI. A newly added folder is registered first so its events are heard.
     */
    public void handleComponentEvent(BComponentEvent event)
    {
      super.handleComponentEvent(event);
      if(event == null) return;
      if(event.getSourceComponent() instanceof BBacnetDevice){
        updateDeviceList((BBacnetDevice)event.getSourceComponent());
      }
      else if ( ((event.getSourceComponent() instanceof BDeviceNetwork) ||
        (event.getSourceComponent() instanceof BDeviceFolder)) &&
        ( (event.getId() == BComponentEvent.PROPERTY_ADDED) ||
        (event.getId() == BComponentEvent.PROPERTY_REMOVED ) ||
        (event.getId() == 3))){
        if(event.getValue() instanceof BDeviceFolder)
          registerForComponentEvents((BComponent)event.getValue());

        loadValue(getCurrentValue());
      }

    }
    /**
     * returns device name from network/devicefolder/device.
     * @param comp - BComponent
     * @return String
     */
    private String getDeviceName(BComponent comp){
      // Drops the first slot name and joins the rest with '/'. For example,
      // /Drivers/Net/Folder/Dev1 gives "Net/Folder/Dev1", which getSelectedDevices turns back into
      // an ord under /Drivers/. At least two names are required, or the final substring has a
      // negative end.
      javax.baja.naming.SlotPath devOrd = comp.getSlotPath();
      String name=null;
      String words[] = devOrd.getNames();
      StringBuffer path = new StringBuffer();
      for (int i = 1; words != null && i < words.length; i++)
      {
        name = words[i];
        path.append( name + '/');
      }
      name = path.substring(0,path.length()-1);
      path.delete(0,path.length());
      return name;

    }

  /**
   * Each call creates new widgets and replaces the fields. deviceTable must exist before
   * getBottomPane hands it to SelectAllDevSubscriber, and the bar must exist before doLoadValue
   * uses it.
   */
  public void constructUI(BComponent site)
  {
    BWidget buttonsPane = createButtonsPane();
    createDeviceTable(site);
    BCanvasPane tableCanvasPane  = new BCanvasPane();
    tableCanvasPane.setViewSize( BSize.make(510,480));
    tableCanvasPane.add(null,deviceTable);
    BGridPane tableWrapperPane = new BGridPane(1);
    tableWrapperPane.setRowGap(7.0);
    tableWrapperPane.setColumnAlign(BHalign.left);
    tableWrapperPane.setValign(BValign.top);
    tableWrapperPane.add(null, getJobBarPane());
    tableWrapperPane.add(null, tableCanvasPane);
    tableWrapperPane.add(null, getBottomPane());

    BGridPane buttonsWrapperPane = new BGridPane(2);
    buttonsWrapperPane.setRowGap(7.0);
    buttonsWrapperPane.setColumnAlign(BHalign.left);
    buttonsWrapperPane.setValign(BValign.top);
    buttonsWrapperPane.add(null, buttonsPane);

    // The logo image is loaded from the icons folder of this view's own module.
    lblLogo = new BLabel(BImage.make(BOrd.make("local:|module://"+ TYPE.getModule().getModuleName() +"/icons/Honeywell_logo.png")));

    BGridPane otherPane = new BGridPane(1);
    otherPane.setColumnAlign(BHalign.right);
    otherPane.add(null,lblLogo);
    otherPane.add(null, buttonsWrapperPane);
    otherPane.setRowGap(30);
    otherPane.setValign(BValign.top);
    otherPane.setHalign(BHalign.center);

    BCanvasPane otherCanvas = new BCanvasPane();
    otherCanvas.setViewSize(BSize.make(240,280));
    otherCanvas.setHalign(BHalign.center);
    otherCanvas.add(null,otherPane);
    otherCanvas.setValign(BValign.top);

    BEdgePane ePane = new BEdgePane();

    ePane.setLeft(tableWrapperPane);
    ePane.setCenter(otherCanvas);
    ePane.setBounds(0, 0, VIEW_WIDTH, VIEW_HEIGHT);

    BWidget edgeCanvasPane = new BWidget();
    edgeCanvasPane.add(null, ePane);
    edgeCanvasPane.setBounds(0,0, VIEW_WIDTH, VIEW_HEIGHT);

    BCanvasPane canvasPane = new BCanvasPane();
    canvasPane.setValign(BValign.top);
    canvasPane.setHalign(BHalign.left);
    canvasPane.setViewSize( BSize.make(VIEW_WIDTH,VIEW_HEIGHT) );
    canvasPane.add(null, edgeCanvasPane);

    BScrollPane scroll = new BScrollPane(new BBorderPane(canvasPane));
    scroll.setHpolicy(BScrollBarPolicy.asNeeded);
    scroll.setVpolicy(BScrollBarPolicy.asNeeded);
    scroll.setViewportBackground(BBrush.makeSolid(BColor.lightGrey));


    setContent(scroll);

  }

  private BWidget getBottomPane(){
    // The count text is copied into this new label once, so text later set through setCountLabel
    // appears only after the UI is rebuilt.
    BLabel lblNoOfDevices = new BLabel(lx.getText("FFTBatchOperations.NumOfDevices")+' '+lblCountValue.getText());

    btnSelectAll = new BButton(lx.getText("FFTBatchOperations.SelectAll"));
    selectionSubscriber = new SelectAllDevSubscriber(deviceTable,this);
    selectionSubscriber.subscribe(btnSelectAll);
    BCanvasPane c = new BCanvasPane();
    c.setViewSize(BSize.make(120,25));
    c.add(null,btnSelectAll);
    double gap = 255.0;
    //if UI size changes then change here also.
    BGridPane selectPane = new BGridPane(2);
    selectPane.setColumnGap(gap);
    selectPane.add(null,lblNoOfDevices);
    selectPane.add(null,c);
    return selectPane;
  }

  private BWidget getJobBarPane(){
    bar = new BJobBar();
    attach(bar);
    BBorderPane border = new BBorderPane(bar, BBorder.groove, BInsets.DEFAULT);
     border.setFill(Theme.widget().getControlBackground());
    BEdgePane jobEdgePane = new BEdgePane();
    BCanvasPane jobPanePercentCanvas = new BCanvasPane();
    jobPanePercentCanvas.setViewSize(BSize.make(510, 25));
    jobPanePercentCanvas.add(null,border);
    jobEdgePane.setLeft(jobPanePercentCanvas);
    return jobEdgePane;
  }
  private BWidget createButtonsPane(){
    btnDownload = new BButton(lx.getText("FFTBatchOperations.Download"));
    btnLearnLogic = new BButton(lx.getText("FFTBatchOperations.upload"));
    btnSetToAutoMode = new BButton(lx.getText("FFTBatchOperations.AutoMode"));
    BGridPane batchCommandsPane = new BGridPane(1);
    BLabel lblBatchCommands = new BLabel(lx.getText("FFTBatchOperations.BatchCommands"));
    batchCommandsPane.setRowGap(5);
    lblBatchCommands.setFont(BFont.make("12pt arial bold"));
    batchCommandsPane.add(null, lblBatchCommands);
    BButton[] buttons = new BButton[]{btnDownload,btnLearnLogic,
    		btnSetToAutoMode};

    batchOp = new TreeMap();

    for(int i=0; i< buttons.length ; i++){
      BCanvasPane cp = new BCanvasPane();
      cp.setViewSize(BSize.make(220,25));
      // The slot name "btnN" is parsed back by actionPerformed, and position N also selects the
      // enum tag below, so button order must follow the enum's values.
      cp.add("btn".concat(Integer.toString(i)),buttons[i]);
      batchCommandsPane.add(null,cp);
      buttons[i].setHalign(BHalign.center);
      batchOp.put(BFFTBatchJobOpEnum.make(i).getTag() , buttons[i]);
    }

    batchCommandsPane.setValign(BValign.top);

    // A single subscriber receives presses from all three buttons and tells them apart by slot
    // name.
    devMgrSubscriber.subscribe(btnDownload);
    devMgrSubscriber.subscribe(btnLearnLogic);
    devMgrSubscriber.subscribe(btnSetToAutoMode);

    return batchCommandsPane;
  }
  //-------------------------------------------------------------------------
  public ArrayList getSelectedDevices(){
    ArrayList selDevs = new ArrayList();
    String devname;
    int[] selected = deviceTable.getSelection().getRows();
    for(int i=0; i < selected.length; i++)
    {
    	int row = selected[i];
    	devname = (String) deviceTable.getModel().getValueAt(row, 0);
    	selDevs.add(BOrd.make("station:|slot:/Drivers/" +devname));
    }
    return selDevs;
  }
  //-------------------------------------------------------------------------
  public BJobService getJobService(){
    // Looks the job service up by service ord, while getFFTBatchOpJob resolves it by slot path.
    BOrd ord = BOrd.make("service:baja:JobService");
    return (BJobService)ord.resolve(getCurrentValue()).get();
   }
  public void updateDeviceTable(){
	  DefaultTableModel devTableModel = (DefaultTableModel)deviceTable.getModel();
	  // Clearing and refilling happen under the model lock that BatchOpUpdateThread also takes, so
	  // a background write never lands in the middle of a refill.
	  synchronized(devTableModel){
	    devTableModel.removeAllRows();
	    populateDeviceList(devTableModel , (BComponent)getCurrentValue() , devTableModel.getColumnCount());
	  }
	  devTableModel.updateTable();
  }
  /**
   * Subclasses add one row per device to the model, with the given number of columns.
   */
  protected abstract void populateDeviceList(DefaultTableModel model, BComponent site,int column);
  public abstract Type getBatchOpJobType(BFFTBatchJobOpEnum jobOp);
  public BFFTBatchOpJob getFFTBatchOpJob(){
    // When several batch jobs exist, the last one in the service's array wins. The result is null
    // when there are none.
    BJob[] job = ((BJobService)BOrd.make("slot:/Services/JobService").resolve(getCurrentValue()).get()).getJobs();
    BFFTBatchOpJob currentJob = null;
    for(int i=0; i< job.length; i++){
      if(job[i] instanceof BFFTBatchOpJob)
        currentJob = (BFFTBatchOpJob)job[i];
    }

    return currentJob;
  }
  /**
   * Fills the download-status and mode columns off the UI thread. Row i is paired with the i-th
   * device of the copied list.
   */
  class BatchOpUpdateThread implements Runnable{
  private DefaultTableModel model;
  private ArrayList devList;
  private BFFTBatchOperations objView;
    public void run(){
      int i=0;
      // Each run disables the commands and counts itself in; only the last run to finish
      // re-enables them.
      synchronized(objView){
        disableEnableBatchCommands(objView, false);
        threadCount++;
      }
      registerDevices();
      for(Iterator it = devList.iterator() ; it.hasNext() ;){
            BTB3026B dev = (BTB3026B)it.next();
            String modeStatus = dev.getModified()?objView.lx.getText("download.pending"):objView.lx.getText("device.in.downloaded");

            String deviceMode = null;
            try{
              // An unhealthy device, or a failed areOutputsOverridden call, shows the Unknown mode
              // instead of aborting the loop.
              if(! dev.isDeviceOk().getBoolean()){
                deviceMode = objView.lx.getText("FFTBatchOperations.ModeStatus.Unknown");
              }else{
                 try{
                	boolean isOutputsOverridden = ((BBoolean)dev.invoke( BTB3026B.areOutputsOverridden, null)).getBoolean();
                	deviceMode = isOutputsOverridden ? lx.getText("FFTBatchOperations.ModeStatus.Outputs.Overridden")  : lx.getText("FFTBatchOperations.ModeStatus.Auto");
                 }catch(Exception e){
                	deviceMode = objView.lx.getText("FFTBatchOperations.ModeStatus.Unknown");
                 }
               }
           }catch(Exception err){
        	   	deviceMode = objView.lx.getText("FFTBatchOperations.ModeStatus.Unknown");
                   LOG.log(3, "Error updating device mode:"+err.getMessage(), err);
           }

            // the table may have been refilled meanwhile: write only to the row that still shows this device
            synchronized(model){
              if(i < model.getRowCount() && getDeviceName(dev).equals(model.getValueAt(i,0))){
                model.set(i,1,modeStatus);
                model.set(i,2, deviceMode);
              }
              // i advances for every device, even when its row was skipped, so later devices keep
              // their positions.
              i++;
            }
            }
            synchronized(objView){
              threadCount--;
              if(threadCount == 0)
              disableEnableBatchCommands(objView, true);
            }
    }
    public BatchOpUpdateThread(ArrayList devList, BFFTBatchOperations view){
      // The list is copied and the model captured at construction, so the run works on a fixed
      // snapshot.
      this.devList = (ArrayList)devList.clone();
      this.objView = view;
      model = (DefaultTableModel)objView.deviceTable.getModel();

    }
  }
  /**
   * Each call starts its own thread. Concurrent runs are coordinated only through threadCount.
   */
  protected void updateModeStatusValue(ArrayList devList)
     {
     BatchOpUpdateThread update = new BatchOpUpdateThread(devList,this);

     Thread t = new Thread(update);
     t.start();
        }

  private final void initFields()
  {
    deviceTable = null;
    lblLogo = new BLabel();
    lblCountValue = new BLabel();
    btnDownload = null;
    btnSetToAutoMode = null;
    btnLearnLogic = null;
    batchOp = null;
    btnSelectAll = null;
    this.batchJob = null;
    // Lexicon keys are read from the module that contains BBatchJob.
    lx = Sys.getModuleForClass(BBatchJob.class).getLexicon();
    devMgrSubscriber =  new DeviceMgrViewSubscriber(this, batchJob);
    strNetwork = null;
    deviceList = new ArrayList();
  }
  /**
   * Iterates over a sorted copy of the keys and only enables or disables; blinking is not touched.
   * It does nothing until the buttons exist.
   */
  public void disableEnableBatchCommands(BFFTBatchOperations view, boolean state){
    Map map = view.batchOp;
      if(map == null) return;
      for(Iterator it=(new TreeSet(map.keySet())).iterator() ; it.hasNext() ; ){
        String key = (String)it.next();
        BButton b = ((BButton)map.get(key));
        b.setEnabled(state);
      }

    }

  /**
   * Compared against an existing job's network in doLoadValue and passed to every submitted job.
   */
  public void setStrNetwork(String strNetwork) {
    this.strNetwork = strNetwork;
  }
  static
  {
    TYPE = Sys.loadType(BFFTBatchOperations.class);
  }
}
