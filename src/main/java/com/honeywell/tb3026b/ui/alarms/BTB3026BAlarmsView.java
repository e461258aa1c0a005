package com.honeywell.tb3026b.ui.alarms;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.ui.BIntegerTextField;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;
import com.honeywell.tb3026b.ui.async.loader.AsyncLoader;
import com.honeywell.tb3026b.ui.async.loader.IAsyncLoadableUI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Alarms view for representing the alarms list.
 * 
 */
public class BTB3026BAlarmsView extends BWbComponentView implements IAsyncLoadableUI,
		ITB3026BConstants, ITB3026BUiConstants {
	
	/** This is the value to tell the content pane how many elements per row are there in the table pane  */
	private static final int NO_OF_WIDGETS_IN_TBLE = 4;
	/** Constant font size to set the font of the header in the alarms view */
	private static final int FONT_SIZE_HEADING_2 = 14;
	
	/** Constant font size to set the font of the content of labels in the main screen */
	private static final int FONT_SIZE_NORMAL = 12;
	
	/** Tb3026b Device on which this view is operating. */
	private BTB3026B tb3026bDevice;

	/** Title Grid Pane contains the title of the alarms table **/
	private BGridPane titleGridPane;
	/** Table Grid Pane contains the alarm table headers and rows **/
	private BGridPane gpTablePane;
	/** Content pane which contains all the fields needed for the Alarm view **/
	private BGridPane contentPane;

	/** Text Field to select the refresh frequency **/
	private BIntegerTextField txtAutoRefreshFrequency;
	/** Check Box to select the type of refresh required **/
	private BCheckBox chkAutoAlarmRefresh;
	/** Refresh Button to update the current state of alarms */
	private BButton btnRefresh;
	/** Update Button to update the new refresh value **/
	private BButton btnUpdate;
	/** Alarms Subscriber to handle the actions on different widgets **/
	private AlarmsSubscriber objSubscriber;
	/** Timer task used to to reschedule the task **/
	private TimerTask alarmTimerTask;
	/** Timer to schedule the execution **/
	private Timer alarmTimer;

	/**
	 * Niagara type registration; getType returns this for every instance.
	 */
	public static final Type TYPE = Sys.loadType(BTB3026BAlarmsView.class);

	public Type getType() { return TYPE; }

	private final BCheckBox getAutoAlarmRefreshChk() {
		return chkAutoAlarmRefresh;
	}

	private final BButton getRefreshBtn() {
		return btnRefresh;
	}

	private final BButton getUpdateBtn() {
		return btnUpdate;
	}

	private final BIntegerTextField getTxtRefreshFrequency() {
		return txtAutoRefreshFrequency;
	}

	/**
	 * This method creates the default user interface for the BTB3026BAlarmsView screen.
	 * This view contains widgets to configure the autorefresh alarm and 
	 * also to view the Active Alarms.
	 */
	protected void createDefaultView() {
		
				//Auto Refresh Frame Label.
		BLabel frequencyLabel = new BLabel(lex.getText("alarm.refresh.rate"));
		//Text Field of Enter Refresh Frame
		txtAutoRefreshFrequency = new BIntegerTextField("30");
		//Set number of visible column for this text field
		txtAutoRefreshFrequency.setVisibleColumns(4);
		//Enable the text field
		txtAutoRefreshFrequency.setEnabled(true);
		// Seconds Label
		BLabel lblSeconds = new BLabel("s");
		//Button to Update the new Auto Refresh Rate Frame
		btnUpdate = new BButton(lex.getText("alarms.refresh.update"));
		
		//Create an auto refresh Check Box to associate it with Active Alarms.
		chkAutoAlarmRefresh = new BCheckBox(lex.get("alarms.autoRefresh")); 
		//Enable the Auto Refresh Check Box
		chkAutoAlarmRefresh.setSelected(true);
		//Create a 'Refresh' button. Associate the Button to view all Active Alarms.
		btnRefresh = new BButton(lex.getText("alarms.refresh")); 
		// Fixed-size empty canvas, 525 by 15, used only as a horizontal spacer before the refresh
		// button.
		BCanvasPane objPanel= new BCanvasPane();
		objPanel.setViewSize(BSize.make(525,15));
		//Flow Panel for Frquenecy text label and text field
		BFlowPane flowPaneAutoRefreshFrequency = new BFlowPane();
		flowPaneAutoRefreshFrequency.add(null, frequencyLabel);
		flowPaneAutoRefreshFrequency.add(null, txtAutoRefreshFrequency);
		flowPaneAutoRefreshFrequency.add(null, lblSeconds);
		flowPaneAutoRefreshFrequency.add(null, btnUpdate);
		
		//Flow Panel for Frequency Panel and Refresh
		BFlowPane frqPane = new BFlowPane();
		frqPane.setHgap(20);
		// Leading empty widget so the 20 pixel gap also appears before the checkbox.
		frqPane.add(null, new BNullWidget());
		frqPane.add(null, chkAutoAlarmRefresh);
		frqPane.add(null, flowPaneAutoRefreshFrequency);
		frqPane.add(null, objPanel);
		frqPane.add(null, btnRefresh);
		
		//Grid panel for storing the header for the table i.e. the Active Alarms { Lable }
		titleGridPane = new BGridPane(1);
		
		BLabel titleTable = new BLabel(lex.getText("alarms.title",  new Object[] {"TB3026B"}));
 
		// This title and the header row are placeholders. The first readAlarmStatusFromManager
		// removes them and displayAlarmStatus rebuilds them with the device name and wider columns
		// (for example 1115 instead of 805).
		titleGridPane.add( null, makeWidgetContainer(titleTable,805,25,
				"#4764AE","#ffffffff",BHalign.left,5,false,true,
				FONT_SIZE_HEADING_2));

		//Grid Pane storing the information to be displayed on the Alram Screen
		gpTablePane = new BGridPane(NO_OF_WIDGETS_IN_TBLE);

		//Add the Table Headers for the Table
		gpTablePane.add(null,
				makeWidgetContainer(new BLabel(lex.getText("alarms.column.error")),200,21,		
						"#006699","#ffffffff",BHalign.center,2,false,true,
						FONT_SIZE_HEADING_2));
		gpTablePane.add(null,makeWidgetContainer(new BLabel(
				lex.getText("alarms.column.error.details")),250,21,
				"#006699","#ffffffff",BHalign.center,2,false,true,
				FONT_SIZE_HEADING_2));
		gpTablePane.add(null,makeWidgetContainer(new BLabel(
				lex.getText("alarms.column.default.limit")), 200,21,
				"#006699","#ffffffff",BHalign.center,2,false,true,
				FONT_SIZE_HEADING_2));
		gpTablePane.add(null,makeWidgetContainer(new BLabel(
				lex.getText("alarms.column.actual.value")), 130,21,
				"#006699","#ffffffff",BHalign.center,2,false,true,
				FONT_SIZE_HEADING_2));
		
		//Grid Pane for Contains the information to be grouped together for the Alarms Page
		BBorderPane gpTableScroll = new BBorderPane(gpTablePane,BBorder.solid);
		
		gpTableScroll.setPadding(BInsets.make(0,0,0,0));
		
		BLabel branding = new BLabel(BRAND_LOGO, BHalign.right);

		//Make the contentPane Here
		contentPane = new BGridPane(1);
		contentPane.add(null, makeWidgetContainer(branding, 1115,20, "#ffffffff", "#ffffffff",
				BHalign.right,5,false,true,FONT_SIZE_NORMAL));

		contentPane.add(null,titleGridPane);

		contentPane.add(null,gpTableScroll);	
		// Three empty rows in the one-column grid give vertical space between the table and the
		// refresh controls.
		for (int i=0; i<3; i++)
			contentPane.add(null,new BNullWidget());
		contentPane.add( null,frqPane);
		contentPane.setHalign(BHalign.left);
		contentPane.setValign(BValign.top);

		//The contentPane will be view in a BScrollPane...
		BScrollPane contentPaneWrapper = new BScrollPane();
		contentPaneWrapper.setBorderPolicy(
				BScrollBarPolicy.asNeeded);
		contentPaneWrapper.setContent(contentPane);
		setContent(contentPaneWrapper);	
	}

	/**
	 * doLoadValue method loads the Active Alrams for the TB3026B Device.
	 */	
	protected void doLoadValue(BObject value, Context cx) throws Exception {
		// Only the device is stored here. Widgets are built later by doLoadUIAsync, so every
		// widget field stays null until the loader runs.
		super.doLoadValue(value, cx); 
		
		//Set device instance to be BTb3026b
		tb3026bDevice = (BTB3026B)value;  	
		//start loading....
		AsyncLoader.load(this);			
	}

	/**
	 * Deactivated Method clear object references.
	 */
	public void deactivated() {
		super.deactivated();
	
		// Stops the timer thread so no refresh touches the view after it is deactivated.
		cancelTimerTask();
	
		alarmTimerTask = null;
		unregisterForAllComponentEvents();
	}

	/**
	 * doLoadUIAsync is called once the AsyncLoader has been started. It asynchronously
	 * loads the UI using AsyncLoader, updating the loader's progress as it goes.
	 * 
	 * @param loader AsyncLoader used to create the Screen.
	 */
	public void doLoadUIAsync(AsyncLoader loader) {
		try {
			//Check if the Alarm View can be loaded.
			if(!isAlarmsViewLoadAllowed(tb3026bDevice)){
				// setMessageOnView has already replaced the content with the error text, so the
				// default view is never built and no timer is started.
				return;
			}
			createDefaultView();	
			loader.setProgress( 30 );	

			// Returning on abort leaves the placeholder table without a subscriber or timer.
			if( loader.isAborted() ) {
				return;
			}

			objSubscriber = new AlarmsSubscriber(this,tb3026bDevice);
			//Event Subscriber for handling action on widget 
			//get the widget objects and subscribe them to the subscriber.
			subscribeWidgets();			
			loader.setProgress( 60 );
			if( loader.isAborted() ) { 
				return;
			}
			//read the status of the alarm	
			readAlarmStatusFromManager();			
			// The timer starts only after the first read succeeds. The first delay is 30 ms and
			// the period is 30 s (30 * 1000 ms), matching the default "30" in the text field.
			startTimerTask(30, 30);
			loader.setProgress( 100 );
		}
		catch(Exception ex) { 
			ex.printStackTrace();
			// setMessageOnView also cancels any timer, so a failed load leaves only the error
			// message and no auto refresh.
			BDialog.error(this, lex.getText("Alarm.SystemError") );
			setMessageOnView(lex.getText("Alarm.SystemError"));   
			log.error("Device Incompatible",ex);								
		}							
	}
 
	/**
	 * Subscribes the Alarms Widget to a particular subscriber.
	 */
	private final void subscribeWidgets() {
		objSubscriber.subscribe(getRefreshBtn());
		objSubscriber.subscribe(getAutoAlarmRefreshChk());
		objSubscriber.subscribe(getTxtRefreshFrequency());
		objSubscriber.subscribe(getUpdateBtn());
	}
	 
	/**
	 * Reads the list of Alarms from the AlarmsManger. It reads the list of Active alarms and 
	 * displays them. The alarm information to be displayed is stored in AlarmBean objects.
	 * <br>
	 * This method is invoked as refresh action on the Alarm Screen. Thus before each refresh the view is cleared 
	 * and then the status of the alarms is displayed.
	 */
	private final synchronized void readAlarmStatusFromManager() {
		
		//Create an array List which stores the alarm status
		ArrayList arryStatusList = AlarmsManger.getInstance().
				getActiveAlarmsList(tb3026bDevice);
	 
	
		// Both panes are emptied and rebuilt on each refresh, so the title picks up the current
		// display name and old rows do not remain.
		titleGridPane.removeAll();
		titleGridPane.doLayout( titleGridPane.getChildWidgets());
		
		//remove all the widgets from the grid pane before re loading them
		gpTablePane.removeAll();
		//layout the grid pane
		gpTablePane.doLayout(gpTablePane.getChildWidgets());

		
	
		// displayAlarmStatus adds the headers back first, because removeAll above also removed
		// them.
		displayAlarmStatus(arryStatusList);
	
		contentPane.relayout();
	}

	/**
	 * Displays the Active Alarm information to the users.
	 * 
	 * @param arryStatusList
	 *            ArrayList of AlarmBean objects denoting the list of Active alarms.
	 */
	private final void displayAlarmStatus(ArrayList arryStatusList) {

		BLabel titleLabel = new BLabel(this.getLexicon().getText("alarms.title",  new Object[] {tb3026bDevice.getDisplayName(null)}));
 
		titleGridPane.add(null,
				makeWidgetContainer(titleLabel,1115,25,
				"#4764AE","#ffffffff",BHalign.left,5,false,true,
				FONT_SIZE_HEADING_2));
		
 		//add the Table Headers for the Tabl
		gpTablePane.add(null,
				makeWidgetContainer(new BLabel(lex.getText("alarms.column.error")), 230,21,		
						"#006699","#ffffffff",BHalign.center,2,false,true,
						FONT_SIZE_HEADING_2));
		gpTablePane.add(null,makeWidgetContainer(new BLabel(
				lex.getText("alarms.column.error.details")),472,21,
				"#006699","#ffffffff",BHalign.center,2,false,true,
				FONT_SIZE_HEADING_2));
		gpTablePane.add(null,makeWidgetContainer(new BLabel(
				lex.getText("alarms.column.default.limit")),245,21,
				"#006699","#ffffffff",BHalign.center,2,false,true,
				FONT_SIZE_HEADING_2));
		gpTablePane.add(null,makeWidgetContainer(new BLabel(
				lex.getText("alarms.column.actual.value")),150,21,
				"#006699","#ffffffff",BHalign.center,2,false,true,
				FONT_SIZE_HEADING_2));

		
		// Each alarm adds exactly four cells in column order, one row of the four-column grid.
		// Adding a different number would shift every following row.
		for (Iterator itr = arryStatusList.iterator(); itr.hasNext();) {

			AlarmBean objError = (AlarmBean) itr.next();

			// Leading spaces indent the error name inside its cell.
			BLabel errWidget = new BLabel("  " + objError.getError());
			errWidget.setValign(BValign.top);
			BLabel detailsWidget = new BLabel(objError.getDetails());
			detailsWidget.setHalign(BHalign.left);
			detailsWidget.setValign(BValign.top);
			BLabel limitWidget = new BLabel(objError.getLimit());
			BLabel valueWidget = new BLabel(objError.getValue());
			errWidget.setSize(140, 20);
			//Add each Error Information to the Grid Panel
			gpTablePane.add(null, makeWidgetContainer(errWidget,230, 21, 
					"#ffb4b3b3", 
					errWidget.getForeground().getPaint().toString(),
					BHalign.left,2,false,false,
					FONT_SIZE_NORMAL));

			gpTablePane.add(null, makeWidgetContainer(detailsWidget,472, 21, 
					"#ffeeece1", 
					"#00000000", BHalign.left,2,false,false,
					FONT_SIZE_NORMAL));
			// The label's own foreground paint is passed back so makeWidgetContainer keeps its
			// colour while setting font and alignment.
			gpTablePane.add(null, makeWidgetContainer(limitWidget,245, 21, 
					"#ffb4b3b3", 
					limitWidget.getForeground().getPaint().toString(),
					BHalign.center,2,false,false,
					FONT_SIZE_NORMAL));
			gpTablePane.add(null, makeWidgetContainer(valueWidget,150, 21, 
					"#ffeeece1", 
					"#00000000", BHalign.center,2,false,false,
					FONT_SIZE_NORMAL));

		}
	
	}

	/**
	 * isAlarmsViewLoadAllowed method checks if the Alarms view for the Device can be loaded or not.
	 */
	private final synchronized boolean isAlarmsViewLoadAllowed(BTB3026B devTB3026b){
		String sErrorMsg = null;
		BInteger errCode = tb3026bDevice.checkForOnlineOperations();

		if (errCode != null ) {
			// Any non-null code blocks the view; codes 1 and 2 only select the message. Because
			// setMessageOnView cancels the timer, a failed check during auto refresh stops further
			// refreshes.
			if (errCode.getInt() == 1) {
				sErrorMsg = "alarm_device_online_error";
			} else if (errCode.getInt() == 2) {
				sErrorMsg = "alarms.device.not.in.sync.error";
			} 
			sErrorMsg = lex.getText(sErrorMsg );		 
			BDialog.error(this, sErrorMsg);
			setMessageOnView(sErrorMsg);
			return false;
		}
		return true;
	}
	
	/**
	 * setMessageOnView sets the passed message on the view to be displayed instead of the alarms view. This function is used
	 * for displaying error message to the user whenever an error occurs. 
	 * @param message Message to be displayed on the view.
	 */
	private final synchronized void setMessageOnView(String message) {
		//Cancel the refresh timer task.
		cancelTimerTask();
		// A null message leaves an empty view.
		if (message == null) {
			setContent(new BNullWidget());
		} else {
			BLabel objTxt = new BLabel(message); 
			setContent(makeWidgetContainer(objTxt,580,150,	"#ffd4d4d4", "#00000000",
					BHalign.left,5,
					false,false,FONT_SIZE_HEADING_2));
		}
	}
	
	/**
	 * This method cancels the TimerTask that performs the auto refresh for the alarms status.
	 * Usually a request to cancel this timer is raised when the Auto alarm refresh check is disabled.
	 */
	private final synchronized void cancelTimerTask() {
		// Both the task and the Timer are cancelled and cleared. Cancelling the Timer ends its
		// thread, and the nulls make repeated calls harmless.
		if (alarmTimerTask != null) {
			alarmTimerTask.cancel();
			alarmTimerTask = null;
		}
		if (alarmTimer != null) {
			alarmTimer.cancel();
			alarmTimer = null;
		}
	}
	/**
	 * Starts the Timer task that actually performs the auto refresh operation on the alarms. This task is 
	 * scheduled repeatedly at the given rate after the given initial delay.
	 * @param rate  The rate in seconds at which the Auto Refresh Timer should schedule the task.
	 * @param delay The delay in milliseconds of the first scheduled event.
	 */
	private final synchronized void startTimerTask(int rate, int delay) {
		// stop any refresh timer that is already running before replacing it
		cancelTimerTask();
		alarmTimerTask = null ;
		alarmTimer = null;
		alarmTimerTask = new AlarmStatusTask(this);
		alarmTimer = new Timer();
		// The delay is in milliseconds and the rate in seconds; a rate of 45 gives a period of
		// 45000 ms. The period must be positive, or Timer.schedule throws.
		alarmTimer.schedule(alarmTimerTask, delay, rate * 1000);
	}
	
	/**
	 * Wraps the widget in a bordered container of the given size, fill and font.
	 */
	private final BBorderPane makeWidgetContainer(BWidget widget, int width,
			int height, String background, String foreground, BHalign textAlign,int pading,
			boolean border, boolean isTitle, int size) {
		BFont defaultStrFont ;
		if (isTitle) {
			defaultStrFont = BFont.make(BFont.DEFAULT.getName(), size, Bold);
		}
		else{
			defaultStrFont = BFont.make(BFont.DEFAULT.getName(), size);
		}

		BBorderPane p = new BBorderPane(); 
		BCanvasPane objCanPanel= new BCanvasPane();
		objCanPanel.setViewSize(BSize.make(width,height));  
		// The widget fills the whole canvas, so the label's horizontal alignment applies across
		// the full cell width.
		widget.setBounds(0,0,width,height); 
		objCanPanel.add(null, widget);
		objCanPanel.setHalign(BHalign.center);
		objCanPanel.setValign(BValign.center);
		objCanPanel.setViewSize(BSize.make(width,height));  
		p.setContent(objCanPanel);
		p.setFill(BBrush.make(background));

		// Font, foreground and alignment are applied only to labels; other widgets are only sized
		// and wrapped.
		if(widget instanceof BLabel ){ 
			BLabel label = (BLabel)widget;
			label.setFont(defaultStrFont);
			label.setForeground(BBrush.make(foreground));
			label.setHalign(textAlign);
		} 
 
		if(pading!=0){
			p.setPadding(BInsets.make(pading));
		}else{
			p.setPadding(BInsets.make(0 ));
		}
		

		if (border )
			p.setBorder(BBorder.DEFAULT);
		else
			p.setBorder(BBorder.none);
		p.setVisible(true);
		p.setEnabled(true);

		return p;
	}
	
	/**
	 * Initialize all the fields in the view.
	 */
	private final void initFields(){
		alarmTimerTask = null ;
		alarmTimer = null;
	}
	/**
	 * Default constructor of the BTb306b Alarms View class. Initiallizes all the fields.
	 */
	public BTB3026BAlarmsView(){
		initFields();
	}

	/**
	 * Scheduled task used to automatically refresh alarms.
	 * @see java.util.TimerTask
	 */
	private class AlarmStatusTask extends TimerTask {
		/** Alarm view containing the refresh rate. */
		private BTB3026BAlarmsView objParentView;
		
		/**
		 * run method of the TimerTask is called by the timer thread whenever it is time to run the task.
		 * It holds the view's lock, as the view's own handlers do, so that it does not rebuild the widgets
		 * or replace the timer while the UI thread works on them.
		 */
		public void run() {	
			// This is the same monitor as the view's synchronized methods, so a timed refresh and
			// a button refresh never rebuild the panes at the same time.
			synchronized (objParentView) {
				tb3026bDevice.lease();
			
				// A failed check returns while still holding the lock. setMessageOnView has
				// already cancelled this task, so it does not run again.
				if(!isAlarmsViewLoadAllowed(tb3026bDevice)){
					return;
				}
		
				objParentView.readAlarmStatusFromManager();
			}
		}
		/**
		 * Default constructor that initializes the parent view.
		 * 
		 * @param objParentView Reference of the parent view which created this instance.
		 */
		public AlarmStatusTask(BTB3026BAlarmsView objParentView) {
			this.objParentView = objParentView;
		}
	}
	
	/**
	 * Alarm status subscriber for handling action on widgets in the Alaram Status view.
	 */
	private class AlarmsSubscriber  extends WidgetSubscriber {		
		/**
		 * Default constructor of an AlarmsSubscriber. Assigns the view instance to
		 * the internal view instance.
		 * 
		 * @param objView
		 *            object view instance of type BTB3026BAlarmsView
		 * @param device
		 *            device shown by the view
		 */
		public AlarmsSubscriber(BTB3026BAlarmsView objView, BTB3026B device) {
			this.objView = objView;
			this.device = device;
		}
		
		/**
		 * void actionPerformed(BWidgetEvent widgetEvent)
		 * 
		 * Handles events for widgets on the view. The widget event passed as
		 * parameter contains the information about which widget raised the event.
		 * Based on this information the method inititates appropriate behavior.
		 * 
		 * @param event
		 *            Widget Event
		 */
		public void actionPerformed(BWidgetEvent event) {			
			// Check for the BButton which was pressed and get the
			// appropriate instance of it.
			BWidget widget = event.getWidget();
			
			// Widgets are told apart by comparing with the view's own fields, so all four
			// subscribed widgets share this one handler.
			if(objView.getRefreshBtn().equals(widget)) {
				device.lease();
				//Check if the device is online.
				if(!isAlarmsViewLoadAllowed(device)){
					return;
				}
				// readAlarmStatusFromManager is synchronized, so the UI thread waits here while a
				// timed refresh is still running.
				objView.readAlarmStatusFromManager();
			} else if (objView.getAutoAlarmRefreshChk().equals(widget) ||
					objView.getUpdateBtn().equals(widget)) {	
		
				//Check for the current state of the button
				if (objView.getAutoAlarmRefreshChk().getSelected()) {
					// Checking the box and pressing update take the same path. Either one restarts
					// the timer with the typed rate, and the first refresh runs at once (delay 0).
					objView.getTxtRefreshFrequency().setEnabled(true);
					objView.btnUpdate.setEnabled(true);
				
					String freq = objView.getTxtRefreshFrequency().getText().trim();
					// an empty, zero or too large rate keeps the refresh that runs
					int rate = freq.matches("[0-9]{1,6}") ? Integer.parseInt(freq) : 0;
					// The six-digit limit keeps rate * 1000 at most 999,999,000, within int range,
					// so the period passed to the timer is never negative.
					if (rate > 0) {
						objView.startTimerTask(rate,0);
					}
				 
				}
				else {
					// Unchecking disables rate editing and stops auto refresh. The refresh button
					// still works.
					objView.getTxtRefreshFrequency().setEnabled(false);
					objView.btnUpdate.setEnabled(false);
					objView.cancelTimerTask();
				}
				
			}
		}
		/** Reference of view instance */
		private BTB3026BAlarmsView objView;
		/**
		 * Device under error
		 */
		private BTB3026B device;
	}
	
}
