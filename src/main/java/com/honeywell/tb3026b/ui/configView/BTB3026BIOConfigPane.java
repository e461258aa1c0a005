package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.gx.BImage;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * This class is used to define the IO config editing pane
 */
@SuppressWarnings("serial")
public class BTB3026BIOConfigPane extends BTB3026BConfigLabelPane
{
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Action terminalLayoutModified = newAction(0, null);

  /**
   * Invoke action
   */
  public void terminalLayoutModified() { invoke(terminalLayoutModified, null, null); }

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	/* ----------------------------------------------------------------- */
	/* T Y P E                                                           */
	/* ----------------------------------------------------------------- */
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
	public static final Type TYPE = Sys.loadType(BTB3026BIOConfigPane.class);
	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	private BFloatFE heatStrokeFE;
	private BFloatFE coolStrokeFE;
	private BFloatFE econStrokeFE; // econ stroke FE used for economizer stroke time
	private BFloatFE twoPipeStrokeFE;
	private BTB3026BTerminalLayoutPane terminalLayoutPane;
	private BPane strokeTimePane;  // this is group of fileds shown in grouped box when econStroke or stroke is shown
	private BTB3026BConfigProps config;
	/**
	 * 
	 * @return The Java Type that represents this Baja class
	 */
	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Compose the panel that has elements for all the valve stroke values
	 * 
	 * @return A pane constructed from several stroke value sub panes
	 */
	@Override
	protected BPane buildContent()
	{
		BGridPane valveStrokePane = new BGridPane(1);
		valveStrokePane.setHalign(BHalign.left);
		valveStrokePane.setValign(BValign.top);

		////////////////////////////////////////////////
		// Build Stroke time editors & panes
		////////////////////////////////////////////////
		heatStrokeFE = makeCatchFloatFE("ioConfig.act.heat", "ioConfig.saveErr");
		coolStrokeFE  = makeCatchFloatFE("ioConfig.act.cool", "ioConfig.saveErr");
		econStrokeFE = makeCatchFloatFE("ioConfig.act.econ", "ioConfig.saveErr"); 	
		twoPipeStrokeFE  = makeCatchFloatFE("ioConfig.act.2pipe", "ioConfig.saveErr");
		
		// The widgets and label keys are matched by position, so both arrays must keep the same
		// order.
		BWidget[] strokeComponents = {heatStrokeFE, coolStrokeFE, twoPipeStrokeFE, econStrokeFE};
		String[] strokeLabelDotKeys = { "ioConfig.act.heat", "ioConfig.act.cool", "ioConfig.act.2pipe", "ioConfig.act.econ"};
		strokeTimePane = buildRelatedItemsPane("ioConfig.act.heading", strokeLabelDotKeys, strokeComponents);
		valveStrokePane.add(null, strokeTimePane);

		this.resizeConstrainedPanes(new BWidget[]{this}, 0.0, 25.0);

		////////////////////////////////////////////////
		// Add Term Layout Editors to UI
		////////////////////////////////////////////////
		terminalLayoutPane = new BTB3026BTerminalLayoutPane();
		BPane termLayoutPane = buildRelatedItemsPane("ioConfig.layout.heading", null, terminalLayoutPane);
		// The terminal layout pane is added second but is moved above the stroke-time pane.
		valveStrokePane.reorderToTop(valveStrokePane.add(null, termLayoutPane));
		return valveStrokePane;
	}

