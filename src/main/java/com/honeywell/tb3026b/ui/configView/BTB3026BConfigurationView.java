package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.ui.ITB3026BUiConstants;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane4PFCU;
import com.tridium.kitpx.BRefreshButton;
import com.tridium.kitpx.BSaveButton;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.sync.Transaction;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BScrollBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.pane.BTabbedPane;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.view.BWbComponentView;

/**
 *	ConfigurationView class.
 *
 */
public class BTB3026BConfigurationView extends BWbComponentView implements ITB3026BConstants, ITB3026BUiConstants
{
	
//////////////////////////////////////
// Property
//////////////////////////////////////
	/** The configuration object holding all settings common to the TB3026B application */
	public static final Property appConfig = newProperty(0, new BTB3026BConfigProps(), null);
	/** Action invoked when any parameter in a subpane is changed */
	public static final Action childModified = newAction(0, new BWidgetEvent(), null);
	
//////////////////////////////////////
// Type
//////////////////////////////////////
	/** TYPE  */
	@SuppressWarnings("rawtypes")
	public static final Type TYPE = Sys.loadType(BTB3026BConfigurationView.class);
	
//////////////////////////////////////
// Constants
//////////////////////////////////////
	/** Default size for widget fonts (e.g. labels, buttons, etc.) */
	private static final int FONT_SIZE_NORMAL = 12; 

//////////////////////////////////////
// Private members
//////////////////////////////////////
	BTB3026B device;
	BTabbedPane tabbedPane;  // widget holding the tabular layout for the views
	BTB3026BAppSelectPane appSelectPane;
	BTB3026BZoneSetptsPane zoneSetptsPane;
	BTB3026BHeatCoolPane heatCoolPane;
	BTB3026BScheduleOptionsPane schedulePane;
	BTB3026BFanDehumPane fanDehumPane;
	BTB3026BEconomizerPane econPane;
	BTB3026BIOConfigPane ioPane;
	BTB3026BGeneralDisplayPane gdp;
	BTB3026BEnumRadioEditor engineeringUnitsEditor; // central point for accessing the thermostat engineering units
	BTB3026BEnumRadioEditor scheduleModelEditor; // central point for accessing the thermostat schedule model
	BSaveButton saveButton;
	BButton proxiesButton;

//////////////////////////////////////
// Constructors
//////////////////////////////////////
	/**
	 * Constructs a new  BTB3026BConfigurationView instance.
	 */
	public BTB3026BConfigurationView()
	{
		// Builds the widgets in the constructor so the tab panes and editors exist before
		// doLoadValue or doChildModified use them.
		buildDefaultContent();
	}

//////////////////////////////////////
// Configuration Properties
//////////////////////////////////////
	/**
	 * Gets the global configuration model for the TB3026B application
	 *
	 * @return BTB3026BConfigProps
	 */
	public BTB3026BConfigProps getAppConfig()
	{
		return (BTB3026BConfigProps)get(appConfig);
	}

	/**
	 * Sets the global configuration model for the TB3026B application
	 *
	 * @param BTB3026BConfigProps
	 */
	public void setAppConfig(BTB3026BConfigProps newAppConfig)
	{
		set(appConfig, newAppConfig, null);
	}

//////////////////////////////////////
// BComponent
//////////////////////////////////////
	/**
	 * Invokes childModified Action.
	 */
	public void childModified(BWidgetEvent event)
	{
		// Goes through the childModified action, which addPane links to each subpane's
		// editorModified topic, so doChildModified receives the changed widget.
		invoke(childModified, event, null);
	}

