/*
 * Lets the user choose an equipment type from a drop-down, shows the matching application
 * sub-pane, and shows the selected application number in a status label. buildContent must run
 * first: it creates mainPane, holding the option pane, and statusPane, holding the label, and
 * keeps their Property handles. loadValue keeps the config reference and calls initWidgets with
 * the stored application ordinal. initWidgets refreshes the drop-down items, swaps in the sub-pane
 * and updates the label. Changes reach config through two actions: equipTypeChanged maps the
 * drop-down index to a default application, and childPaneModified reads the sub-pane's choice;
 * both then call updateDeviceProp. The static predicates classify applications by ordinal.
 */
package com.honeywell.tb3026b.ui.configView;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026BConfigProps;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane4PFCU;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPaneACUnit;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPaneASHP;
import com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPaneWSHP;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionEqTypeEnum;

import javax.baja.gx.BBrush;
import javax.baja.gx.BImage;
import javax.baja.sys.Action;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BPane;

/**
 * Application selection pane.
 */
public class BTB3026BAppSelectPane extends BTB3026BConfigLabelPane {

	@Override
	public Type getType() {
		return TYPE;
	}

	@Override
	protected BPane buildContent() {
		// The wrapper puts mainPane in the center and the status label under it.
		BEdgePane wrapper = new BEdgePane();

		mainPane = new BGridPane();
		statusPane = new BGridPane();
		statusPane.setHalign(BHalign.left);
		statusPane.setValign(BValign.top);
		wrapper.setCenter(mainPane);
		wrapper.setBottom(statusPane);
		mainPane.setColumnCount(1);
		mainPane.setValign(BValign.top);
		mainPane.setHalign(BHalign.left);
		mainPane.setRowAlign(BValign.top);
		mainPane.setRowGap(20.0);

		// The ahu list only seeds the drop-down; initWidgets replaces its items with the list that
		// suits the stored application.
		BListDropDown eqTypeDD = TB3026BUIOptionEqTypeEnum.ahu.makeListDropDown();
		// eqTypeProp is kept because getOptionListDD finds the drop-down through it, as child
		// "ldd1" of this option pane.
		eqTypeProp = mainPane.add("option1", TB3026BUiCommonLib.makeOptionPane("assp.equipType", eqTypeDD));
		// Choosing an item invokes the equipTypeChanged action, which runs doEquipTypeChanged.
		linkTo(eqTypeDD, BListDropDown.listActionPerformed, equipTypeChanged);

		BLabel l = new BLabel(ITB3026BConstants.lex.getText("assp.appSelected"), BHalign.left);
		l.setBackground(BBrush.make("#ffffffff"));
		// appLabelProp is how updateAppNumber finds this label again.
		appLabelProp = statusPane.add(null, l);

		return wrapper;
	}

	@Override
	protected void loadValue(BTB3026BConfigProps props, Context cx) throws Exception {
		// The same props object is later changed in place by updateDeviceProp, so the reference is
		// kept.
		this.config = props;
		initWidgets(props.getAppSelection().getOrdinal());
	}

	/**
	 * Nothing is copied here because updateDeviceProp writes the application into config as soon
	 * as it changes.
	 */
	@Override
	protected void saveValue(BTB3026BConfigProps props, Context cx) throws Exception {
		// refer doChildPaneModified
	}

	@Override
	protected String getTabName() {
		return ITB3026BConstants.lex.getText("appSelectPane.title"); //$NON-NLS-1$
	}

	@Override
	protected BImage getTabIcon() {
		return BImage.make("module://honeywellTB3026BWizard/icons/app_select.png"); //$NON-NLS-1$
	}

	/*
	 * Show the selected application number in the status label.
	 */
	private final void updateAppNumber(int appNum) {
		BLabel l = (BLabel) statusPane.get(appLabelProp);
		// For appNum 4 the label reads the lexicon text followed by " 4"; with no sub-pane
		// selection it shows -1.
		l.setText(ITB3026BConstants.lex.getText("assp.appSelected") + ' ' + appNum); //$NON-NLS-1$
	}

	// --------------------------------------------------------------------------
	// Fields
	// --------------------------------------------------------------------------

	/*
	 * Selected application number.
	 */
	int selectedApp;

	/*
	 * Main user interface panel.
	 */
	BGridPane mainPane;

	/*
	 * Shows the number of the currently selected application.
	 */
	BGridPane statusPane;

	/*
	 * Sub-panel for the selected application.
	 */
	BGridPane appPane;

	/*
	 * Equipment type combo-box property owned by the mainPane.
	 */
	Property eqTypeProp;

	/*
	 * Associate with appPane of mainPane.
	 */
	Property appPaneProp;

	/*
	 * Label of statusPane showing the selected application.
	 */
	Property appLabelProp;

	/*
	 * Saved Configuration properties for the driver.
	 */
	BTB3026BConfigProps config;

