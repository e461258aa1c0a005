/*
 * Builds the fan and dehumidify page of the TB3026b wizard and moves values between its widgets
 * and a BTB3026BConfigProps object. buildContent creates radio editors and float editors and
 * groups them under three headings: fan, dehumidify and filter. loadValue fills every editor from
 * the config and applies the visibility and read-only rules. It then links the circulation
 * editor's pluginModified event to the fanCircEditorModified action, so each later change re-runs
 * doFanCircEditorModified. saveValue checks the three fan speed demands before writing anything
 * back.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BFanCfgEnum;
import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.gx.BImage;
import javax.baja.sys.Action;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.workbench.CannotSaveException;

/**
 * The field editor shown in the TB3026b wizard for the fan and dehumudify settings
 *
 */
public class BTB3026BFanDehumPane 
	extends BTB3026BConfigLabelPane
{ 
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BTB3026BFanDehumPane.class);

	/**
	 * Set to a default-constructed config in buildContent, which supplies the initial values and
	 * slot facets, and replaced by the object passed to loadValue; applyDisplayRules reads the app
	 * selection from whichever is current.
	 */
	private BTB3026BConfigProps                 config;

	private BTB3026BEnumRadioEditor             fanOnCycleAutoEditor;
	private BTB3026BEnumRadioEditor    			fanEnableOffSelect;
	private BTB3026BEnumRadioEditor				fanCircEditor;
	private BTB3026BEnumRadioEditor     		fanControlEditor;
	private BFloatFE							dehumSptEditor;
	private BFloatFE 							dehumResetEditor;
	private BFloatFE							dehumOnTimeEditor;
	private BFloatFE							dehumOffTimeEditor;
	private BFloatFE							filterAlarmEditor;
	private BFloatFE							fanLowSpeedDemand;
	private BFloatFE							fanMedSpeedDemand;
	private BFloatFE							fanHighSpeedDemand;

	private BGridPane							outerPane;
	private BGridPane                           fanOperationPane;

	
	/**
	 * Editors are created here before loadValue runs, so each starts from a default value and is
	 * reloaded later.
	 */
	protected BPane buildContent() { 
		config = new BTB3026BConfigProps();
		
		outerPane = new BGridPane(1);
		outerPane.setHalign( BHalign.left);
		outerPane.setValign(BValign.top);

//intialize fan objects, add panes to outerPane
		    fanOnCycleAutoEditor = new BTB3026BEnumRadioEditor(BTB3026BFanCfgEnum.DEFAULT, 
		    		TB3026BCommonLib.makeEnumFromLex("fanHum.fan.mode.range.onCycleAuto"));
		    // Moves the pane at position 3 (array index 2 of the grid's dynamic properties) to the
		    // top, so the radio buttons are not shown in ordinal order.
		    fanOnCycleAutoEditor.reorderToFirst(3);
		    
		    // Passed as a BValue, so the editor throws IllegalStateException unless the slot holds
		    // a BEnum; a BBoolean is labelled by the context's trueText and falseText facets.
		    fanEnableOffSelect = new BTB3026BEnumRadioEditor( config.get(BTB3026BConfigProps.enableFanOff), 
		    		TB3026BCommonLib.makeBooleanFromLex("boolean.showHideFan"));

		    fanControlEditor = new BTB3026BEnumRadioEditor( config.get(BTB3026BConfigProps.enableFanCtl), 
		    		TB3026BCommonLib.makeBooleanFromLex("boolean.enableDisable"));

	 	    fanLowSpeedDemand = makeCatchFloatFE("fanHum.fan.lowSpeed.demand", 
	 	    		"fanHum.saveErr");
		    fanMedSpeedDemand = makeCatchFloatFE("fanHum.fan.medSpeed.demand", 
		    		"fanHum.saveErr");
		    fanHighSpeedDemand = makeCatchFloatFE("fanHum.fan.highSpeed.demand", 
		    		"fanHum.saveErr");
		    // w and txt are parallel arrays, so each widget is labelled by the lexicon key at the
		    // same index; their lengths and order must match.
		    BWidget[] w = new BWidget[] { fanOnCycleAutoEditor, fanEnableOffSelect, 
		    		fanControlEditor,  fanLowSpeedDemand, fanMedSpeedDemand, 
		    		fanHighSpeedDemand };
		    String[] txt = new String[] { "fanHum.fan.mode", "fanHum.fan.enableFanOFF",
		    		"fanHum.fan.control", "fanHum.fan.lowSpeed.demand", 
		    		"fanHum.fan.medSpeed.demand", "fanHum.fan.highSpeed.demand" };
		    
	
			fanOperationPane = buildRelatedItemsPane("fanHum.fan.heading", txt, w);
			outerPane.add(null, fanOperationPane);
			
//intialize dehufification objects, add panes to outerPane
	 	    dehumSptEditor = makeCatchFloatFE("fanHum.dehum.trigger", 
	 	    		"fanHum.saveErr");
		    dehumResetEditor = makeCatchFloatFE("fanHum.dehum.reset", 
		    		"fanHum.saveErr");

	 	    dehumOnTimeEditor = makeCatchFloatFE("fanHum.dehum.onTime", 
	 	    		"fanHum.saveErr");
		    dehumOffTimeEditor = makeCatchFloatFE("fanHum.dehum.offTime", 
		    		"fanHum.saveErr");
		    
		    // Uses the slot's own facets as context, so its button labels come from the config
		    // definition rather than from a lexicon key.
		    fanCircEditor = new BTB3026BEnumRadioEditor(config.get(BTB3026BConfigProps.enableRhFanCirc), 
		    		config.getSlotFacets(BTB3026BConfigProps.enableRhFanCirc));
		    
			w = new BWidget[] { fanCircEditor, dehumSptEditor, dehumResetEditor, 
					dehumOnTimeEditor, dehumOffTimeEditor };
			txt = new String[] { "fanHum.dehum.circ", "fanHum.dehum.trigger", 
					"fanHum.dehum.reset", "fanHum.dehum.onTime", "fanHum.dehum.offTime" };
			outerPane.add(null, buildRelatedItemsPane("fanHum.dehum.heading", txt, w));
			
	
	 	    filterAlarmEditor = makeCatchFloatFE("fanHum.filter.hours", 
    		"fanHum.saveErr");
			outerPane.add(null, buildRelatedItemsPane("fanHum.filter.heading", 
					"fanHum.filter.hours", 
					filterAlarmEditor));



			// The whole pane is resized first, then only the four radio editors, each of which
			// offers every constrained pane except its last.
			resizeConstrainedPanes(new BWidget[] { this },0, 25);
			resizeConstrainedPanes(new BWidget[] { fanOnCycleAutoEditor, 
					fanEnableOffSelect, fanCircEditor, fanControlEditor }, 0, 0);
			
        return outerPane;

	}

		
	public void applyDisplayRules(){
		if(BTB3026BAppSelectPane.isThreeSpeedApp(config.getAppSelection())){
			// Visibility is set on each editor's parent widget, so the whole row is shown or
			// hidden, not only the input.
			fanEnableOffSelect.getParentWidget().setVisible(true);
			fanControlEditor.getParentWidget().setVisible(true);
			fanLowSpeedDemand.getParentWidget().setVisible(true);
			fanMedSpeedDemand.getParentWidget().setVisible(true);
			fanHighSpeedDemand.getParentWidget().setVisible(true);
		}else{
			fanEnableOffSelect.getParentWidget().setVisible(false);
			fanControlEditor.getParentWidget().setVisible(false);
			fanLowSpeedDemand.getParentWidget().setVisible(false);
			fanMedSpeedDemand.getParentWidget().setVisible(false);
			fanHighSpeedDemand.getParentWidget().setVisible(false);    		
		}
		// Runs for both branches, whatever the visibility just chosen.
		cleanUpPaneDisplay(fanEnableOffSelect);
		cleanUpPaneDisplay(fanControlEditor);
		cleanUpPaneDisplay(fanLowSpeedDemand);
		cleanUpPaneDisplay(fanMedSpeedDemand);
		cleanUpPaneDisplay(fanHighSpeedDemand);

		// Re-applies the read-only rule so the dehumidify fields match the circulation value now
		// loaded.
		doFanCircEditorModified();
	}

	public void fanCircEditorModified()
	{                          
	    // Invoking the action makes the framework call doFanCircEditorModified.
	    invoke(fanCircEditorModified, null, null);
	}  

	public void doFanCircEditorModified()
	{        
		// Read-only when circulation is off: a selected ordinal of 0 gives false, so b is true and
		// all four dehumidify editors are locked; the filter alarm editor is unaffected.
		boolean b = !fanCircEditor.getValueAsBoolean();
		dehumSptEditor.setReadonly(b);
		dehumResetEditor.setReadonly(b);
		
		dehumOnTimeEditor.setReadonly(b);
		dehumOffTimeEditor.setReadonly(b);
		
		
	}  

	
	/**
	 * Order matters: values are loaded first, display rules are applied to those values, and the
	 * change link is added last.
	 */
	protected void loadValue(BTB3026BConfigProps cfgProperties, Context cx) throws Exception 
	{ 
		// Replaces the default config so that applyDisplayRules tests the real app selection.
		config = cfgProperties;
	
		fanOnCycleAutoEditor.setValue(cfgProperties.getFanConfig());
		fanEnableOffSelect.setValue(cfgProperties.getEnableFanOff());
		fanControlEditor.setValue(cfgProperties.getEnableFanCtl());
		fanLowSpeedDemand.loadValue(cfgProperties.get(BTB3026BConfigProps.fanLowSpeedDemand),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.fanLowSpeedDemand));
		fanMedSpeedDemand.loadValue(cfgProperties.get(BTB3026BConfigProps.fanMedSpeedDemand),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.fanMedSpeedDemand));
		fanHighSpeedDemand.loadValue(cfgProperties.get(BTB3026BConfigProps.fanHighSpeedDemand),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.fanHighSpeedDemand));
		
		
		fanCircEditor.setValue(cfgProperties.getEnableRhFanCirc());
		dehumSptEditor.loadValue(cfgProperties.get(BTB3026BConfigProps.dehumidifySptTrig),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.dehumidifySptTrig));
		dehumResetEditor.loadValue(cfgProperties.get(BTB3026BConfigProps.humidityResetDb),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.humidityResetDb));
		
		dehumOnTimeEditor.loadValue(cfgProperties.get(BTB3026BConfigProps.rHCircOnTime),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.rHCircOnTime));
		dehumOffTimeEditor.loadValue(cfgProperties.get(BTB3026BConfigProps.rHCircOffTime),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.rHCircOffTime));
		filterAlarmEditor.loadValue(cfgProperties.get(BTB3026BConfigProps.filterAlmSp),
				cfgProperties.getSlotFacets(BTB3026BConfigProps.filterAlmSp));
		
		setVisibleColumns(FE_COL_WIDTH);
		
		applyDisplayRules();
		makeModifiedLinks();
		// From now on, any change in the selected circulation button re-runs the dehumidify
		// read-only rule.
		linkTo(fanCircEditor, BTB3026BEnumRadioEditor.pluginModified, fanCircEditorModified);

	} 

	/**
	 * Store the displayed settings to the config object. Throws an exception if the 
	 * fan speed demands of a three-speed app are not in ascending order.
	 */
	protected void saveValue(BTB3026BConfigProps cfgProperties, Context cx) throws Exception
	{
		// Validation runs before any setter, so a failing check leaves cfgProperties untouched.
		boolean isThreeSpeedApp = BTB3026BAppSelectPane.isThreeSpeedApp(cfgProperties.getAppSelection());
		if(isThreeSpeedApp)
			validateFanDemandSpeedSettings();
		
		// Stores the selected ordinal, which may differ from the button's display position after
		// the reorder in buildContent.
		cfgProperties.setFanConfig(BTB3026BFanCfgEnum.make(fanOnCycleAutoEditor.getOrdinal()));
		
		// For a non-three-speed app, fan-off and the speed demands keep their stored values, and
		// fan control is forced to false.
		if(isThreeSpeedApp){
			cfgProperties.setEnableFanOff(fanEnableOffSelect.getValueAsBoolean());
			cfgProperties.setEnableFanCtl(fanControlEditor.getValueAsBoolean());
			cfgProperties.setFanLowSpeedDemand(getSavedValueAsNumeric(fanLowSpeedDemand));
			cfgProperties.setFanMedSpeedDemand(getSavedValueAsNumeric(fanMedSpeedDemand));
			cfgProperties.setFanHighSpeedDemand(getSavedValueAsNumeric(fanHighSpeedDemand));
		} else {
			cfgProperties.setEnableFanCtl(false);
		}
		// Circulation, dehumidify and filter values are saved for every app type, even when their
		// editors are read-only.
		cfgProperties.setEnableRhFanCirc(fanCircEditor.getValueAsBoolean());
		cfgProperties.setDehumidifySptTrig(getSavedValueAsNumeric(dehumSptEditor));
		cfgProperties.setHumidityResetDb(getSavedValueAsNumeric(dehumResetEditor));
		cfgProperties.setRHCircOnTime(getSavedValueAsNumeric(dehumOnTimeEditor));
		cfgProperties.setRHCircOffTime(getSavedValueAsNumeric(dehumOffTimeEditor));
		cfgProperties.setFilterAlmSp(getSavedValueAsNumeric(filterAlarmEditor));
	} 
	
	/**
	 * Requires strictly ascending demands: low 30, medium 60, high 90 passes, but low 60, medium
	 * 60 fails because low >= med.
	 */
	private final void validateFanDemandSpeedSettings() throws Exception {
		double low = getSavedValueAsNumeric(fanLowSpeedDemand);
		double med = getSavedValueAsNumeric(fanMedSpeedDemand);
		double high = getSavedValueAsNumeric(fanHighSpeedDemand);
		// The message lists the three labels in the required order, for example "Fan Low < Medium
		// < High".
		if(low >= med || low >= high || med >= high){
			throw new CannotSaveException("Fan "+ 
				ITB3026BConstants.lex.getText("fanHum.fan.lowSpeed.demand")+" < "+
				ITB3026BConstants.lex.getText("fanHum.fan.medSpeed.demand") + " < "+
				ITB3026BConstants.lex.getText("fanHum.fan.highSpeed.demand"));
		}

	}
	
	protected String getTabName() {return ITB3026BConstants.lex.getText("fanHum.title");}
	protected BImage getTabIcon() { return(BImage.make ("module://honeywellTB3026BWizard/icons/fan_dehum.png"));}

 	/**   The fanCircEditorModified Event/Action  This event is fired anytime fan circulation
 	 *      is enabled or disabled. It runs doFanCircEditorModified which enables or disables
 	 *      the dehumidify configuration parameters.
 	 */
 	public static final Action fanCircEditorModified = newAction(0, null);


}
