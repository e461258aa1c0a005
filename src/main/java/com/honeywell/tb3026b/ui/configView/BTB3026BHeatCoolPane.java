package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026B2PVlvModeEnum;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.tridium.sys.Nre;
import com.tridium.workbench.fieldeditors.BFloatFE;
import com.tridium.workbench.fieldeditors.BFrozenEnumFE;

import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnitConversion;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BTB3026BHeatCoolPane<br>
 *              Provides a configuration display and input for the Heat
 *              and Cool configuration, for a TB3026B<br>
 */
public class BTB3026BHeatCoolPane extends BTB3026BConfigLabelPane
{
    /*- Public Constructors - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public BTB3026BHeatCoolPane()
    {
        super();
	}
	
	/*- Public Methods - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	public Type getType() { return TYPE; }
	
    /**
     * Heat and Cool Form<br>
     * <p>
     * Builds the display form for this Heat and Cool Configuration Document Pane.
     * This form is displayed when the Heat and Cool Document / Tab is selected.
     *</p>
     * @return Built pane for display.
     */
    protected BPane buildContent()
    {
    	String[] propNames, titles;
        BGridPane gridPane;
    	BTB3026BConfigProps props;
    	BComponent[] components;

    	// This template is used only for slot defaults and facets when building editors. loadValue
    	// supplies the real values.
    	props = new BTB3026BConfigProps();
        gridPane = new BGridPane(1);
        gridPane.setHalign(BHalign.left);
        gridPane.setValign(BValign.top);        

        coolKpFE = makeCatchFloatFE("heatCool.cool.tr", "heatCool.saveErr");
        coolKiFE = makeCatchFloatFE("heatCool.cool.int", "heatCool.saveErr");
        coolLckFE = makeCatchFloatFE("heatCool.cool.lock", "heatCool.saveErr");
        
        // Titles pair with the widgets by index, and these lexicon keys are the same ones given to
        // the field editors above.
        titles = new String[] {
        	"heatCool.cool.tr",
        	"heatCool.cool.int",
        	"heatCool.cool.lock" };

        gridPane.add(null, buildRelatedItemsPane( 
			"heatCool.cool.heading", titles,
			new BWidget[] { coolKpFE, coolKiFE, coolLckFE }));

        heatKpFE = makeCatchFloatFE("heatCool.heat.tr", "heatCool.saveErr");
        heatKiFE = makeCatchFloatFE("heatCool.heat.int", "heatCool.saveErr");
        heatLckFE = makeCatchFloatFE("heatCool.heat.lock", "heatCool.saveErr");
		
        titles = new String[] { 
        	"heatCool.heat.tr",
        	"heatCool.heat.int",
        	"heatCool.heat.lock" }; 

        gridPane.add(null, buildRelatedItemsPane("heatCool.heat.heading", 
        	titles, 
        	new BWidget[] { heatKpFE, heatKiFE, heatLckFE }));
        
        auxCycleFE = makeCatchFloatFE("heatCool.aux.cycTime", "heatCool.saveErr");
        auxMinFE = makeCatchFloatFE("heatCool.aux.minOnOff", "heatCool.saveErr");
		
        propNames = new String[] { 
        	"heatCool.aux.cycTime",
        	"heatCool.aux.minOnOff" }; 

        // Kept in a field so applyDisplayRules can show or hide the section. The same holds for
        // comprPane, twoPosPane and fcuPane.
        auxPane = buildRelatedItemsPane(
            "heatCool.aux.heading", propNames, 
            new BWidget[] { auxCycleFE, auxMinFE });

        gridPane.add(null, auxPane);

        compCycFE = makeCatchFloatFE("heatCool.comp.cycTime", "heatCool.saveErr");
        compMinFE = makeCatchFloatFE("heatCool.comp.minOnOff", "heatCool.saveErr");
		
		/*- Heat Pump Reversing Valve Editor- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -*/

        hpRevValveEditor = new BTB3026BEnumRadioEditor(
        	props.get(BTB3026BConfigProps.revValve),
        	TB3026BCommonLib.makeBooleanFromLex("heatCool.comp.revValve.facets"));

        propNames = new String[] {
			"heatCool.comp.cycTime",
			"heatCool.comp.minOnOff",
			"heatCool.comp.revValve" };

		comprPane = buildRelatedItemsPane(
	        "heatCool.comp.heading", propNames,
			new BWidget[] { compCycFE, compMinFE, hpRevValveEditor });
		
		/*- The third edge pane of the compressor section holds the reversing valve row */

		components = TB3026BCommonLib.findAssignableChildComponents(comprPane, BEdgePane.class);
		if (components != null)
		{
			revValvePane = (BEdgePane)components[2];
		}
		gridPane.add(null, comprPane);

		/*- Valve Signal Controls - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

        twoPosCycleFE = makeCatchFloatFE("heatCool.2pos.cycTime", "heatCool.saveErr");
        twoPosMinOnFE = makeCatchFloatFE("heatCool.2pos.minOn", "heatCool.saveErr");
        twoPosMinOffFE = makeCatchFloatFE("heatCool.2pos.minOff", "heatCool.saveErr");
		
        propNames = new String[] { 
        	"heatCool.2pos.cycTime",
        	"heatCool.2pos.minOn",
        	"heatCool.2pos.minOff",
        	"heatCool.2pos.vlv.ctl"};

        // The cast holds only while the workbench editor for this enum type is a BFrozenEnumFE.
        twoPosValveType = (BFrozenEnumFE)BWbFieldEditor.makeFor(props.getTwoPVlvMode());

        twoPosPane = buildRelatedItemsPane(
            "heatCool.2pos.heading", propNames, 
            new BWidget[] { twoPosCycleFE, twoPosMinOnFE, twoPosMinOffFE,
            	twoPosValveType });
        gridPane.add(null, twoPosPane);
        
        /*- Chilled and Hot Water Temperature Sources - - - - - - - - - - - - - - - - - - - - - - - - - - */

        waterTempEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.remoteLocalWaterTemp),
            props.getSlotFacets(BTB3026BConfigProps.remoteLocalWaterTemp));

        fcuPane = buildRelatedItemsPane("heatCool.fcu.heading", 
        	"heatCool.fcu.waterTemp", waterTempEditor);
        	
        gridPane.add(null, fcuPane);

        /*- Build parent HeatCoolPane and resize widgets - - - - - - - - - - - - - - - - - - - - - - - - - - */

        outerPane = gridPane;
        resizeConstrainedPanes(new BWidget[] { this }, 0.0, 25.0);
        
        return outerPane;
    }

	/**
	 * Apply Special Editor Display Rules<br>
	 * <p>
	 * This method is used to apply display rules which based on dynamic input
	 * data, which may have changed since the last use. For example, it is 
	 * possible to build an form without knowing whether the user will have 
	 * English or Metric Units selected. This method configures the form and
	 * editors using current conditions.
	 *</p>
	 * @throws Exception
	 */
	public void applyDisplayRules() throws Exception
	{
		// applyDisplayRules may be called before loadValue has stored a config, and it then does
		// nothing.
		if (config == null)
		{
			return;
		}

        /*- Select the correct number display ranges - - - - - - - - - - - - - - - - - - - - - - - - - - - */

		boolean isMetricUnits;
		BFacets tempFacets;

		// 0: no workbench conversion, use the device setting; 2: English units
		if (Nre.unitConversion == 0)
		{
			isMetricUnits = config.getMetricUnits();
		}
		else
		{
			// Any setting other than 0 or 2 counts as metric, regardless of the device's own
			// setting.
			isMetricUnits = Nre.unitConversion != 2;
		}

		/*- Load temperature value editors & specify range - - - - - - - - - - - - - - - - - - - - - - - - - */

        tempFacets = isMetricUnits ? 
            TEMP_C_FACETS : 
            TEMP_F_FACETS;

		// Only the lockout temperatures take temperature facets. The Kp and Ki values keep the
		// facets they were loaded with.
		reloadFacets(new BWbFieldEditor[] { coolLckFE, heatLckFE }, tempFacets, 
			isMetricUnits); 
		
		reloadFacets(new BWbFieldEditor[] { twoPosMinOnFE }, TIME_SEC_FACETS, 
			isMetricUnits);

		BTB3026BApplicationTypeEnum applSelect = config.getAppSelection();

		/*- Compressor section - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

		boolean showCompressorSection = BTB3026BAppSelectPane.isCompressorApp(applSelect); 
		comprPane.setVisible(showCompressorSection);
		// revValvePane is only updated while the compressor section is shown. When that section is
		// hidden, it keeps its last state inside the hidden parent.
		if (showCompressorSection)
		{
			/*- Heat pump reversing valve - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

			revValvePane.setVisible(BTB3026BAppSelectPane.isHeatPumpApp(applSelect));
		}

		auxPane.setVisible(BTB3026BAppSelectPane.isAuxHeatApp(applSelect));

		fcuPane.setVisible(BTB3026BAppSelectPane.isFloating2PipeApp(applSelect));

		twoPosPane.setVisible(BTB3026BAppSelectPane.isTwoPosApp(applSelect));

        /*- These applications have valves - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

		if (BTB3026BAppSelectPane.isTwoPosOnOffValveControlApp(applSelect))
		{
			twoPosValveType.loadValue(BTB3026B2PVlvModeEnum.onOff);
		}
		else if (BTB3026BAppSelectPane.isTwoPosAnalogToBinaryValveControlApp(applSelect))
		{
			twoPosValveType.loadValue(BTB3026B2PVlvModeEnum.analogToBinary);
		}
		
		/*- Set the number of visible columns - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
		
		setVisibleColumns(FE_COL_WIDTH);
	}

	/**
	 * Load Values into Input Widgets and Links<br>
	 * <p>
	 * Loads the provided config values into the editor widgets, and creates
	 * a modified link for each slot for later reporting.
	 *</p>
	 * @param config Config object for the loaded values.
	 * @param context Workbench Context for property object.
	 */
    protected void loadValue(BTB3026BConfigProps config, Context context)
        throws Exception
	{
		// Stored first because applyDisplayRules, called below, reads this.config.
		this.config = config;

	    coolKpFE.loadValue(config.get(BTB3026BConfigProps.coolingSignalKp),
			config.getSlotFacets(BTB3026BConfigProps.coolingSignalKp));
        coolKiFE.loadValue(config.get(BTB3026BConfigProps.coolingSignalKi),
			config.getSlotFacets(BTB3026BConfigProps.coolingSignalKi));
        coolLckFE.loadValue(config.get(BTB3026BConfigProps.coolingLockoutTemp),
			config.getSlotFacets(BTB3026BConfigProps.coolingLockoutTemp));

        heatKiFE.loadValue(config.get(BTB3026BConfigProps.heatingSignalKi),
			config.getSlotFacets(BTB3026BConfigProps.heatingSignalKi));
        heatKpFE.loadValue(config.get(BTB3026BConfigProps.heatingSignalKp),
			config.getSlotFacets(BTB3026BConfigProps.heatingSignalKp));
        heatLckFE.loadValue(config.get(BTB3026BConfigProps.heatingLockoutTemp),
			config.getSlotFacets(BTB3026BConfigProps.heatingLockoutTemp));

		auxCycleFE.loadValue(config.get(BTB3026BConfigProps.htgStgsCycTime),
			config.getSlotFacets(BTB3026BConfigProps.htgStgsCycTime));

	    auxMinFE.loadValue(config.get(BTB3026BConfigProps.htgMinOnOff),
			config.getSlotFacets(BTB3026BConfigProps.htgMinOnOff));

		compCycFE.loadValue(config.get(BTB3026BConfigProps.comprCycleTime),
			config.getSlotFacets(BTB3026BConfigProps.comprCycleTime));

	    compMinFE.loadValue(config.get(BTB3026BConfigProps.comprMinOnOffTime),
			config.getSlotFacets(BTB3026BConfigProps.comprMinOnOffTime));

		hpRevValveEditor.setValue(config.getRevValve());
		waterTempEditor.setValue(config.getRemoteLocalWaterTemp());

        twoPosCycleFE.loadValue(config.get(BTB3026BConfigProps.twoPosVlvsCycTime),
        	config.getSlotFacets(BTB3026BConfigProps.twoPosVlvsCycTime));

        // Min-on time is held in MIN units and shown in SEC units, and saveValue converts it back.
        // It is loaded without slot facets because applyDisplayRules gives it TIME_SEC_FACETS.
        twoPosMinOnFE.loadValue(BDouble.make(
        	getConvertedValue(
        		config.getTwoPosVlvsMinOnTime(), MIN, SEC)));

        twoPosMinOffFE.loadValue(config.get(BTB3026BConfigProps.twoPosVlvsMinOffTime),
        	config.getSlotFacets(BTB3026BConfigProps.twoPosVlvsMinOffTime));

		// The application type may replace this value in applyDisplayRules when it fixes the valve
		// control type.
		twoPosValveType.loadValue(config.getTwoPVlvMode());

        // This must follow the field loads. It swaps in the unit facets for the lockout
        // temperatures and the min-on time, and it may overwrite the valve mode just loaded from
        // config.
        applyDisplayRules();

        makeModifiedLinks();
	}

	/**
	 * Save Values from Displays<br>
	 * <p>
	 * Saves the edited values back into the config object.
	 *</p>
	 * @param config Config object for the edited values.
	 * @param context Workbench Context for property object.
	 */
    protected void saveValue(BTB3026BConfigProps config, Context context)
        throws Exception
	{
		BEnum anEnum;
		BUnitConversion unitConversion;

		// 1: metric, 2: English
		unitConversion = BUnitConversion.make(config.getMetricUnits() ? 1 : 2);

		config.setCoolingSignalKp(getSavedValueAsNumeric(coolKpFE));
		config.setCoolingSignalKi(getSavedValueAsNumeric(coolKiFE));
		config.setCoolingLockoutTemp(getSavedValueAsNumeric(coolLckFE, unitConversion));
		config.setHeatingSignalKp(getSavedValueAsNumeric(heatKpFE));
        config.setHeatingSignalKi(getSavedValueAsNumeric(heatKiFE));
		config.setHeatingLockoutTemp(getSavedValueAsNumeric(heatLckFE, unitConversion));
		config.setHtgStgsCycTime(getSavedValueAsNumeric(auxCycleFE));
		config.setHtgMinOnOff(getSavedValueAsNumeric(auxMinFE));
		config.setComprCycleTime(getSavedValueAsNumeric(compCycFE));
		config.setComprMinOnOffTime(getSavedValueAsNumeric(compMinFE));
		config.setRemoteLocalWaterTemp(waterTempEditor.getValueAsBoolean());

		config.setTwoPosVlvsCycTime(getSavedValueAsNumeric(twoPosCycleFE));

		// Reverses the MIN to SEC conversion done in loadValue, so the config keeps MIN units.
		config.setTwoPosVlvsMinOnTime(
			getConvertedValue(
				getSavedValueAsNumeric(twoPosMinOnFE), SEC, MIN));

		config.setTwoPosVlvsMinOffTime(getSavedValueAsNumeric(twoPosMinOffFE));

		// For other applications, the reversing valve setting in config is left as it was.
		if (BTB3026BAppSelectPane.isHeatPumpApp(config.getAppSelection()))
		{
			/*- For heat pump models only - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -*/

			config.setRevValve(hpRevValveEditor.getValueAsBoolean());
		}

        // The mode is carried over by ordinal, so the field editor's enum and
        // BTB3026B2PVlvModeEnum must share ordinals.
        anEnum = (BEnum)twoPosValveType.saveValue();
        config.setTwoPVlvMode(BTB3026B2PVlvModeEnum.make(anEnum.getOrdinal()));        
	}

	/*- Protected Methods - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /**
     * Get Tab Name<br>
     * <p>
     * Provides the Document / Tab name for this document element.
     *</p>
     */
    protected String getTabName()
    {
        return ITB3026BConstants.lex.getText("heatCool.title");
    }
    
    /**
     * Get Tab Icon<br>
     * <p>
     * Provides the icon for this document pane.
     *</p>
     */
    protected BImage getTabIcon()
    {
		return BImage.make("module://honeywellTB3026BWizard/icons/heat_cool.png");
    }
	
	/*- Constants  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
    
    public static final Type TYPE = 
        Sys.loadType(BTB3026BHeatCoolPane.class);

	/*- Private Members  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

	BFloatFE coolKpFE;
	BFloatFE coolKiFE;
	BFloatFE coolLckFE;

	BFloatFE heatKpFE;
	BFloatFE heatKiFE;
	BFloatFE heatLckFE;

	BFloatFE auxCycleFE;
	BFloatFE auxMinFE;

	BFloatFE compCycFE;
	BFloatFE compMinFE;

	BFloatFE twoPosCycleFE;
	BFloatFE twoPosMinOnFE;
	BFloatFE twoPosMinOffFE;

	BFrozenEnumFE twoPosValveType;
		
	BTB3026BEnumRadioEditor hpRevValveEditor;
	BTB3026BEnumRadioEditor waterTempEditor;

	/**
	 * Null until the first loadValue, which applyDisplayRules checks for.
	 */
	BTB3026BConfigProps config;
	BPane auxPane;
	BPane comprPane;
	BPane revValvePane;
	BPane fcuPane;
	BPane twoPosPane;
	BGridPane outerPane;
}