	// --------------------------------------------------------------------------
	// Customized Actions
	// --------------------------------------------------------------------------

	/**
	 * Trigger when underlying app pane editor is modified.
	 */
	public void childPaneModified() {
		// The action dispatch runs doChildPaneModified.
		invoke(childPaneModified, null, null);
	}

	public void doChildPaneModified() {
		// Reads whichever sub-pane initWidgets last stored under appPaneProp.
		BTB3026BAppSubPane appSubPane = (BTB3026BAppSubPane) mainPane.get(appPaneProp);
		BTB3026BApplicationTypeEnum appSelected = appSubPane.getAppSelected();
		// With no selection, only the label changes and config keeps its previous application.
		if (appSelected == null) {
			updateAppNumber(-1);
		}
		else {
			updateAppNumber(appSelected.getOrdinal());
			updateDeviceProp(appSelected.getOrdinal());
		}
	}

	/**
	 * Calling childPaneModified() invokes this action, and the action runs doChildPaneModified.
	 */
	public static final Action childPaneModified = newAction(0, null);

	/**
	 * Trigger when dropdown list selection is changed for equipment type.
	 */
	public void equipTypeChanged() {
		invoke(equipTypeChanged, null, null);
	}

	public void doEquipTypeChanged() {

		BTB3026BApplicationTypeEnum appSelected;
		// Each of the five drop-down positions picks one default application; for example, index 3
		// gives app13TwoPipeFcu. Any other index returns without changing anything.
		switch (getOptionListDD(eqTypeProp).getSelectedIndex()) {
		case 0:
			appSelected = BTB3026BApplicationTypeEnum.app4ACUnitC1H1;
			break;
		case 1:
			appSelected = BTB3026BApplicationTypeEnum.app0HeatPumpC1Aux1;
			break;
		case 2:
			appSelected = BTB3026BApplicationTypeEnum.app1WSHeatPumpC1Aux1;
			break;
		case 3:
			appSelected = BTB3026BApplicationTypeEnum.app13TwoPipeFcu;
			break;
		case 4:
			appSelected = BTB3026BApplicationTypeEnum.app8FourPipeFcu;
			break;
		default:
			return;
		}

		// The option list and sub-pane are rebuilt for the new application first, and then the
		// application is written into config.
		initWidgets(appSelected.getOrdinal());
		updateDeviceProp(appSelected.getOrdinal());
	}

	public static final Action equipTypeChanged = newAction(0, null);

	// --------------------------------------------------------------------------
	// Utility
	// --------------------------------------------------------------------------