	/**
	 * Show the stroke fields based on the selected application. Change the layout of terminal 
	 * configurator based on the specific application
	 */
	public void applyDisplayRules()
	{
		// Before the first loadValue there is no config, so nothing is shown or changed.
		if (config == null)
			return;

		BTB3026BApplicationTypeEnum app = config.getAppSelection();
		boolean econAppFloating = BTB3026BAppSelectPane.isFloatingEconomizerApp(app);
		boolean strokePaneVis = BTB3026BAppSelectPane.isFloating4PipeApp(app)    ||
								BTB3026BAppSelectPane.isFloating2PipeApp(app)    ||
								BTB3026BAppSelectPane.isFloatingEconomizerApp(app);

		// Visibility is set on each editor's parent widget, not on the editor itself.
		heatStrokeFE.getParentWidget().setVisible(BTB3026BAppSelectPane.isFloating4PipeApp(app));
		coolStrokeFE.getParentWidget().setVisible(BTB3026BAppSelectPane.isFloating4PipeApp(app));
		twoPipeStrokeFE.getParentWidget().setVisible(BTB3026BAppSelectPane.isFloating2PipeApp(app));
		econStrokeFE.getParentWidget().setVisible(econAppFloating);
		strokeTimePane.setVisible(strokePaneVis);
		
		// Refresh the terminal layout for the current application and update the stroke editors
		terminalLayoutPane.updateLayout(config);
		// The terminal layout must be refreshed first, because doTerminalLayoutModified reads the
		// heat, cool, 2-pipe and economizer options from it.
		doTerminalLayoutModified();

		cleanUpPaneDisplay(twoPipeStrokeFE);
		cleanUpPaneDisplay(strokeTimePane);
	}

	/**
	 * Make stroke time fields non editable based on selected valve operation layout in relevant applications.
	 * A field is editable only in the matching floating application when its terminal option is floating.
	 * Non-editable fields get a minimum of 0 and are reset to 3; editable fields get a minimum of 6
	 * and fall back to 90 when their value is below 5.
	 */
	public void doTerminalLayoutModified()
	{
		// There is no null check here. This runs only after loadValue has set config, either
		// through applyDisplayRules or through the action linked in loadValue.
		BTB3026BApplicationTypeEnum app = config.getAppSelection();
		boolean econAppFloating = BTB3026BAppSelectPane.isFloatingEconomizerApp(app);
		boolean app4PipeFloating = BTB3026BAppSelectPane.isFloating4PipeApp(app);
		boolean app2PipeFloating = BTB3026BAppSelectPane.isFloating2PipeApp(app);

		boolean htgEditable = app4PipeFloating  &&  terminalLayoutPane.getHeatOption().isFloating();
		updateStrokeTimeEditor(heatStrokeFE, htgEditable);

		boolean clgEditable = app4PipeFloating  &&  terminalLayoutPane.getCoolOption().isFloating();
		updateStrokeTimeEditor(coolStrokeFE, clgEditable);

		boolean twoPipeEditable = app2PipeFloating &&  terminalLayoutPane.getTwoPipeOption().isFloating();
		updateStrokeTimeEditor(twoPipeStrokeFE, twoPipeEditable);

		boolean econEditable = econAppFloating && terminalLayoutPane.getEconOption().isFloating();
		updateStrokeTimeEditor(econStrokeFE, econEditable);

		cleanUpPaneDisplay(strokeTimePane);
		// Signals the enclosing editor that stroke values or read-only states may have changed.
		this.fireEditorModified(new BWidgetEvent(1, this));
	}

	/**
	 * updates the stroke time editors with respective min values (defaults and min values) and read only flags
	 * @param ste The StrokeTimEditor for enabling and setting default values
	 * @param isEditable  If true, makes the ste not read only and tries to save its value, which is then reloaded
	 *                    (replaced by 90 when below 5). If false, the ste is made read only and reset to 3.
	 */
	private final void updateStrokeTimeEditor(BWbFieldEditor ste, boolean isEditable)
	{
		// This value is kept when the save throws, and it is below 5, so a failed save reloads 90.
		// A saved 4 also becomes 90, while a saved 45 stays 45.
		double defValue = 3;

		// The existing facets are kept and only "min" is replaced: 6 when editable, 0 when read
		// only.
		BFacets oldFacets = ste.getCurrentContext().getFacets();
		BFacets minFacet = BFacets.make("min", (isEditable ? 6 : 0));
		BFacets newFacets = BFacets.make(oldFacets, minFacet);

		// Read-only is set before the value is loaded, so a non-editable editor always shows 3.
		ste.setReadonly(!isEditable);
		if(!isEditable)
			ste.loadValue(BDouble.make(3), newFacets);
		else
		{
			try
			{
				ste.saveValue();
				defValue = (((BDouble)ste.getCurrentValue()).getDouble());
			}
			catch (Exception e)
			{
				ITB3026BConstants.log.error(ITB3026BConstants.lex.get("ErrorSavingConfig")+' '+ e.getMessage());
			}
			if(defValue <  5)
				defValue = 90.0;
			ste.loadValue(BDouble.make(defValue), newFacets);
		}
	}