	@Override
	public Type getType()
	{
		return TYPE;
	}

//////////////////////////////////////
// Layout UI
//////////////////////////////////////	
	/** Builds out this view's entire widget hierarchy */
	public void buildDefaultContent()
	{
		BScrollPane scrollPane = new BScrollPane();
		BScrollBar hBar = new BScrollBar();
        hBar.setOrientation(BOrientation.horizontal);
        hBar.setUnitIncrement(15);
        hBar.setBlockIncrement(150);
        hBar.setSnapToUnitIncrement(false);
        // The vertical bar is a deep copy of the horizontal one, so both scroll 15 px per unit and
        // 150 px per block; only the orientation differs.
        BScrollBar vBar = (BScrollBar)hBar.newCopy(true);
        vBar.setOrientation(BOrientation.vertical);
        scrollPane.setHscrollBar(hBar);
        scrollPane.setVscrollBar(vBar);
        scrollPane.setBorderPolicy(BScrollBarPolicy.asNeeded);

        BEdgePane edgePane = new BEdgePane();
        BBorderPane outerBorderPane = new BBorderPane(edgePane, BBorder.none, BInsets.make(15));
        BCanvasPane canvasPane = new BCanvasPane();
        // The canvas has a fixed 1000 x 850 view, so the scroll pane shows bars only when the
        // viewport is smaller than that.
        canvasPane.setViewSize(BSize.make(1000, 850));
        outerBorderPane.setBounds(0, 10, 1000, 850);
        canvasPane.add(null, outerBorderPane);
        canvasPane.setValign(BValign.top);
        canvasPane.setHalign(BHalign.left);
        scrollPane.setContent(canvasPane);

		// Three columns, one each for the save, refresh and proxy points buttons.
		BGridPane buttonPanel = new BGridPane(3);
        buttonPanel.setColumnGap(15);
        saveButton = new BSaveButton();
        buttonPanel.add(null, saveButton);
        buttonPanel.add(null, new BRefreshButton());
        buttonPanel.add(null, buildProxyPointsButton());

        edgePane.setBottom(buttonPanel);
        
	    BGridPane topPanel = new BGridPane(1);
	    topPanel.setStretchColumn(1);
	    BLabel title = new BLabel(ITB3026BConstants.lex.getText("configView.title"), VIEW_TITLE_FONT, BHalign.left);
	    BLabel brandLabel = new BLabel(BRAND_LOGO, BHalign.right);
	    brandLabel.setBackground(BBrush.make("#ffffffff"));
	    brandLabel.setForeground(BBrush.make("#ffffffff"));
	    brandLabel.setPreferredSize(1115, 20);
	    brandLabel.setFont(BFont.make(BFont.DEFAULT.getName(), FONT_SIZE_NORMAL));
	    brandLabel.setHalign(BHalign.right);
	    // The brand row and the title row both use a 952 px wide container, so the two rows line
	    // up.
	    topPanel.add(null, makeWidgetContainer(brandLabel, 952, 15, "#ffffffff", "#ffffffff", BHalign.right, 5, false, true, BFont.make(BFont.DEFAULT.getName(), FONT_SIZE_NORMAL)));
	    topPanel.add(null,  makeWidgetContainer(title, 952, 25, "#4764AE", "#ffffffff", BHalign.left, 5, false, false, BFont.make("bold 16pt Tahoma")));
        edgePane.setTop(topPanel);
        
        tabbedPane = new BTabbedPane();
        // Insets are top 0, right 10, bottom 10, left 0.
        edgePane.setCenter(new BBorderPane(tabbedPane, BBorder.none, BInsets.make(0, 10.0, 10.0, 0)));
        
        // Tabs appear in the order the panes are added here.
        appSelectPane =  new BTB3026BAppSelectPane();
        addPane(tabbedPane, appSelectPane);

        gdp = new BTB3026BGeneralDisplayPane();       
        // This editor reference is kept so doChildModified can tell, by equality, which editor
        // raised the change.
        engineeringUnitsEditor = gdp.getEngineeringUnitsEditor();
        addPane(tabbedPane, gdp);
        
        schedulePane = new BTB3026BScheduleOptionsPane();
        // This editor reference is kept so doChildModified can recognise a schedule model change.
        scheduleModelEditor = schedulePane.getScheduleModelEditor();
        addPane(tabbedPane, schedulePane);
        
        zoneSetptsPane = new BTB3026BZoneSetptsPane();
        addPane(tabbedPane, zoneSetptsPane);
        
        heatCoolPane = new BTB3026BHeatCoolPane();
        addPane(tabbedPane, heatCoolPane);
        
        fanDehumPane = new BTB3026BFanDehumPane();
        addPane(tabbedPane, fanDehumPane);
        
        econPane = new BTB3026BEconomizerPane();
        addPane(tabbedPane, econPane);
        
        ioPane = new BTB3026BIOConfigPane();
        addPane(tabbedPane, ioPane);

        this.setContent(scrollPane);
	}