	public static boolean isTwoPosApp(BTB3026BApplicationTypeEnum app) {
		// Two-position applications are ordinals 8, 9, 14, 15, 16 and 18.
		switch (app.getOrdinal()) {
		case 8:
		case 9:
		case 14:
		case 15:
		case 16:
		case 18:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns true for 14 to 16, a subset of the two-position applications.
	 */
	public static boolean isTwoPosOnOffValveControlApp(BTB3026BApplicationTypeEnum app) {
		switch (app.getOrdinal()) {
		case 14:
		case 15:
		case 16:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Ordinal 18 is also counted as two-position and as floating two-pipe.
	 */
	public static boolean isTwoPosAnalogToBinaryValveControlApp(BTB3026BApplicationTypeEnum app) {
		if (app.getOrdinal() == 18) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true for ordinals 11, 12, 13 and 18.
	 */
	public static boolean isFloating2PipeApp(BTB3026BApplicationTypeEnum app) {
		switch (app.getOrdinal()) {
		case 11:
		case 12:
		case 13:
		case 18:
			return true;
		default:
			return false;
		}
	}

	public static boolean isFloating4PipeApp(BTB3026BApplicationTypeEnum app) {
		// Returns true only for ordinals 6 and 7.
		switch (app.getOrdinal()) {
		case 6:
		case 7:
			return true;
		default:
			return false;
		}
	}

	/*
	 * True for applications 0, 1, 4 and 17.
	 */
	public static boolean isFloatingEconomizerApp(BTB3026BApplicationTypeEnum app) {
		switch (app.getOrdinal()) {
		case 0:
		case 1:
		case 4:
		case 17:
			return true;
		default:
			return false;
		}
	}

	/*
	 * True for applications 2, 3, 5, 6, 7, 8, 9 and 10, plus the floating economizer applications.
	 */
	public static boolean isEconomizerApp(BTB3026BApplicationTypeEnum app) {
		switch (app.getOrdinal()) {
		case 2:
		case 3:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			return true;
		default:
			return isFloatingEconomizerApp(app);
		}

	}

	/*
	 * True for applications 8 to 17.
	 */
	public static boolean isThreeSpeedApp(BTB3026BApplicationTypeEnum app) {
		switch (app.getOrdinal()) {
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			return true;
		default:
			return false;
		}
	}

	public static boolean isAuxHeatApp(BTB3026BApplicationTypeEnum app) {
		// Returns true for 9, 13, 16 and 18, and also for every heat-pump application, so 0 to 3
		// and 10 are included as well.
		switch (app.getOrdinal()) {
		case 9:
		case 13:
		case 16:
		case 18:
			return true;
		default:
			return isHeatPumpApp(app);
		}
	}

	/*
	 * True for applications 0, 1, 2, 3 and 10.
	 */
	public static boolean isHeatPumpApp(BTB3026BApplicationTypeEnum app) {
		switch (app.getOrdinal()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 10:
			return true;
		default:
			return false;
		}
	}

	public static boolean isCompressorApp(BTB3026BApplicationTypeEnum app) {
		// Returns true for 4 and 5, and also for the heat-pump ordinals 0 to 3 and 10.
		switch (app.getOrdinal()) {
		case 4:
		case 5:
			return true;
		default:
			return isHeatPumpApp(app);
		}
	}

	// --------------------------------------------------------------------------
	// Init Widgets
	// --------------------------------------------------------------------------

	/**
	 * Add the application panel to this pane:
	 * <ul>
	 *  <li>Create the suitable app sub-panel according to app index
	 *  <li>Create equip list for equip selection
	 * </ul>
	 * @param appSelect
	 *            App selected by user. The value range from 0 to 18.
	 */
	public void initWidgets(int appSelect) {
		// Both switches below use the same ordinal groups, so the option list and the sub-pane
		// class always match; for example, 10 selects the airSourceHP list and the ASHP sub-pane.
		// Ordinals outside 0 to 18 leave both unchanged, but the label is still updated.
		BListDropDown optionsListDD = getOptionListDD(eqTypeProp);
		BList optionsList = optionsListDD.getList();
		switch (appSelect) {
		case 0:
		case 2:
		case 10:
			TB3026BUIOptionEqTypeEnum.airSourceHP.refreshList(optionsList);
			break;
		case 1:
		case 3:
			TB3026BUIOptionEqTypeEnum.waterSourceHP.refreshList(optionsList);
			break;
		case 4:
		case 5:
			TB3026BUIOptionEqTypeEnum.ahu.refreshList(optionsList);
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 17:
			TB3026BUIOptionEqTypeEnum.fourPipeFCU.refreshList(optionsList);
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 18:
			TB3026BUIOptionEqTypeEnum.twoPipeFCU.refreshList(optionsList);
			break;
		default:
			break;
		}

		switch (appSelect) {
		case 0:
		case 2:
		case 10:
			// Each sub-pane is given the ordinal and this pane.
			appPane = new BTB3026BAppSubPaneASHP(appSelect, this);
			updateAppPane();
			break;
		case 1:
		case 3:
			appPane = new BTB3026BAppSubPaneWSHP(appSelect, this);
			updateAppPane();
			break;
		case 4:
		case 5:
			appPane = new BTB3026BAppSubPaneACUnit(appSelect, this);
			updateAppPane();
			break;
		case 6:
		case 7:
		case 8:
		case 9:
		case 17:
			appPane = new BTB3026BAppSubPane4PFCU(appSelect, this);
			updateAppPane();
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 18:
			appPane = new BTB3026BAppSubPane2PFCU(appSelect, this);
			updateAppPane();
			break;
		default:
			break;
		}

		updateAppNumber(appSelect);
	}

	private final void updateAppPane() {
		// The first call adds the sub-pane as slot "appPane"; later calls replace the value under
		// that same property, so mainPane holds only one sub-pane.
		if (appPaneProp == null) {
			appPaneProp = mainPane.add("appPane", appPane);
		}
		else {
			mainPane.set(appPaneProp, appPane);
		}
	}

	private final void updateDeviceProp(int appSelection) {
		// -1 is the value used when there is no selection, and it never reaches config.
		if (appSelection == -1) {
			return;
		}
		// make turns the ordinal back into the enum value that is stored in config.
		BTB3026BApplicationTypeEnum app = BTB3026BApplicationTypeEnum.make(appSelection);
		config.setAppSelection(app);
		// Tells the enclosing editor that config has changed, since saveValue does nothing.
		super.fireEditorModified(new BWidgetEvent(1, this));
	}

	/*
	 * Helper function to get the BListDropDown of the option pane held by a property.
	 */
	private final BListDropDown getOptionListDD(Property prop) {
		// The option pane built in buildContent is a grid pane whose drop-down child is named
		// "ldd1".
		BGridPane p = (BGridPane) mainPane.get(prop);
		return (BListDropDown) p.get("ldd1"); //$NON-NLS-1$
	}
	
	/*
	 * Return the sub pane used by this pane.
	 */
	public BGridPane getAppPane() {
		return this.appPane;
	}

	/**
	 * The Niagara type registered for this class and returned by getType.
	 */
	public static final Type TYPE = Sys.loadType(BTB3026BAppSelectPane.class);

}
