/*
 * Economizer tab of the TB3026B configuration view. It edits three economizer settings, each in
 * its own float editor, held in one labelled group. loadValue fills the editors from the config
 * props and keeps a reference to them. applyDisplayRules uses that reference to switch the two
 * temperature editors between Celsius and Fahrenheit facets. saveValue writes all three values
 * back into the config props.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.tridium.sys.Nre;
import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.gx.BImage;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.units.BUnitConversion;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BTB3026BEconomizerPane extends BTB3026BConfigLabelPane
{

	public static final Type TYPE = Sys.loadType(BTB3026BEconomizerPane.class);
	
	private BFloatFE minPosFE;
	private BFloatFE oaLockoutFE;
	private BFloatFE saLoLimitFE;
	
	/**
	 * Set by loadValue and read by applyDisplayRules, so applyDisplayRules must not run before the
	 * first load.
	 */
	private BTB3026BConfigProps config;

	@Override
	public Type getType()
	{
		return TYPE;
	}
	
	@Override
	protected BPane buildContent()
	{
		BGridPane gridPane = new BGridPane(1);
		gridPane.setHalign(BHalign.left);
		gridPane.setValign(BValign.top);
		
		minPosFE = makeCatchFloatFE("econ.config.minPos", "econ.saveErr");
		oaLockoutFE = makeCatchFloatFE("econ.config.oaLck", "econ.saveErr");
		saLoLimitFE = makeCatchFloatFE("econ.config.saLowLim", "econ.saveErr");
		
		BWidget[] widgets = {minPosFE, oaLockoutFE, saLoLimitFE};
		
		gridPane.add(null, buildRelatedItemsPane("econ.config.heading", 
				new String[]{"econ.config.minPos","econ.config.oaLck","econ.config.saLowLim"}, widgets));
		
		resizeConstrainedPanes(new BWidget[]{this}, 0, 25);
		
		return gridPane;
	}

	public void applyDisplayRules() throws Exception
	{
		// Base this logic on unit conversion preference
		boolean showMetric = false;
		// When Nre.unitConversion is 0, the config's metric flag decides the units. Any other
		// value except 2 shows Celsius.
		if (Nre.unitConversion == 0)
		{
			showMetric = config.getMetricUnits();
		}
		else
		{
			showMetric = !(Nre.unitConversion == 2); // if not English, then metric.
		}
		BFacets facets = (showMetric) ? TEMP_C_FACETS : TEMP_F_FACETS;
		
		// Only the two temperature editors get their facets reloaded here; minPosFE keeps the
		// facets it was given in loadValue.
		reloadFacets(new BWbFieldEditor[]{oaLockoutFE}, facets, showMetric);

		// The supply-air low limit uses its own range facets, separate from the lockout
		// setpoint's.
		facets = (showMetric) ? TEMP_C_FACETS_30F_TO_99F : TEMP_F_FACETS_30F_TO_99F;
		
		reloadFacets(new BWbFieldEditor[]{saLoLimitFE}, facets, showMetric);
	}

	@Override
	protected void loadValue(BTB3026BConfigProps appConfig, Context cx) throws Exception
	{
		config = appConfig;
		
		minPosFE.loadValue(appConfig.get(BTB3026BConfigProps.econMinPos), appConfig.getSlotFacets(BTB3026BConfigProps.econMinPos));
		oaLockoutFE.loadValue(appConfig.get(BTB3026BConfigProps.econLockoutSpt), appConfig.getSlotFacets(BTB3026BConfigProps.econLockoutSpt));
		saLoLimitFE.loadValue(appConfig.get(BTB3026BConfigProps.supplyTempLowLimit), appConfig.getSlotFacets(BTB3026BConfigProps.supplyTempLowLimit));
		
		setVisibleColumns(FE_COL_WIDTH);
		applyDisplayRules();
		makeModifiedLinks();
	}

	@Override
	protected void saveValue(BTB3026BConfigProps appConfig, Context cx) throws Exception
	{
		// Conversion follows the config's metric flag (1 when metric, else 2), not the Nre-based
		// choice that applyDisplayRules makes for display.
		BUnitConversion unitConversion = BUnitConversion.make(appConfig.getMetricUnits() ? 1 : 2);
		
		// The minimum position is saved without unit conversion.
		appConfig.setEconMinPos(getSavedValueAsNumeric(minPosFE));
		appConfig.setEconLockoutSpt(getSavedValueAsNumeric(oaLockoutFE, unitConversion));
		appConfig.setSupplyTempLowLimit(getSavedValueAsNumeric(saLoLimitFE, unitConversion));
	}

	@Override
	protected String getTabName()
	{
		return ITB3026BConstants.lex.getText("econ.title");
	}

	@Override
	protected BImage getTabIcon()
	{
		return BImage.make("module://honeywellTB3026BWizard/icons/econ.png");
	}

}
