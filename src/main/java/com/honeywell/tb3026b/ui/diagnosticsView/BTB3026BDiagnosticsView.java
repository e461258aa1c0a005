/*
 * Workbench view that shows a device's binary and modulating outputs, lets the user edit their
 * values, writes them to the device and can re-read them. doLoadValue stores the device and passes
 * the view to AsyncLoader. doLoadUIAsync first checks the device status, then builds the empty
 * layout in createDefaultView, creates the DiagnosticsHandler and fills one row per configured
 * output in paintUIWithDefaults. The rows' widgets are kept in parallel lists by output position,
 * which the Refresh and Set commands later read and update. On deactivation the user may be asked
 * to return overridden outputs to auto mode.
 */
package com.honeywell.tb3026b.ui.diagnosticsView;

import com.honeywell.tb3026b.beans.BinaryDiagnosticsBean;
import com.honeywell.tb3026b.beans.DiagnosticsBean;
import com.honeywell.tb3026b.beans.ModulatingDiagnosticsBean;
import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.ui.BFloatTextField;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;
import com.honeywell.tb3026b.ui.async.loader.AsyncLoader;
import com.honeywell.tb3026b.ui.async.loader.IAsyncLoadableUI;
import com.honeywell.tb3026b.util.DiagnosticsHandler;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.BacnetException;
import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.log.Log;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BLayout;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.view.BWbComponentView;

/**
 * Both constants interfaces are implemented so names such as BRAND_LOGO and Bold can be used
 * unqualified.
 */
public class BTB3026BDiagnosticsView extends BWbComponentView implements IAsyncLoadableUI, ITB3026BConstants,ITB3026BUiConstants
{  
    // ************************************************************************ Fields and properties  **********************************************************************************
	//Fields
	private BLabel lblCurrentModeStatus;
	/**
	 * These buttons exist only after createDefaultView. SetCommand and RefreshValueCommand are
	 * attached to them at the end of that method.
	 */
	private BButton btnRefresh;
	private BButton btnSet;
	private BButton btnHelp;
	private BLabel viewTitle;
	/**
	 * Set in doLoadValue. Every status check, override query and write goes through this device.
	 */
	private BTB3026B objDevice;
	/**
	 * Cached override flag. RefreshValueCommand re-reads output values only while it is true.
	 * paintUIWithDefaults sets it from the loaded bean, and updateModeDependentTasks then
	 * overwrites it with the device's own answer.
	 */
	private boolean areOutputsOverriden_state;

	/**
	 * Each non-null binary bean appends one entry to both lists, in array order: a current-value
	 * label here and an ON/OFF drop-down below.
	 */
	private List binaryOutputCurrentValueWidgets;  
	private List binaryOutputActualValueWidgets ;                                                                 

	/**
	 * Despite the names, this list holds the editable BFloatTextFields, and the "Actual" list
	 * below holds the current-value labels.
	 */
	private List modulatingOutputCurrentValueWidgets ;
	private List modulatingOutputActualValueWidgets ;
	/**
	 * Stays null until doLoadUIAsync passes the device status check. deactivated uses that null to
	 * skip the auto-mode prompt.
	 */
	private DiagnosticsHandler 	diagnosticsHandler;                                              

	private Lexicon lexicon;

	//Modulating Output pane section widgets
	private BBorderPane modOpTitle;
	//modulating Output widgets
	private BGridPane gpModOpWidgetsPane;


	//Binary Output pane Section widgets
	private BBorderPane binOpTitle;
	//binary output widgets 
	private BGridPane gpBinOpWidgetPane;

	/**
	 * Hidden until the modulating title becomes visible, so the gap appears only when modulating
	 * rows exist.
	 */
	private BNullWidget outputsSeparator;

	/**
	 * The context given to doLoadValue. It is used later to get the device display name for the
	 * title.
	 */
	private Context context;

	/**
	 * Counts every output row added by both paint methods. paintUIWithDefaults uses it to grow the
	 * view height.
	 */
	private int no_outputs_configured;
	/**
	 * Starts at 160 in the constructor and becomes the final canvas height once rows have been
	 * painted.
	 */
	private int viewHeight;
	private boolean isAtleastOneDigOpConfigured;
	private boolean isAtleastOneModOpConfigured;
	/**
	 * Created in initFields and filled in createDefaultView. paintUIWithDefaults resizes it, so it
	 * must exist before either runs.
	 */
	private BCanvasPane cp;
	private BGridPane bpOuterGridPane;
	/**
	 * True when the javaplugin.version system property is present. In that case deactivated never
	 * shows the auto-mode confirmation.
	 */
	private boolean isOpenedInBrowser;

	// ************************************************************************ Constructor  **********************************************************************************