	/**
	 * Helper method that wraps a widget into a container with the specified
	 * fill and padding and with or without a border. For BLabels the font, text color
	 * and text alignment are applied as well.
	 * 
	 * @param contentWidget the widget to be involved in the container
	 * @param viewWidth desired width of the widget constraining view of the enclosing container
	 * @param viewHeight desired height of the widget constraining view of the enclosing container
	 * @param fillHexVal hex value of the color to be used to fill the background of the container
	 * @param fillTextHexVal only used for BLabels where sets the color of the label's text
	 * @param textHalign only used for BLabels, sets the alignment of the text in a label
	 * @param padding size (in pixels) of the gap to leave around the child widget
	 * @param applyBorder applies the default border around the container if true
	 * @param enclose currently not used
	 * @param newFont only used for BLabels, sets the font of the label
	 * @return BBorderPane housing the fully configured and prepared widget
	 */
	private final BBorderPane makeWidgetContainer(BWidget contentWidget, int viewWidth, int viewHeight,
			String fillHexVal, String fillTextHexVal, BHalign textHalign, int padding, boolean applyBorder, boolean enclose, BFont newFont)
	{
		BBorderPane wrapperPane = new BBorderPane();
	    BCanvasPane canvasPane = new BCanvasPane();
	    canvasPane.setViewSize(BSize.make(viewWidth, viewHeight));
	    canvasPane.computePreferredSize();
	    contentWidget.setBounds(0, 0, viewWidth, viewHeight);
	    canvasPane.add(null, contentWidget);
	    canvasPane.setHalign(BHalign.center);
	    canvasPane.setValign(BValign.center);
	    canvasPane.relayoutSync();
	    wrapperPane.setContent(canvasPane);
	    wrapperPane.setFill(BBrush.make(fillHexVal));
	    // Label styling is applied after the label is placed, so font, text colour and alignment
	    // here replace any set by the caller.
	    if (contentWidget instanceof BLabel)
	    {
	    	((BLabel)contentWidget).setFont(newFont);
	    	((BLabel)contentWidget).setForeground(BBrush.make(fillTextHexVal));
	    	((BLabel)contentWidget).setHalign(textHalign);
	    }
	    if (padding != 0)
	    {
		    wrapperPane.setPadding(BInsets.make(padding));
	    }
	    else
	    {
	    	wrapperPane.setPadding(BInsets.make(0));
	    }
	    if (applyBorder)
	    {
	    	wrapperPane.setBorder(BBorder.DEFAULT);
	    }
	    else
	    {
	    	wrapperPane.setBorder(BBorder.none);
	    }
	    wrapperPane.setVisible(true);
	    wrapperPane.setEnabled(true);
	    return wrapperPane;
	}

