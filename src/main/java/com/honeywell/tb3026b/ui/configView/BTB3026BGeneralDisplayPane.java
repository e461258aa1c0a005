package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BDaylightSavingsEnum;
import com.honeywell.tb3026b.enums.BTB3026BKeypadLockEnum;

import javax.baja.gx.BImage;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

/**
 * BTB3026BGeneralDisplayPane<br>
 *              Provides a general configuration display and input for a
 *              TB3026B. <br>
 */
public class BTB3026BGeneralDisplayPane
    extends BTB3026BConfigLabelPane
{
	/*- Public Constructors - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public BTB3026BGeneralDisplayPane()
    {
        super();
    }
    
	/*- Public Methods - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    public Type getType() { return TYPE; }
    
    /**
     * General Display Form<br>
     * <p>
     * Builds the display form for this General Configuration Document Pane.
     * This form is displayed when the General Document / Tab is selected.
     *</p>
     * @return Built pane for display.
     */
    protected BPane buildContent()
    {
        String[] titles;
        BTB3026BEnumRadioEditor[] radioEditors;
        BTB3026BConfigProps props;
        BWidget[] pinCodeFEs;
        BGridPane mainPane;
        

        // This instance only supplies slot defaults and facets to build the editors. The values
        // shown come from the config passed to loadValue.
        props = new BTB3026BConfigProps();
        mainPane = new BGridPane(1);
        mainPane.setHalign(BHalign.left);
        mainPane.setValign(BValign.top);

        /*- Metric Units section - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

        metricUnitsEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.metricUnits),
            props.getSlotFacets(BTB3026BConfigProps.metricUnits));
        
		mainPane.add(null, buildRelatedItemsPane(
            "generalDisplay.engUnitsHeading", "generalDisplay.engUnitsLabel", metricUnitsEditor));


        /*- Time Functions section - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

        clockFormatEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.clockFormat),
            props.getSlotFacets(BTB3026BConfigProps.clockFormat));

        // The DST choices come from the lexicon, not the slot facets. saveValue turns the chosen
        // ordinal back into BTB3026BDaylightSavingsEnum, so this range must keep that enum's
        // ordinals.
        clockDstEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.daylightSavings),
            TB3026BCommonLib.makeEnumFromLex("generalDisplay.TimeFunctionsDST.range"));

        radioEditors = new BTB3026BEnumRadioEditor[] { clockFormatEditor, clockDstEditor };

        titles = new String[] {
            "generalDisplay.TimeFunctionsFormat",
            "generalDisplay.TimeFunctionsDST"
        };

		mainPane.add(null, buildRelatedItemsPane(
            "generalDisplay.TimeFunctionsHeading", titles, radioEditors));
        
        
        /*- Display section - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

        oatEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.showOAT),
            props.getSlotFacets(BTB3026BConfigProps.showOAT));
        oatEditor.reorderToEnd(1);

        denyClockEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.denyClockAdj),
            props.getSlotFacets(BTB3026BConfigProps.denyClockAdj));

        backlightEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.backlightOn),
            TB3026BCommonLib.makeBooleanFromLex("generalDisplay.backlight.facets"));

        /*- Special editor placement for keypad lock editor - - - - - - - - - - - - - - - - - - - - - - - - */

        keypadLckEditor = new BTB3026BEnumRadioEditor(
            props.get(BTB3026BConfigProps.keypadLockout),
            TB3026BCommonLib.makeEnumFromLex("generalDisplay.keypadLck.range"));
        // As with DST, the keypad lock range comes from the lexicon, and saveValue rebuilds
        // BTB3026BKeypadLockEnum from the editor's ordinal. The range ordinals must therefore
        // match that enum.
        keypadLckEditor.reorderToEnd(2);

        // Editors and titles below are paired by index. An entry added or moved in one array must
        // be matched in the other.
        radioEditors = new BTB3026BEnumRadioEditor[] {
            oatEditor,
            denyClockEditor,
            keypadLckEditor,
            backlightEditor
        };

        titles = new String[] {
            "generalDisplay.oat",
            "generalDisplay.clockAdj",
            "generalDisplay.keypadLck",
            "generalDisplay.backlight"
        };

        mainPane.add(null, buildRelatedItemsPane("generalDisplay.displayHeading", titles, radioEditors));
        
		
		/*- Pin codes - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
		
		fsuPinFE = new BTB3026BPinCodeFE();
		isuPinFE = new BTB3026BPinCodeFE();
		// The pin code editors pair with the titles below by index: contractor FSU first, then
		// ISU.
		pinCodeFEs = new BWidget[] { fsuPinFE, isuPinFE };
		
		titles = new String[] {
            "generalDisplay.contractorFSU",
            "generalDisplay.contractorISU" };

        mainPane.add(null, buildRelatedItemsPane("generalDisplay.contractorHeading", titles, pinCodeFEs));
        
        /*- Resize widgets - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

        resizeConstrainedPanes(new BWidget[] { this }, 0.0, 25.0);
		// Every radio editor built above is listed here, and one left out would not get this
		// sizing.
		resizeConstrainedPanes(
            new BWidget[] { oatEditor, 
                metricUnitsEditor, 
                clockFormatEditor,
                clockDstEditor,
                denyClockEditor, 
                keypadLckEditor,
                backlightEditor}, 0.0, 0.0);
        
        return mainPane;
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
        // The editors exist only after buildContent has run, so this must not be called before it.
        oatEditor.setValue(config.getShowOAT());
        metricUnitsEditor.setValue(config.getMetricUnits());
        clockFormatEditor.setValue(config.getClockFormat());
        clockDstEditor.setValue(config.getDaylightSavings());
        denyClockEditor.setValue(config.getDenyClockAdj());
        keypadLckEditor.setValue(config.getKeypadLockout());
        backlightEditor.setValue(config.getBacklightOn());
        
		// The pin editors take their facets from the loaded config, not from the template props
		// used in buildContent.
		fsuPinFE.loadValue(config.get(BTB3026BConfigProps.fieldServicePin),
            config.getSlotFacets(BTB3026BConfigProps.fieldServicePin));
		isuPinFE.loadValue(config.get(BTB3026BConfigProps.ISUServicePin), 
            config.getSlotFacets(BTB3026BConfigProps.ISUServicePin));		  
		  
        // Links are made only after every editor holds its loaded value, so the values are all set
        // before any link exists.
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
        config.setShowOAT(oatEditor.getValueAsBoolean());
        config.setMetricUnits(metricUnitsEditor.getValueAsBoolean());
        config.setClockFormat(clockFormatEditor.getValueAsBoolean());
        // Unlike the boolean settings, DST and keypad lock are stored as enums built from the
        // editor ordinal.
        config.setDaylightSavings(BTB3026BDaylightSavingsEnum.make(clockDstEditor.getOrdinal()));
        config.setDenyClockAdj(denyClockEditor.getValueAsBoolean());
        config.setKeypadLockout(BTB3026BKeypadLockEnum.make(keypadLckEditor.getOrdinal()));
        config.setBacklightOn(backlightEditor.getValueAsBoolean());
        
		// saveValue must return a BValue here, or the cast throws ClassCastException. In that case
		// the settings written above are already in config but the pins are not.
		config.set(BTB3026BConfigProps.fieldServicePin, 
             (BValue)fsuPinFE.saveValue(context));
		config.set(BTB3026BConfigProps.ISUServicePin, 
             (BValue)isuPinFE.saveValue(context));		  
    }

    /**
     * Engineering Units Editor<br>
     * <p>
     * Provides access to the the Engineering Units editor.
     *</p>
     * @return The Engineering Units editor.
     */
    public BTB3026BEnumRadioEditor getEngineeringUnitsEditor()
    {
        // Returns the instance made in buildContent, or null if that has not run yet.
        return metricUnitsEditor;
    }
    
    /*- Protected Methods - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    /**
     * Get Tab Name<br>
     * <p>
     * Provides the Document / Tab name for this document element.
     *</p>
     */
    protected String getTabName()
    {
        return ITB3026BConstants.lex.getText("generalDisplay.title");
    }
    
    /**
     * Get Tab Icon<br>
     * <p>
     * Provides the icon for this document pane.
     *</p>
     */
    protected BImage getTabIcon()
    {
		return BImage.make("module://honeywellTB3026BWizard/icons/general_display.png");
    }
    
    /*- Constants  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */
    
    public static final Type TYPE = 
        Sys.loadType(BTB3026BGeneralDisplayPane.class);

	/*- Private Members  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - */

    BTB3026BEnumRadioEditor metricUnitsEditor;
    BTB3026BEnumRadioEditor clockFormatEditor;
    BTB3026BEnumRadioEditor clockDstEditor;
    BTB3026BEnumRadioEditor denyClockEditor;
    BTB3026BEnumRadioEditor keypadLckEditor;
    BTB3026BEnumRadioEditor backlightEditor;
    BTB3026BEnumRadioEditor oatEditor;

    BTB3026BPinCodeFE fsuPinFE;
    BTB3026BPinCodeFE isuPinFE;

}