	public BTB3026BDiagnosticsView()
	{    
		// Must run first, because createDefaultView and paintUIWithDefaults use cp and
		// bpOuterGridPane without creating them.
		initFields();
		viewHeight = 160;
		lexicon = this.getLexicon();
		binaryOutputCurrentValueWidgets = new ArrayList();
		binaryOutputActualValueWidgets = new ArrayList();
		modulatingOutputCurrentValueWidgets = new ArrayList();
		modulatingOutputActualValueWidgets = new ArrayList();
	}

	// ************************************************************************ BObject contract and lifecycle   **************************************************************************

	public Type getType() 
	{ return TYPE; }


	protected void doLoadValue(BObject object, Context context) throws Exception
	{
		super.doLoadValue(object, context);//Always the first statement of this method.
		objDevice = (BTB3026B)object;
		this.context = context;
		// This registration is undone by unregisterForAllComponentEvents in deactivated and in
		// setMessageOnView.
		registerForComponentEvents(objDevice,1);
		//Variable that identifies that the view is opened in browser or not.
		if(System.getProperty("javaplugin.version") != null){
			isOpenedInBrowser =true;
		}
		// The view itself is passed to the loader. It implements doLoadUIAsync as an
		// IAsyncLoadableUI.
		AsyncLoader.load(this);  
	}

