/*
 * A wizard tab that edits zone setpoints. It has four grouped sections: occupied setpoint and
 * offsets with unoccupied setpoints, high and low limits, standby offset with reverse logic, and
 * an option to show unoccupied setpoints. loadValue fills the editors, keeps the config and calls
 * applyDisplayRules. That method hides the setpoint and display sections when the schedule model
 * is on and swaps temperature facets for metric or English units. saveValue writes every value
 * back with a unit conversion chosen from the config's metric flag. It then checks that unoccupied
 * heat does not exceed unoccupied cool and that the low limit does not exceed the high limit,
 * throwing CannotSaveException otherwise. The checks run after all the setters.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.tridium.sys.Nre;
import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.gx.BImage;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnitConversion;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BTB3026BZoneSetptsPane extends BTB3026BConfigLabelPane
{

  ////////////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////////////
  
  BFloatFE occSptFE;
  BFloatFE clgOffsetFE;
  BFloatFE htgOffsetFE;
  BFloatFE sbyOffsetFE;
  BFloatFE unocCoolFE;
  BFloatFE unocHeatFE;
  BFloatFE hiLimitFE;
  BFloatFE lowLimitFE;

  BTB3026BEnumRadioEditor revStbyEditor;
  BTB3026BEnumRadioEditor showUnocSptsEditor;
  BGridPane outerPane;
  /**
   * Handles returned by outerPane.add, kept so applyDisplayRules can fetch these two section panes
   * back and toggle their visibility.
   */
  Property setptsPaneProp;
  Property unocSptsPaneProp;
  /**
   * Null until loadValue runs; applyDisplayRules returns without doing anything while it is null.
   */
  BTB3026BConfigProps config;

  ///////////////////////////////////////////////////////////
  //  buildContent
  ///////////////////////////////////////////////////////////

  @Override
  protected BPane buildContent()
  {
    // Used only for the default value and slot facets of the show unoccupied setpoints editor; the
    // reverse standby editor takes its facets from the lexicon instead.
    final BTB3026BConfigProps blankInst = new BTB3026BConfigProps();
    outerPane = new BGridPane(1);
    outerPane.setHalign(BHalign.left);
    outerPane.setValign(BValign.top);
    BWidget[] widgets;

    
    occSptFE    = makeCatchFloatFE("zoneSpts.spts.occSpt", "zoneSpts.saveErr");
    clgOffsetFE = makeCatchFloatFE("zoneSpts.spts.clgOffset", "zoneSpts.saveErr");
    htgOffsetFE = makeCatchFloatFE("zoneSpts.spts.htgOffset", "zoneSpts.saveErr");
    unocHeatFE  = makeCatchFloatFE("zoneSpts.spts.unocHeat", "zoneSpts.saveErr");
    unocCoolFE  = makeCatchFloatFE("zoneSpts.spts.unocCool", "zoneSpts.saveErr");
    // Label keys pair with widgets by position; here unocHeat comes before unocCool in both
    // arrays.
    String[] labels = new String[] {
        "zoneSpts.spts.occSpt",
        "zoneSpts.spts.clgOffset",
        "zoneSpts.spts.htgOffset",
        "zoneSpts.spts.unocHeat",
        "zoneSpts.spts.unocCool"
        };
    widgets = new BWidget[] {
        occSptFE,
        clgOffsetFE,
        htgOffsetFE,
        unocHeatFE,
        unocCoolFE
    };
    setptsPaneProp = outerPane.add(null, 
        buildRelatedItemsPane("zoneSpts.spts.heading", labels, widgets)
    );
    
    hiLimitFE     = makeCatchFloatFE("zoneSpts.limits.hiLimit", "zoneSpts.saveErr");
    lowLimitFE    = makeCatchFloatFE("zoneSpts.limits.loLimit", "zoneSpts.saveErr");

    labels = new String[] {
        "zoneSpts.limits.hiLimit",
        "zoneSpts.limits.loLimit"
        };
    widgets = new BWidget[] {
        hiLimitFE,
        lowLimitFE
    };
    outerPane.add(null, 
        buildRelatedItemsPane("zoneSpts.limits.heading", labels, widgets));
 
    sbyOffsetFE = makeCatchFloatFE("zoneSpts.stby.offset", "zoneSpts.saveErr");
  
    revStbyEditor       = new BTB3026BEnumRadioEditor(blankInst.get(BTB3026BConfigProps.revStbyLogic),
        TB3026BCommonLib.makeBooleanFromLex("zoneSpts.stby.reverse.facets"));
    
    labels = new String[] {
        "zoneSpts.stby.offset",
        "zoneSpts.stby.reverse"
    };
    
    widgets = new BWidget[] {
        sbyOffsetFE,
        revStbyEditor
    };

    outerPane.add(null, 
        buildRelatedItemsPane("zoneSpts.stby.heading", labels, widgets));
  
    showUnocSptsEditor  = new BTB3026BEnumRadioEditor(blankInst.get(BTB3026BConfigProps.showUnocSpts),
        blankInst.getSlotFacets(BTB3026BConfigProps.showUnocSpts));
  
    // The display section is a single labelled editor, built with the single-label form of
    // buildRelatedItemsPane.
    unocSptsPaneProp = outerPane.add(null, 
        buildRelatedItemsPane("zoneSpts.display.heading", 
            "zoneSpts.display.showUnoc", 
            showUnocSptsEditor));
    resizeConstrainedPanes(new BWidget[]{this}, 0, 25);
    
    return outerPane;
  }

  ///////////////////////////////////////////////////////////
  // applyDisplayRules
  ///////////////////////////////////////////////////////////
  public void applyDisplayRules() throws Exception
  {
    boolean metricTemp;
    
    if (config == null)
      return;
    
    // Both the setpoints section and the display section are hidden when the schedule model is
    // set; the limits and standby sections stay visible.
    boolean notScheduleModel = !config.getScheduleModel();
    
    ((BPane)outerPane.get(setptsPaneProp)).setVisible(notScheduleModel);
    ((BPane)outerPane.get(unocSptsPaneProp)).setVisible(notScheduleModel);
    
	  // 0 follows the device's own unit setting, 2 forces English units
	  if (Nre.unitConversion==0) {
		  metricTemp = config.getMetricUnits();
	  } else {
		  // Any setting other than 0 or 2 selects metric; for example 1 gives metricTemp true and
		  // 2 gives false.
		  metricTemp = Nre.unitConversion != 2;
	  }
	  
	  // Absolute temperatures (occupied, unoccupied, limits) use the temperature facets for the
	  // chosen units.
	  BFacets tempFacets = metricTemp ? TEMP_C_FACETS : TEMP_F_FACETS ;
	  reloadFacets( new BWbFieldEditor[] {occSptFE, unocCoolFE, unocHeatFE, hiLimitFE, lowLimitFE}, tempFacets, metricTemp);

	  BFacets deltaFacets =  metricTemp ? DELTA_C_FACETS : DELTA_F_FACETS;
	  // Offsets are differences, so they get delta facets rather than the absolute temperature
	  // facets.
	  reloadFacets(new BWbFieldEditor[] {clgOffsetFE, htgOffsetFE, sbyOffsetFE}, deltaFacets, metricTemp);

    setVisibleColumns(FE_COL_WIDTH);    // Align the controls on all panes
  }
  
  ///////////////////////////////////////////////////////////
  // loadValue
  ///////////////////////////////////////////////////////////

  @Override
  protected void loadValue(BTB3026BConfigProps cfgVal, Context cx)
      throws Exception
  {
    config = cfgVal;
    occSptFE.loadValue(cfgVal.get(BTB3026BConfigProps.occSpaceSpt), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.occSpaceSpt));
    clgOffsetFE.loadValue(cfgVal.get(BTB3026BConfigProps.clgOffset), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.clgOffset));
    htgOffsetFE.loadValue(cfgVal.get(BTB3026BConfigProps.htgOffset), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.htgOffset));
    sbyOffsetFE.loadValue(cfgVal.get(BTB3026BConfigProps.standbyOffset), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.standbyOffset));
    unocCoolFE.loadValue(cfgVal.get(BTB3026BConfigProps.unocClgSpt), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.unocClgSpt));
    unocHeatFE.loadValue(cfgVal.get(BTB3026BConfigProps.unocHtgSpt), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.unocHtgSpt));
    hiLimitFE.loadValue(cfgVal.get(BTB3026BConfigProps.sptHiLimit), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.sptHiLimit));
    lowLimitFE.loadValue(cfgVal.get(BTB3026BConfigProps.sptLoLimit), 
        cfgVal.getSlotFacets(BTB3026BConfigProps.sptLoLimit));
  
    showUnocSptsEditor.setValue((BEnum)cfgVal.get(BTB3026BConfigProps.showUnocSpts));
    revStbyEditor.setValue((BEnum)cfgVal.get(BTB3026BConfigProps.revStbyLogic));
    
    // Must follow the assignment to config, or the display rules would return early and leave the
    // default facets and visibility.
    applyDisplayRules();

    makeModifiedLinks();
  }
  
  ///////////////////////////////////////////////////////////
  // saveValue
  ///////////////////////////////////////////////////////////

  @Override 
  protected void saveValue(BTB3026BConfigProps cfgVal, Context cx)
      throws Exception
  {
    // Passes 1 when the config is metric and 2 otherwise, matching the value 2 that
    // applyDisplayRules treats as English. The unit is chosen only from the config's metric flag,
    // not from the unit conversion setting used for display.
    BUnitConversion unitConv = BUnitConversion.make(2 - (cfgVal.getMetricUnits() ? 1 : 0));
    cfgVal.setOccSpaceSpt(getSavedValueAsNumeric(occSptFE, unitConv));
    cfgVal.setClgOffset(getSavedValueAsNumeric(clgOffsetFE, unitConv));
    cfgVal.setHtgOffset(getSavedValueAsNumeric(htgOffsetFE, unitConv));
    cfgVal.setStandbyOffset(getSavedValueAsNumeric(sbyOffsetFE, unitConv));
    cfgVal.setUnocClgSpt(getSavedValueAsNumeric(unocCoolFE, unitConv));
    cfgVal.setUnocHtgSpt(getSavedValueAsNumeric(unocHeatFE, unitConv));
    cfgVal.setSptHiLimit(getSavedValueAsNumeric(hiLimitFE, unitConv));
    cfgVal.setSptLoLimit(getSavedValueAsNumeric(lowLimitFE, unitConv));
    cfgVal.setShowUnocSpts(showUnocSptsEditor.getValueAsBoolean());
    cfgVal.setRevStbyLogic(revStbyEditor.getValueAsBoolean());
    
    // Example: unocHeat 75 with unocCool 70 fails the check and the save throws.
    validateSetPointLowHighLimits(unocHeatFE, unocCoolFE);
    validateSetPointLowHighLimits(lowLimitFE, hiLimitFE);
  }
  
  /**
   * Compares the two editors' saved values and throws CannotSaveException when the low value is
   * greater than the high value; equal values pass.
   */
  private final void validateSetPointLowHighLimits(BFloatFE lowLimitFE, BFloatFE highLimitFE) throws Exception
  {
	    float lowLimit = (float) getSavedValueAsNumeric(lowLimitFE);
	    float highLimit = (float) getSavedValueAsNumeric(highLimitFE);
	    if (lowLimit > highLimit )
	    {
	      // Each editor's saveLexMsg slot supplies a name for the message, for example "A > B". If
	      // either slot is missing, the exception is thrown without a message.
	      BString lowLexMsg = (BString) lowLimitFE.get("saveLexMsg");
	      BString highLexMsg = (BString) highLimitFE.get("saveLexMsg");
	      if (lowLexMsg != null && highLexMsg != null)
	      {
	        throw new CannotSaveException(lowLexMsg.toString() + " > " + highLexMsg.toString());
	      } else 
	      {
	        throw new CannotSaveException();
	      }
	    }
  }
  
  @Override
  protected String getTabName()
  {
    // The tab title comes from the module lexicon.
    return ITB3026BConstants.lex.getText("zoneSpts.title");
  }

  @Override
  protected BImage getTabIcon()
  {
    return BImage.make("module://honeywellTB3026BWizard/icons/zone_setpts.png");
  }

 ////////////////////////////////////////////////////////////////
 //Type
 ////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }

  /**
   * Registers the class with the Niagara type system; getType returns this instance.
   */
  public static final Type TYPE = Sys.loadType(BTB3026BZoneSetptsPane.class);
}