	/**
	 * Constructs the bottom button used to trigger the creation of proxy points.
	 * 
	 * @return BButton the proxy points button
	 */
	private final BButton buildProxyPointsButton()
	{
		proxiesButton = new BButton(lex.getText("configView.proxyBtn"));
    	proxiesButton.setButtonStyle(BButtonStyle.normal);
    	// The subscriber forwards a click to the device's buildProxyPoints action.
    	new ProxiesButtonSubscriber().subscribe(proxiesButton);
		return proxiesButton;
	}
		
//////////////////////////////////////
// Event processing
//////////////////////////////////////
	/**
	 *  Handles a modification in one of the subpanes: marks the view as modified and
	 *  reapplies the display rules of the panes that depend on the changed widget.
	 */
	public void doChildModified(BWidgetEvent e) throws Exception
	{
		// Marks the view modified and disables proxy building until doSaveValue re-enables it, so
		// proxy points are never built from unsaved settings.
		setModified();
		proxiesButton.setEnabled(false);
		saveButton.relayout();
		BWidget src = e.getWidget();
		if (src.equals(engineeringUnitsEditor))
		{
			// The engineering units change is stored on the working copy first, because the panes'
			// display rules read the units from it.
			boolean metric = ((BTB3026BEnumRadioEditor)src).getValueAsBoolean();
			getAppConfig().setMetricUnits(metric);
			zoneSetptsPane.applyDisplayRules();
			heatCoolPane.applyDisplayRules();
			econPane.applyDisplayRules();
		}
		else if (src.equals(scheduleModelEditor))
		{
			getAppConfig().setScheduleModel(scheduleModelEditor.getValueAsBoolean());
			zoneSetptsPane.applyDisplayRules();
			fanDehumPane.applyDisplayRules();
		}
		else if (src.equals(appSelectPane))
		{			
			heatCoolPane.applyDisplayRules();
			fanDehumPane.applyDisplayRules();
			econPane.applyDisplayRules();
			// The auxiliary input and valve selections are copied into the terminal layout before
			// ioPane.applyDisplayRules runs, so the IO tab reflects the new application.
			BTB3026BAppSubPane appSubPane = (BTB3026BAppSubPane)appSelectPane.getAppPane();
			if (appSubPane instanceof BTB3026BAppSubPane2PFCU)
			{
				int auxIn = ((BTB3026BAppSubPane2PFCU)appSubPane).getAuxInOption().getSelectedIndex();
				int valve = ((BTB3026BAppSubPane2PFCU)appSubPane).getValveOption().getSelectedIndex();
				ioPane.getTerminalLayoutPane().setAnalogInputSelectedIndex(auxIn);
				ioPane.getTerminalLayoutPane().setValveActuatorIndex(valve);
				ioPane.getTerminalLayoutPane().setUpdateAISelection(true);
			}
			else if (appSubPane instanceof BTB3026BAppSubPane4PFCU)
			{
				int auxIn = ((BTB3026BAppSubPane4PFCU)appSubPane).getAuxInOption().getSelectedIndex();
				int valve = ((BTB3026BAppSubPane4PFCU)appSubPane).getValveOption().getSelectedIndex();
				ioPane.getTerminalLayoutPane().setAnalogInputSelectedIndex(auxIn);
				ioPane.getTerminalLayoutPane().setValveActuatorIndex(valve);
				ioPane.getTerminalLayoutPane().setUpdateAISelection(true);
			}
			ioPane.applyDisplayRules();
			// Only the applications with ordinals 9 and 8 stay occupied on communication failure
			if (getAppConfig().getAppSelection().getOrdinal() != 9 &&
				getAppConfig().getAppSelection().getOrdinal() != 8)
			{

				getAppConfig().setOccupiedOnCommFail(false);
				// The schedule pane is reloaded in both branches so it shows the
				// occupied-on-comm-fail flag just set.
				schedulePane.loadValue(getAppConfig(), null);
			}
			else
			{
				getAppConfig().setOccupiedOnCommFail(true);
				schedulePane.loadValue(getAppConfig(), null);
			}
			// The application choice can hide or show the economizer tab, so the tab sizes are
			// recomputed.
			setPanesSizeAndVisibility();
		}
	}

	/** Utility method for setting the availability and sizes of the subpanes of this view */
	private final void setPanesSizeAndVisibility()
	{
		// The economizer tab is visible only for applications that isEconomizerApp accepts.
		econPane.setVisible(BTB3026BAppSelectPane.isEconomizerApp(getAppConfig().getAppSelection()));
		BComponent[] childPanes = TB3026BCommonLib.findAssignableChildComponents(tabbedPane, BTB3026BConfigLabelPane.class);
		// Check each of the child panes to see which is the biggest
		BPane subPane = null;
		// Two passes: first find the largest preferred inner width and height, then give every
		// outer canvas that size, so all tabs share one size. For example, widths 400 and 620 with
		// heights 300 and 500 give every tab 620 x 500.
		double maxWidth = 0;
		double maxHeight = 0;
		// If no panes are found, both loops are skipped and nothing is resized.
		for (int i = 0; childPanes != null && i < childPanes.length; i++)
		{
			subPane = ((BTB3026BConfigLabelPane)childPanes[i]).getInner();
			subPane.computePreferredSize();
			double width = subPane.getPreferredWidth();
		    double height = subPane.getPreferredHeight();
			if (width > maxWidth) maxWidth = width;
			if (height > maxHeight) maxHeight = height;
		}
			
		// Set all the outer fillable panes to the maximum size in this dimension.
		BSize maxSize = BSize.make(maxWidth, maxHeight);
	    for (int i = 0; childPanes != null && i < childPanes.length; i++)
	    {
	    	BCanvasPane canvasPane = ((BTB3026BConfigLabelPane)childPanes[i]).getOuter();
	    	canvasPane.setViewSize(maxSize);
	    }
	}
	