	/**
	 * Builds the fixed skeleton: logo, title, modulating and binary sections with empty 3-column
	 * grids and hidden titles, and the mode/button bar. It must precede the paint methods, because
	 * it creates gpModOpWidgetsPane, gpBinOpWidgetPane and the title panes they fill.
	 */
	public void createDefaultView(){       
		BScrollPane sp = new BScrollPane();
		cp.setViewSize(BSize.make(593,viewHeight));
		cp.setValign(BValign.top);
		cp.setHalign(BHalign.left);
		cp.setBackground(BBrush.make("#00000000"));
		// Uses the starting viewHeight of 160. paintUIWithDefaults enlarges the canvas once it
		// knows how many rows exist.
		cp.setLayout(BLayout.makeAbs(2,2,593,viewHeight));

		// create the BORDER PANE for canvas pane.
		BBorderPane bpCanvaspane = new BBorderPane();
		bpCanvaspane.setPadding(BInsets.make(0));

		//Create grid pane for Border pane.
		bpOuterGridPane.setRowAlign(BValign.center);
		bpOuterGridPane.setHalign(BHalign.left);
		bpOuterGridPane.setColumnAlign(BHalign.left);
		bpOuterGridPane.setValign(BValign.top);
		bpOuterGridPane.setColumnGap(3);
		bpOuterGridPane.setLayout(BLayout.makeAbs(0,0,590,viewHeight));
		
		//Brand logo
		BLabel lblBrandLogo = new BLabel(BRAND_LOGO,BHalign.right);
		// Logo row, right-aligned in a 585x20 bold container.
		bpOuterGridPane.add(null, makeWidgetContainer(lblBrandLogo,585,20,"#ffffffff","#ffffffff",BHalign.right,5,false,true,12));
	
		//view title        
		viewTitle = new BLabel();
		bpOuterGridPane.add(null, makeWidgetContainer(viewTitle,600,25,"#4764AE","#ffffffff",BHalign.left,5,false,true,14));

		//Modulating output pane title        
		modOpTitle = makeWidgetContainer(new BLabel(lexicon.getText("modulating_output_diagnostics")),590,15,"#91ABC9","#ffffffff",BHalign.left,5,false,true,12);
		modOpTitle.setVisible(false);
		bpOuterGridPane.add(null,modOpTitle);

		//Create new borderpane for holding the modulating output grid pane
		BBorderPane bpModOp = new BBorderPane();
		bpModOp.setPadding(BInsets.make(0,0,0,0));
		bpModOp.setBorder(BBorder.solid);
		// Three columns: name, current value and edit value. The paint methods add cells in that
		// order.
		gpModOpWidgetsPane = new BGridPane(3);
		bpModOp.setContent(gpModOpWidgetsPane);
		bpOuterGridPane.add(null,bpModOp);

		//Separator b/w two panes.    
		outputsSeparator = new BNullWidget();
		outputsSeparator.setVisible(false);
		// The separator is wrapped in a 16-pixel-high container between the two output sections.
		bpOuterGridPane.add(null,makeWidgetContainer(outputsSeparator,593,16,"#ffd4d4d4","#ffd4d4d4",BHalign.left,0,false,true,12));

		//Binary output pane title        
		binOpTitle = makeWidgetContainer(new BLabel(lexicon.getText("binary_output_diagnostics")),590,15,"#91ABC9","#ffffffff",BHalign.left,5,false,true,12);
		binOpTitle.setVisible(false);
		bpOuterGridPane.add(null,binOpTitle);

		//Create the border pane for holding the binary output grid pane.
		BBorderPane bpBinOp = new BBorderPane();
		bpBinOp.setPadding(BInsets.make(0,0,0,0));
		bpBinOp.setBorder(BBorder.solid);
		//create binary hGrid pane
		gpBinOpWidgetPane = new BGridPane(3);
		bpBinOp.setContent(gpBinOpWidgetPane);
		bpOuterGridPane.add(null,bpBinOp);

		// create hgrid pane for buttons
		BGridPane hgBtnPane = new BGridPane(3);     
		hgBtnPane.setColumnGap(0);
		hgBtnPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("current_mode_txt")),100,19,"#00000000","#00000000",BHalign.center,0,false,false,12)); 
		// label to show the current mode status of diagnostics.               
		lblCurrentModeStatus = new BLabel();
		hgBtnPane.add(null,makeWidgetContainer(lblCurrentModeStatus,122,19,"#ffeeece1","#00000000",BHalign.center,0,true,false,12));

		// Four columns: a 29-pixel spacer, then the help, refresh and set buttons.
		BGridPane vGridButton = new BGridPane(4);               
		vGridButton.setHalign(BHalign.right);
		vGridButton.setColumnGap(0);
		vGridButton.add(null,makeWidgetContainer(new BNullWidget(),29,10,"#00000000","#00000000",BHalign.center,15,false,false,12));
		btnRefresh = new BButton(lexicon.getText("refresh_btn_txt"));    
		btnSet = new BButton(lexicon.getText("set_btn_txt"));
		btnHelp = new BButton(lexicon.getText("help_btn_text"));

		//The help button is hidden
		btnHelp.setVisible(false);

		vGridButton.add(null,makeWidgetContainer(btnHelp,100,20,"#00000000","#00000000",BHalign.center,2,false,false,12));
		vGridButton.add(null,makeWidgetContainer(btnRefresh,100,20,"#00000000","#00000000",BHalign.center,2,false,false,12));
		vGridButton.add(null,makeWidgetContainer(btnSet,100,20,"#00000000","#00000000",BHalign.center,2,false,false,12));
		hgBtnPane.add(null,vGridButton);          
		bpOuterGridPane.add(null,hgBtnPane);
		bpCanvaspane.setContent(bpOuterGridPane);
		//add it to the main container.
		cp.add(null,bpCanvaspane);
		sp.setContent(cp);
		setContent(sp);
		//setting the related handler commands to the buttons.
		btnSet.setCommand(new SetCommand(this),false,false);
		btnRefresh.setCommand(new RefreshValueCommand(this),false,false);
	}

	/**
	 * Builds the view in stages and reports progress. If the device fails the status check, it
	 * returns before any UI exists, leaving the message set by isDeviceInProperStatus. After each
	 * progress step, an aborted loader stops the work early.
	 */
	public void doLoadUIAsync(AsyncLoader loader) {
		try
		{
			if(!isDeviceInProperStatus(objDevice))
				return;
			createDefaultView();
			loader.setProgress(15);
			if(loader.isAborted())
				return;      
			// No work happens between these progress steps. Only the abort checks run.
			loader.setProgress(25);
			if(loader.isAborted())
				return;
			loader.setProgress(45);
			if(loader.isAborted())
				return;
			// Created only after the status check, so a null handler later means loading stopped
			// early.
			diagnosticsHandler = new DiagnosticsHandler(objDevice);
			viewTitle.setText(lexicon.getText("diagnostics.title",new Object[] {objDevice.getDisplayName(context)}));
			loader.setProgress(65);
			if(loader.isAborted())
				return;
			paintUIWithDefaults();
			loader.setProgress(100);
		} catch (Exception e) {
			this.setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
			showError(lexicon.getText("Diagnostics.SystemError"));
			if(e instanceof LocalizableRuntimeException)
				throw (LocalizableRuntimeException)e;

		}

	}


	/**
	 * Events are unregistered first. A device that has no parent skips every online check. While
	 * checkForOnlineOperations returns 1, an error is shown instead of the prompt. Otherwise,
	 * outside a browser, overridden outputs trigger a yes/no dialog, and YES calls
	 * setOutputsToAuto. Each path ends with super.deactivated.
	 */
	public void deactivated()
	{   
		this.unregisterForAllComponentEvents();//Always this first statement in this method.
		if(objDevice.getParent()==null){
			super.deactivated();
			return;
		}

		try{
			// A null handler means the diagnostics UI never loaded, so there is nothing to return
			// to auto.
			if(diagnosticsHandler != null){
				BInteger retVal = objDevice.checkForOnlineOperations();
				if(retVal != null && retVal.getInt() == 1){
					this.setMessageOnView(lexicon.getText("Diagnostics.deactivated.OnlineDevice.Error"));
					showError(lexicon.getText("Diagnostics.deactivated.OnlineDevice.Error"));    
				} else{
					if(!isOpenedInBrowser && diagnosticsHandler.areOutputsOverridden()){
						int result = BDialog.confirm(this,lexicon.get("Diagnostics.AutoMode.Prompt"));
						if(result==BDialog.YES){
							objDevice.setOutputsToAuto();
						}
					}                                        
				}
			}
		} catch(Exception e)
		{
			this.setMessageOnView(lexicon.getText("Diagnostics.SystemError"));  
			LOG.trace("Failed in Deactivate");
			showError(lexicon.getText("Diagnostics.SystemError"));
			super.deactivated();
			return;
		}
		super.deactivated();
	}

	/**
	 * Any non-null result from checkForOnlineOperations counts as an improper state. A value of 1
	 * selects the online-device message and 2 selects the device-modified message. The message
	 * appears in a dialog and also replaces the view content, then false is returned. Only a null
	 * result lets the caller go on.
	 */
	private final boolean isDeviceInProperStatus(BTB3026B objDevice){

		BInteger retVal = objDevice.checkForOnlineOperations();
		if(retVal != null){
			String msgTxt = null;
			if(retVal.getInt() == 1){
				msgTxt = "Diagnostics.OnlineDevice.Error";                
			} else if(retVal.getInt() == 2){
				msgTxt = "Diagnostics.DeviceModified.Error";
			}
			msgTxt = lex.getText(msgTxt);
			BDialog.error(this,msgTxt); //Show Dialog with the message text.
			this.setMessageOnView(msgTxt);// Set the view with the message text
			return false;//returns to the calling function. 
		}
		return true;
	}

	// ************************************************************************ Private Helpers   ********************************************************************************* 
	private final void showError(String msg){
		BDialog.error(this,msg);
	}
	/**
	 * Index i addresses both the bean array and the widget lists. Indices past the widget list
	 * size, and null beans, are skipped. For example, three beans with two rows painted update
	 * only the first two rows. The label shows the current value and the drop-down selects the
	 * edited value, each as ON or OFF.
	 */
	private final void updateUIforBinaryOutputs(BinaryDiagnosticsBean[] binaryOutputDetails){
		for(int i=0;(i<binaryOutputDetails.length);i++){
			if((i < binaryOutputCurrentValueWidgets.size()) && (binaryOutputDetails[i] != null)){
				BLabel lblWidget = (BLabel)binaryOutputCurrentValueWidgets.get(i);
				String value = "OFF"; // Assiging the False value.
				if(binaryOutputDetails[i].getCurrentValue()){
					value = "ON";
				}
				lblWidget.setText(value);
				BListDropDown binaryList = (BListDropDown)binaryOutputActualValueWidgets.get(i);
				String editedValue = "OFF";
				if(binaryOutputDetails[i].getEditedValue()){
					editedValue="ON";
				}
				binaryList.getList().setSelectedItem(editedValue);
			}
		}
	}

	/**
	 * The text field receives the edited value and the label receives the current value with " %".
	 * For example, a current value of 42.5 gives the label text "42.5 %". It uses the same index
	 * and null rules as the binary update.
	 */
	private final void updateUIforModulatingOutputs(ModulatingDiagnosticsBean[] modulatingOutputDetails){
		String unit = " %";    
		for(int i=0;(i<modulatingOutputDetails.length);i++){
			if((i < modulatingOutputCurrentValueWidgets.size()) && (modulatingOutputDetails[i] != null)){
				BFloatTextField txtWidget = (BFloatTextField)modulatingOutputCurrentValueWidgets.get(i);
				txtWidget.setText(Float.toString(modulatingOutputDetails[i].getEditedValue()));
				BLabel lblActualValue = (BLabel)modulatingOutputActualValueWidgets.get(i);
				lblActualValue.setText(new StringBuffer().append(Float.toString(modulatingOutputDetails[i].getCurrentValue())).append(unit).toString());
			}
		}
	}

	/**
	 * Wraps a widget in a fixed-size canvas inside a border pane, with the widget's bounds set to
	 * the full preferred size. Font, foreground colour and alignment are applied only when the
	 * widget is a BLabel, so for other widgets foregroundColor, align, isCustomFont and fontSize
	 * have no effect. isCustomFont selects the bold font. A padding of 0 gives zero insets, and
	 * isborderSet picks the default border instead of none.
	 */
	private final BBorderPane makeWidgetContainer(BWidget widget,int preferredwidth,int preferredheight,String fillColor,
			String foregroundColor,BHalign align,int padding,boolean isborderSet,boolean isCustomFont,int fontSize) {
		BBorderPane bpContainer = new BBorderPane();
		BCanvasPane cpContainer = new BCanvasPane();
		cpContainer.setViewSize(BSize.make(preferredwidth,preferredheight));
		cpContainer.computePreferredSize();
		widget.setBounds(0,0,preferredwidth,preferredheight);
		cpContainer.add(null,widget);
		cpContainer.setHalign(BHalign.center);
		cpContainer.setValign(BValign.center);
		cpContainer.relayoutSync();
		bpContainer.setContent(cpContainer);
		bpContainer.setFill(BBrush.make(fillColor));
		BFont objFont;
		if(isCustomFont){
			objFont = BFont.make(BFont.DEFAULT.getName(),fontSize,Bold);
		} else
			objFont = BFont.make(BFont.DEFAULT.getName(),fontSize);
		if(widget instanceof BLabel){
			BLabel lblWidget = (BLabel)widget;
			lblWidget.setFont(objFont);
			lblWidget.setForeground(BBrush.make(foregroundColor));
			lblWidget.setHalign(align);
		}
		if(padding != 0)
			bpContainer.setPadding(BInsets.make(padding));
		else
			bpContainer.setPadding(BInsets.make(0));
		if(isborderSet)
			bpContainer.setBorder(BBorder.DEFAULT);    
		else
			bpContainer.setBorder(BBorder.none);           
		bpContainer.setVisible(true);
		bpContainer.setEnabled(true);
		return bpContainer; 
	}


	/**
	 * This is an entry point to trigger the flow for painting the UI elements and 
	 * providing the fetched data to populate the UI.
	 */
	private final void paintUIWithDefaults(){
		try{
			//Paint the UI on load with the default related configured points.
			DiagnosticsBean diagnosticsBean = diagnosticsHandler.loadDiagnostics();
			areOutputsOverriden_state = diagnosticsBean.areOutputsOverriden_State();
			paintUIforModulatingOutput(diagnosticsBean.getModulatingDiagnosticsBean());
			paintUIforBinaryOutput(diagnosticsBean.getBinaryDiagnosticsBean());
			updateModeDependentTasks();
			// Height rule: with no rows it is 120, and only the field changes while the canvas
			// keeps its earlier size. Otherwise add 32 per row, 55 if any binary row exists and 45
			// if any modulating row exists. Example: 2 modulating plus 3 binary rows give 160 +
			// 160 + 55 + 45 = 420.
			if(no_outputs_configured == 0){
				viewHeight = 120;
			} else{
				viewHeight +=(32*no_outputs_configured);
				if(isAtleastOneDigOpConfigured){
					viewHeight +=55;
				}
				if(isAtleastOneModOpConfigured){
					viewHeight +=45;
				}
				// The canvas and outer grid both get the new height so the scroll pane can reach
				// every row.
				if(cp != null){
					cp.setViewSize(BSize.make(593,viewHeight));
					cp.setLayout(BLayout.makeAbs(2,2,593,viewHeight));
					cp.computePreferredSize();
					cp.relayoutSync();                                        
				}                                                                        
				if(bpOuterGridPane != null){
					bpOuterGridPane.setLayout(BLayout.makeAbs(0,0,590,viewHeight));
				}
			}
		} catch(Exception e){
			this.setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
			this.showError(lexicon.get("Diagnostics.SystemError"));
		}
		// reflect the changes in the UI with the latest values fetched.
		this.relayout();
		this.repaint(0,0,593,viewHeight);
		this.repaint();
	}

	/**
	 * The widget lists are cleared first, then one row is added for each non-null bean, and each
	 * row increments no_outputs_configured. The section title and column headers are added only
	 * while handling index 0. The drop-down offers ON then OFF and preselects the bean's edited
	 * value.
	 */
	private final void paintUIforBinaryOutput(BinaryDiagnosticsBean[] binaryBeans){
		binaryOutputCurrentValueWidgets.clear();
		binaryOutputActualValueWidgets.clear();
		for(int m=0;m<binaryBeans.length;m++){
			if(binaryBeans[m] != null){
				if(!isAtleastOneDigOpConfigured){
					isAtleastOneDigOpConfigured=true;
				}
				BLabel blbBinName = new BLabel(binaryBeans[m].getName());
				BLabel bloutputCurrentValue = new BLabel((binaryBeans[m].getCurrentValue()?"ON":"OFF"));
				bloutputCurrentValue.setEnabled(false);
				//Edited value drop-down
				BListDropDown listDD = new BListDropDown();
				listDD.getList().addItem("ON");
				listDD.getList().addItem("OFF");
				String editedValue = "OFF";
				if(binaryBeans[m].getEditedValue()){
					editedValue="ON";
				}
				listDD.getList().setSelectedItem(editedValue);
				if(m==0){
					if(binOpTitle != null){
						binOpTitle.setVisible(true);
					}
					// Header cells use the same widths as the data cells below (210, 170, 193), so
					// the columns line up.
					gpBinOpWidgetPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("name")),210,21,"#006699","#ffffffff",BHalign.center,2,false,false,12));
					gpBinOpWidgetPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("current_value")),170,21,"#006699","#ffffffff",BHalign.center,2,false,false,12));
					gpBinOpWidgetPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("edit_value")),193,21,"#006699","#ffffffff",BHalign.center,2,false,false,12));
				} 
				gpBinOpWidgetPane.add(null,makeWidgetContainer(blbBinName,210,21,"#ffd4d4d4","#00000000",BHalign.left,2,false,false,12));
				gpBinOpWidgetPane.add(null,makeWidgetContainer(bloutputCurrentValue,170,21,"#ffeeece1","#00000000",BHalign.left,2,false,false,12));
				gpBinOpWidgetPane.add(null,makeWidgetContainer(listDD,193,21,"#ffffffff","#00000000",BHalign.left,2,false,false,12));
				binaryOutputCurrentValueWidgets.add(bloutputCurrentValue);
				binaryOutputActualValueWidgets.add(listDD);
				no_outputs_configured++;
			}
		}
		this.repaint();
		this.relayout();        
	}

	/**
	 * One row is added for each non-null bean. Unlike the binary method, this one does not clear
	 * its widget lists first. The edit cell is a 2-column grid holding a float text field and a "
	 * %" label. The text field goes into modulatingOutputCurrentValueWidgets and the current-value
	 * label into modulatingOutputActualValueWidgets.
	 */
	private final void paintUIforModulatingOutput(ModulatingDiagnosticsBean[] modulatingBeans){      
		String unit = " %";
		for(int j=0;j<modulatingBeans.length;j++){
			if(modulatingBeans[j] != null){
				if(!isAtleastOneModOpConfigured){
					isAtleastOneModOpConfigured=true;
				}
				//Modulting Output elements                
				BLabel blbModName = new BLabel(modulatingBeans[j].getName());
				BLabel bloutputCurrentValue = new BLabel(new StringBuffer().append(Float.toString(modulatingBeans[j].getCurrentValue())).append(unit).toString());
				bloutputCurrentValue.setEnabled(false);
				// Edited values widgets
				BFloatTextField txtModEditedValue = new BFloatTextField(Float.toString(modulatingBeans[j].getEditedValue()));
				BGridPane gpModEditedWidgets = new BGridPane(2);
				gpModEditedWidgets.add(null,txtModEditedValue);
				gpModEditedWidgets.add(null,new BLabel(unit));
				gpModEditedWidgets.setRowAlign(BValign.top);
				gpModEditedWidgets.setColumnAlign(BHalign.left);
				gpModEditedWidgets.setHalign(BHalign.left);
				//Header row
				if(j==0){
					if(modOpTitle != null){
						modOpTitle.setVisible(true);
					}
					gpModOpWidgetsPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("name")),210,21,"#006699","#ffffffff",BHalign.center,2,false,false,12));
					gpModOpWidgetsPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("current_value")),170,21,"#006699","#ffffffff",BHalign.center,2,false,false,12));
					gpModOpWidgetsPane.add(null,makeWidgetContainer(new BLabel(lexicon.getText("edit_value")),193,21,"#006699","#ffffffff",BHalign.center,2,false,false,12));
				}
				gpModOpWidgetsPane.add(null,makeWidgetContainer(blbModName,210,21,"#ffd4d4d4","#00000000",BHalign.left,2,false,false,12));
				gpModOpWidgetsPane.add(null,makeWidgetContainer(bloutputCurrentValue,170,21,"#ffeeece1","#00000000",BHalign.left,2,false,false,12));
				gpModOpWidgetsPane.add(null,makeWidgetContainer(gpModEditedWidgets,193,21,"#ffffffff","#00000000",BHalign.left,2,false,false,12));
				modulatingOutputCurrentValueWidgets.add(txtModEditedValue);
				modulatingOutputActualValueWidgets.add(bloutputCurrentValue);
				no_outputs_configured++;
			}                
			// Checked on each iteration. Once the modulating title has been shown, the separator
			// below it is shown too.
			if(modOpTitle != null && modOpTitle.isVisible()){
				outputsSeparator.setVisible(true);
			}
			gpModOpWidgetsPane.relayoutSync();
		}      
	}

	/**
	 * Replaces the whole view content, so the built rows and buttons are no longer displayed, and
	 * component events are dropped as well. A null message leaves an empty widget.
	 */
	private final void setMessageOnView(String message){
		this.unregisterForAllComponentEvents();
		if(message == null)
			this.setContent(new BNullWidget());
		else
			this.setContent(makeWidgetContainer(new BLabel(message),580,95,"#ffd4d4d4","#00000000",BHalign.left,5,false,false,14));
	}

	/**
	 * Asks the device for the override state rather than trusting the cached value. Refresh is
	 * enabled only while outputs are overridden, and the mode label shows the matching lexicon
	 * text.
	 */
	private final void updateModeDependentTasks(){
		areOutputsOverriden_state = objDevice.areOutputsOverridden().getBoolean();//returns either true or false.
		if(areOutputsOverriden_state){
			btnRefresh.setEnabled(true);
		} else{
			btnRefresh.setEnabled(false);
		}            
		String strMode = areOutputsOverriden_state?lexicon.get("FFTBatchOperations.ModeStatus.Outputs.Overridden"):lexicon.get("FFTBatchOperations.ModeStatus.Auto");
		strMode = lexicon.getText(strMode);
		lblCurrentModeStatus.setText(strMode);
	}

	/**
	 * Sets the updated values to the device points associated with writable points.
	 * @return  true if the values were written to the device.
	 */
	private final boolean setValues(BinaryDiagnosticsBean[] binaryBeans,ModulatingDiagnosticsBean[] modulatingBeans){
		// This flag is set true for each binary bean copied from its drop-down. It does not affect
		// the return value.
		boolean hasNonEditedValue = false;
		for(int bx=0;bx<binaryBeans.length;bx++){
			if((bx < binaryOutputActualValueWidgets.size()) && (binaryBeans[bx] != null)){
				// A selection reading "ON" in any letter case gives true, and anything else gives
				// false.
				binaryBeans[bx].setEditedValue(((BListDropDown)binaryOutputActualValueWidgets.get(bx)).getSelectedItem().toString().equalsIgnoreCase("ON")?true:false);
				hasNonEditedValue=true;
			}
		}
		StringBuffer sbFailedToParseOperations = new StringBuffer();    
		try{
			boolean isFailedToParse = false;    
			for(int mx=0;mx<modulatingBeans.length;mx++){
				if((mx < modulatingOutputCurrentValueWidgets.size()) && (modulatingBeans[mx] != null)){
					try{
						// Values from 0 to 100 inclusive become the edited value. Text outside
						// that range, such as "120", or text that cannot be parsed, such as "abc",
						// marks the bean as not to be diagnosed.
						float modVal = Float.parseFloat(((BFloatTextField)modulatingOutputCurrentValueWidgets.get(mx)).getText());
						if(modVal > 100 || modVal < 0){
							modulatingBeans[mx].setToBeDiagnosed(false);
						} else{
							modulatingBeans[mx].setEditedValue(Float.parseFloat(((BFloatTextField)modulatingOutputCurrentValueWidgets.get(mx)).getText()));                                                                               
						}
					}catch(NumberFormatException nfe){
						modulatingBeans[mx].setToBeDiagnosed(false);
						nfe.printStackTrace();
					}
				}
			}
			// This second pass collects the names of every non-null bean within the widget range
			// whose isToBeDiagnosed is false, whatever the cause, as a comma-separated list such
			// as "Out1,Out3".
			for(int mx=0;mx<modulatingBeans.length;mx++){
				if((mx < modulatingOutputCurrentValueWidgets.size())){
					if((modulatingBeans[mx] != null) && (!modulatingBeans[mx].isToBeDiagnosed())){                            
						if(sbFailedToParseOperations.length() != 0){sbFailedToParseOperations.append(",");}
						sbFailedToParseOperations.append(modulatingBeans[mx].getName());
						if(!isFailedToParse){
							isFailedToParse=true;
						}
					} else if(!hasNonEditedValue && (modulatingBeans[mx] != null) && modulatingBeans[mx].isToBeDiagnosed()){
						hasNonEditedValue = true;
					}
				}
			}
			// If any modulating value was rejected, nothing is written, including the binary
			// values, and the listed names appear in the error dialog.
			if(isFailedToParse){
				showError(lexicon.getText("Diagnostics.failed.to.diagnose",new Object[]{sbFailedToParseOperations.toString()}));
				return false;
			} 
			try{
				diagnosticsHandler.setDiagnosticsOutput(binaryBeans,modulatingBeans);
				return true;
			} catch(BacnetException be){
				this.setMessageOnView(lexicon.getText("Diagnostics.SystemError"));                    
				LOG.trace("Failed in setValues method when a call to setDiagnosticsOutput is made");
				showError(lexicon.get("Diagnostics.SystemError"));
				return false;
			}
		} finally{sbFailedToParseOperations.delete(0,sbFailedToParseOperations.length());}
	}

	/**
	 * Bound to the Refresh button. It re-checks the device status and, only while the cached
	 * override flag is true, reads fresh bean arrays and copies them into the existing rows. A
	 * read failure replaces the view with the error and returns without updating the mode.
	 * Otherwise the mode label and button state are refreshed.
	 */
	class RefreshValueCommand extends Command{
		public CommandArtifact doInvoke(){
			if(!isDeviceInProperStatus(objDevice))
				return null;
			if(areOutputsOverriden_state){
				BinaryDiagnosticsBean[] binaryOutputDetails = null;
				try{
					binaryOutputDetails = diagnosticsHandler.getBinaryOutputDetails(); 
				}catch(Exception be){
					setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
					LOG.trace("Failed in AutoRefresh when getBinaryOutputDetails is called.");
					showError(lexicon.get("Diagnostics.SystemError"));
					return null;
				}
				ModulatingDiagnosticsBean[] modulatingOutputDetails = null;
				try{
					modulatingOutputDetails = diagnosticsHandler.getModulatingOutputDetails();
				}catch(Exception be){
					setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
					LOG.trace("Failed in AutoRefresh when getModulatingOutputDetails is called.");
					showError(lexicon.get("Diagnostics.SystemError"));
					return null;
				}
				updateUIforBinaryOutputs(binaryOutputDetails);
				updateUIforModulatingOutputs(modulatingOutputDetails);
			}
			updateModeDependentTasks();//to set the Auto Mode status of the diagnostics.      
			return null;
		}

		final BTB3026BDiagnosticsView view;

		/**
		 * Registers the command under the id "refreshValue" on the given widget.
		 */
		public RefreshValueCommand(BWidget bwidget){
			super(bwidget,"refreshValue");
			view = BTB3026BDiagnosticsView.this; 
		}
	}

	/**
	 * Bound to the Set button. After the status check it fetches fresh bean arrays from the
	 * handler and hands them to setValues, which fills them from the row widgets and writes them.
	 * The mode display is refreshed only when the write succeeded. A read failure replaces the
	 * view with the error.
	 */
	class SetCommand extends Command{
		public CommandArtifact doInvoke(){
			if(!isDeviceInProperStatus(objDevice))
				return null;
			BinaryDiagnosticsBean[] binaryOutputDetails = null;
			try{
				binaryOutputDetails = diagnosticsHandler.getBinaryOutputDetails(); 
			}catch(Exception be){
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("failed in invoke of SetCommand when getBinaryOutputDetails is called");
				showError(lexicon.get("Diagnostics.SystemError"));
				return null;
			}
			ModulatingDiagnosticsBean[] modulatingOutputDetails = null;
			try{
				modulatingOutputDetails = diagnosticsHandler.getModulatingOutputDetails();   
			}catch(Exception be){
				setMessageOnView(lexicon.getText("Diagnostics.SystemError"));
				LOG.trace("failed in invoke of SetCommand when getModulatingOutputDetails is called");
				showError(lexicon.get("Diagnostics.SystemError"));
				return null;
			}
			boolean isWritingDone=setValues(binaryOutputDetails,modulatingOutputDetails);
			if(isWritingDone)
				updateModeDependentTasks();
			return null;
		}

		final BTB3026BDiagnosticsView view;

		/**
		 * Registers the command under the id "set" on the given widget.
		 */
		public SetCommand(BWidget bwidget){
			super(bwidget,"set");
			view = BTB3026BDiagnosticsView.this;
		}
	}

	/**
	 * Resets the row count and section flags and creates the panes that createDefaultView fills.
	 * It is called only from the constructor.
	 */
	private final void initFields(){
		no_outputs_configured=0;
		isAtleastOneDigOpConfigured = false;
		isAtleastOneModOpConfigured = false;
		cp = new BCanvasPane();
		bpOuterGridPane = new BGridPane(1);
		isOpenedInBrowser = false;
	}



	// ************************************************************************ Constants   *********************************************************************************
	public static final Type TYPE;
	public static final Log LOG;
	static{
		// Registers this class's Niagara type. getType returns it.
		TYPE = Sys.loadType(BTB3026BDiagnosticsView.class);
		// Log output goes through the logger shared from ITB3026BConstants.
		LOG = ITB3026BConstants.log;
    }


}