	/**
	 * Load values from configProps into the stroke FEs
	 * terminalLayoutPane is updated to have consitent values( example when returned from other pages)
	 * @param configProps BTB3026BConfigProps
	 * @param context Context
	 * @throws Exception
	 */
	@Override
	protected void loadValue(BTB3026BConfigProps configProps, Context context) throws Exception
	{
		// This is stored before anything else, because applyDisplayRules does nothing while config
		// is null.
		config = configProps;
		
		// Load the stroke times into the editors; the 2-pipe editor uses the heating stroke time
		heatStrokeFE.loadValue(configProps.get(BTB3026BConfigProps.htgVlvStrokeTime), configProps.getSlotFacets(BTB3026BConfigProps.htgVlvStrokeTime));
		// The 2-pipe editor shows the heating stroke time, matching how saveValue writes it back.
		twoPipeStrokeFE.loadValue(configProps.get(BTB3026BConfigProps.htgVlvStrokeTime), configProps.getSlotFacets(BTB3026BConfigProps.htgVlvStrokeTime));
		coolStrokeFE.loadValue(configProps.get(BTB3026BConfigProps.clgVlvStrokeTime), configProps.getSlotFacets(BTB3026BConfigProps.clgVlvStrokeTime));
		econStrokeFE.loadValue(configProps.get(BTB3026BConfigProps.econDamperStrokeTime), configProps.getSlotFacets(BTB3026BConfigProps.econDamperStrokeTime));

		setVisibleColumns(FE_COL_WIDTH);  

		terminalLayoutPane.setUpdateAISelection(false);
		terminalLayoutPane.updateLayout(config);
		// This runs doTerminalLayoutModified, which saves and reloads every editable stroke editor
		// and fires an editor-modified event.
		applyDisplayRules();

		/////////////////////////////////////////////
		// Make editors linked to indicate changes
		/////////////////////////////////////////////
		this.makeModifiedLinks();
		// The link is made after applyDisplayRules, so the layout updates done while loading do
		// not invoke terminalLayoutModified through it.
		this.linkTo(terminalLayoutPane, BTB3026BTerminalLayoutPane.layoutModified, terminalLayoutModified);
	}

	/**
	 * returns recorded values back into the config props
	 * @param configProps BTB3026BConfigProps
	 * @param context Context
	 * @throws Exception
	 */
	@Override
	protected void saveValue(BTB3026BConfigProps configProps, Context context) throws Exception
	{
		boolean floating2PipeApp = BTB3026BAppSelectPane.isFloating2PipeApp(configProps.getAppSelection());
		
		// In 2-pipe apps the 2-pipe stroke time is stored for both heating and cooling
		configProps.setHtgVlvStrokeTime(getSavedValueAsNumeric(floating2PipeApp?twoPipeStrokeFE:heatStrokeFE));
		configProps.setClgVlvStrokeTime(getSavedValueAsNumeric(floating2PipeApp?twoPipeStrokeFE:coolStrokeFE));
		configProps.setEconDamperStrokeTime(getSavedValueAsNumeric(econStrokeFE));
		// The sensor enable flags come from the terminal layout pane, not from the stroke editors.
		configProps.setEnableAI0Sensor(terminalLayoutPane.getEnableAI0());
		configProps.setEnableRemSpcSensor(terminalLayoutPane.getEnableRemoteSpace());
	}

	public BTB3026BTerminalLayoutPane getTerminalLayoutPane() { return terminalLayoutPane; }

	protected String getTabName() { return ITB3026BConstants.lex.getText("ioConfig.title"); }

	protected BImage getTabIcon() { return BImage.make("module://honeywellTB3026BWizard/icons/io_config.png"); }
}