	/** 
	 * Utility method for taking a valid instance of the TB3026 baja component and gathering all configuration properties
	 * out of it and into this view's screens.
	 * @param tb3026b instance of the BTB3026B from which the configuration properties are gathered
	 */
	protected void doLoadValue(BObject tb3026b, Context cx) throws Exception
	{
		// The device is stored here; the proxy button handler needs it, so a load must come before
		// any proxy build.
		device = (BTB3026B)tb3026b;
		BTB3026BConfigProps configRef = device.getAppConfig();
		// The device config is leased before it is deep-copied.
		configRef.lease();
		// The view edits only this copy; the device changes only when doSaveValue copies values
		// back.
		BTB3026BConfigProps configCopy = (BTB3026BConfigProps)configRef.newCopy(true);
		setAppConfig(configCopy); // Keep in the "transaction" variable (if you will)
		
	    Object[] subConfigPanes = tabbedPane.getChildren(BTB3026BConfigLabelPane.class);
	    for (int i=0; i < subConfigPanes.length; i++)
	    {
	    	// Call specific code for populating each BTB3026BConfigLabelPane:
	    	((BTB3026BConfigLabelPane)subConfigPanes[i]).loadValue(configCopy, cx);
	    }

	    // Sizing runs after loading because the panes' preferred sizes depend on the loaded values
	    // and display rules.
	    setPanesSizeAndVisibility();
	}
	
	/**
	 * Method to compile all the user-friendly parameter settings from the layout into this object's transaction
	 * variable, and then copy the frozen configuration properties into the device component.
	 * @exception CannotSaveException Exception thrown if unable to save the input parameter widget data to the view's "transaction var"
	 */
	protected BObject doSaveValue(BObject value, Context cx) throws CannotSaveException, Exception 
	{
		BTB3026B target = (BTB3026B)value;
		BTB3026BConfigProps configProps = getAppConfig(); 
		BTB3026BConfigProps targetConfig = target.getAppConfig();
		targetConfig.lease();

		// Each pane first writes its editors into the working copy; only after that are values
		// copied to the device.
		BComponent[] subConfigPanes = TB3026BCommonLib.findAssignableChildComponents(this, BTB3026BConfigLabelPane.class);
		for (int i=0; subConfigPanes != null && i < subConfigPanes.length; i++)
	    {
	    	((BTB3026BConfigLabelPane)subConfigPanes[i]).saveValue(configProps, cx);
	    }
		
		SlotCursor<Property> p = configProps.getProperties();
		// All sets go through one transaction on the target config, which Transaction.end then
		// closes.
		Context txCx = Transaction.start(targetConfig, cx);
		Slot slot = null;
		while(p.next())
		{
			slot = p.slot();
			// Only frozen properties are copied; dynamic slots on the working copy are never
			// written to the device.
			if (!slot.isFrozen()) continue;
			targetConfig.set(slot.getName(), configProps.get(slot.asProperty()), txCx);
		}
		Transaction.end(targetConfig, txCx);
		target.setModified(true);
		// Proxy building is enabled again only once the device holds the saved values.
		proxiesButton.setEnabled(true);
		
		return value;
	}
	
	/**
	 *  Adds a subpane to the tabbed container and links its editorModified topic
	 *  to this view's childModified action.
	 */
	private final void addPane(BTabbedPane container, BTB3026BConfigLabelPane pane)
	{
		container.add(null, pane);
		// Every change raised by the pane fires this view's childModified action.
		this.linkTo(pane, BTB3026BConfigLabelPane.editorModified, BTB3026BConfigurationView.childModified);
	}

	class ProxiesButtonSubscriber extends WidgetSubscriber
	{
		public void actionPerformed(BWidgetEvent e)
		{
			e.getWidget().relayout();
			// Requires doLoadValue to have set device first.
			device.invoke(BTB3026B.buildProxyPoints, null);
		}
		
	}
}
