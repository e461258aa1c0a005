/*
 * Lets the user describe a two-pipe fan coil application through four drop-downs (fan, aux heat,
 * valve and aux input) and keeps their combination valid. The appCode constructor adds the four
 * option panes with starting values for that code. It links each drop-down's selection event to an
 * action and links this pane's subPaneModified topic to the parent. Each do method reacts to one
 * drop-down by resetting, locking or unlocking the others, then fires subPaneModified and
 * refreshes the star markers. getAppSelected reads the four selected indices back into an
 * application enum, or null when they match none.
 */
package com.honeywell.tb3026b.ui.configView.appSubPanes;

import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BAppSelectPane;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionAuxStg01Enum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionFan13Enum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionFcuValveEnum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionSensorEnum;

import javax.baja.sys.Action;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.event.BWidgetEvent;

public class BTB3026BAppSubPane2PFCU
        extends BTB3026BAppSubPane
{
    //region Actions
    //region Action valveOptionChanged
    /**
     * Slot for the <code>valveOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#valveOptionChanged()
     */
    public static final Action valveOptionChanged = newAction(0, null);

    /**
     * Invoke the <code>valveOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#valveOptionChanged
     */
    public void valveOptionChanged() {invoke(valveOptionChanged, null, null); }
    //endregion Action valveOptionChanged

    //region Action auxHeatOptionChanged
    /**
     * Slot for the <code>auxHeatOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#auxHeatOptionChanged()
     */
    public static final Action auxHeatOptionChanged = newAction(0, null);

    /**
     * Invoke the <code>auxHeatOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#auxHeatOptionChanged
     */
    public void auxHeatOptionChanged() {invoke(auxHeatOptionChanged, null, null); }
    //endregion Action auxHeatOptionChanged

    //region Action fanOptionChanged
    /**
     * Slot for the <code>fanOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#fanOptionChanged()
     */
    public static final Action fanOptionChanged = newAction(0, null);

    /**
     * Invoke the <code>fanOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#fanOptionChanged
     */
    public void fanOptionChanged() {invoke(fanOptionChanged, null, null); }
    //endregion Action fanOptionChanged

    //region Action auxInOptionChanged
    /**
     * Slot for the <code>auxInOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#auxInOptionChanged()
     */
    public static final Action auxInOptionChanged = newAction(0, null);

    /**
     * Invoke the <code>auxInOptionChanged</code> action.
     * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPane2PFCU#auxInOptionChanged
     */
    public void auxInOptionChanged() {invoke(auxInOptionChanged, null, null); }
    //endregion Action auxInOptionChanged

    //endregion Actions

    //region Type
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BTB3026BAppSubPane2PFCU.class);
    //endregion Type

    //region Action methods
    public void doValveOptionChanged() {
        getOptionListDD(auxHeatOption).setSelectedIndex(1);
        getOptionListDD(fanOption).setSelectedIndex(1);
        getOptionListDD(auxInOption).setSelectedIndex(2);

        getOptionListDD(auxHeatOption).getList().setEnabled(true);
        // Fan stays selectable only at valve index 1 (with valve); at index 0 it is locked at with
        // fan, which matches every valve-less application getAppSelected can return.
        boolean enabled = false;
        if (getOptionListDD(valveOption).getSelectedIndex() == 1) {
            enabled = true;
        }
        getOptionListDD(fanOption).getList().setEnabled(enabled);
        getOptionListDD(auxInOption).getList().setEnabled(true);
        // Listeners receive the change through subPaneModified, which the constructor links to the
        // parent's childPaneModified; the star markers are refreshed after that.
        fireSubPaneModified(new BWidgetEvent(1, this));
        updateStatusLabels();
    }

    /**
     * Aux heat index 1 means with aux heat and index 0 without, as the inline comments mark.
     */
    public void doAuxHeatOptionChanged() {
        // AuxHeatOption changed
        if (getOptionListDD(auxHeatOption).getSelectedIndex() == 1) {  // WITH AuxHeatOption
            // With aux heat, aux input is pinned to main sensor, the only aux input getAppSelected
            // accepts together with aux heat (app13, app16 and app18).
            getOptionListDD(auxInOption).setSelectedIndex(2);
            getOptionListDD(auxInOption).getList().setEnabled(false);
            // Without a valve, aux heat maps only to app16, which needs a fan, so the fan is
            // locked at with fan.
            if (getOptionListDD(valveOption).getSelectedIndex() == 0) {  // WITHOUT Valve
                getOptionListDD(fanOption).setSelectedIndex(1);
                getOptionListDD(fanOption).getList().setEnabled(false);
            }
        } else {             // WITHOUT AuxHeatOption
            // Without aux heat, every mapped application needs a fan, so fan is locked at index 1
            // and aux input is reopened.
            getOptionListDD(fanOption).setSelectedIndex(1);
            getOptionListDD(fanOption).getList().setEnabled(false);
            getOptionListDD(auxInOption).getList().setEnabled(true);
            // Aux input is moved off a value that has no match here: without a valve only remote
            // sensor or main sensor map (app15, app14); with a valve only changeover or remote
            // sensor map (app11, app12). Example: valve 1 with aux input 2 becomes aux input 1,
            // giving app12.
            if (getOptionListDD(valveOption).getSelectedIndex() == 0) {  // WITHOUT Valve
                if (getOptionListDD(auxInOption).getSelectedIndex() == 0) {  //Changeover -> Remotesensor
                    getOptionListDD(auxInOption).setSelectedIndex(1);
                }
            } else {
                if (getOptionListDD(auxInOption).getSelectedIndex() == 2) {  //Mainsensor
                    getOptionListDD(auxInOption).setSelectedIndex(1);
                }
            }
        }
        fireSubPaneModified(new BWidgetEvent(1, this));

        updateStatusLabels();
    }

    /**
     * Fan index 0 (no fan) maps only to app18 (valve 1, aux heat 1, aux input 2), so all three
     * other lists are forced to those values and locked.
     */
    public void doFanOptionChanged() {
        if (getOptionListDD(fanOption).getSelectedIndex() == 0) { // NoFan
            // make options right
            getOptionListDD(valveOption).setSelectedIndex(1);
            getOptionListDD(valveOption).getList().setEnabled(false);
            getOptionListDD(auxHeatOption).setSelectedIndex(1);
            getOptionListDD(auxHeatOption).getList().setEnabled(false);
            getOptionListDD(auxInOption).setSelectedIndex(2);
            getOptionListDD(auxInOption).getList().setEnabled(false);
        } else {
            // Any other fan choice unlocks all three lists but keeps their current selections.
            getOptionListDD(valveOption).getList().setEnabled(true);
            getOptionListDD(auxHeatOption).getList().setEnabled(true);
            getOptionListDD(auxInOption).getList().setEnabled(true);
        }
        fireSubPaneModified(new BWidgetEvent(1, this));
        updateStatusLabels();
    }

    public void doAuxInOptionChanged() {
        // Each aux input choice forces the other lists toward the applications that allow it.
        switch (getOptionListDD(auxInOption).getSelectedIndex()) {
            // Changeover needs valve 1, aux heat 0 and fan 1, which gives app11, the only mapping
            // for index 0, so all three lists are locked.
            case (0):     // Changeover
                getOptionListDD(valveOption).setSelectedIndex(1);
                getOptionListDD(valveOption).getList().setEnabled(false);
                getOptionListDD(auxHeatOption).setSelectedIndex(0);
                getOptionListDD(auxHeatOption).getList().setEnabled(false);
                getOptionListDD(fanOption).setSelectedIndex(1);
                getOptionListDD(fanOption).getList().setEnabled(false);
                break;
            // Remote sensor maps to app12 with a valve or app15 without, and both need no aux heat
            // and a fan, so only the valve choice stays open.
            case (1):     // Remotesensor
                getOptionListDD(auxHeatOption).setSelectedIndex(0);
                getOptionListDD(auxHeatOption).getList().setEnabled(false);
                getOptionListDD(fanOption).setSelectedIndex(1);
                getOptionListDD(fanOption).getList().setEnabled(false);
                getOptionListDD(valveOption).getList().setEnabled(true);
                break;
            // Main sensor reopens all lists. With a valve, aux heat is locked at index 1 because
            // valve 1 with aux heat 0 has no main sensor mapping, which leaves app13 or app18
            // depending on the fan.
            case (2):     // Mainsensor
                getOptionListDD(valveOption).getList().setEnabled(true);
                getOptionListDD(auxHeatOption).getList().setEnabled(true);
                getOptionListDD(fanOption).getList().setEnabled(true);
                if (getOptionListDD(valveOption).getSelectedIndex() == 1) {  //  With Valve
                    getOptionListDD(auxHeatOption).setSelectedIndex(1);
                    getOptionListDD(auxHeatOption).getList().setEnabled(false);
                }
                break;
            // Any other index changes nothing, but the event still fires and the labels are still
            // refreshed.
            default:
                break;
        }
        fireSubPaneModified(new BWidgetEvent(1, this));
        updateStatusLabels();
    }
    //endregion Action methods

    //region Constructor
    public BTB3026BAppSubPane2PFCU() {
    }

    /**
     * Builds the sub-pane for one application code. Each case adds the four option panes as
     * option1 to option4 in topPane, with starting values taken from the enum constants given.
     * Case 18 is the only one that starts with a single-speed fan.
     */
    public BTB3026BAppSubPane2PFCU(int appCode, BTB3026BAppSelectPane parent) {
        // topPane must exist before any option pane is added to it.
        initTopPane();
        switch (appCode) {
            case 11:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.noAuxHt));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.anaBinOut));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.remoteSpace));
                break;
            case 12:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.noAuxHt));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.anaBinOut));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.mainDoor));
                break;
            case 13:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.auxHt1Stg));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.anaBinOut));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.changeover));
                break;
            case 14:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.noAuxHt));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.onOff));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.changeover));
                break;
            case 15:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.noAuxHt));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.onOff));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.mainDoor));
                break;
            case 16:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.auxHt1Stg));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.onOff));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.changeover));
                break;
            case 18:
                fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.singleSpeed));
                auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxHeatOption"), TB3026BUIOptionAuxStg01Enum.auxHt1Stg));
                valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.valveOption"), TB3026BUIOptionFcuValveEnum.anaBinOut));
                auxInOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(lex.getText("assp.auxInOption"), TB3026BUIOptionSensorEnum.changeover));
                break;
            default:
                break;
        }
        // The status label is added after the four option panes, so statuslabel is already set
        // before updateStatusLabels first runs from an action.
        initStatusLabel();
        // Each drop-down's listActionPerformed topic invokes the matching action, so picking a
        // value runs the corresponding do method.
        linkTo(getOptionListDD(fanOption), BListDropDown.listActionPerformed, fanOptionChanged);
        linkTo(getOptionListDD(auxHeatOption), BListDropDown.listActionPerformed, auxHeatOptionChanged);
        linkTo(getOptionListDD(valveOption), BListDropDown.listActionPerformed, valveOptionChanged);
        linkTo(getOptionListDD(auxInOption), BListDropDown.listActionPerformed, auxInOptionChanged);
        // Forwards subPaneModified to the parent's childPaneModified action, so the event fired by
        // each change handler reaches the parent.
        parent.linkTo(this, subPaneModified, BTB3026BAppSelectPane.childPaneModified);
    }
    //endregion Constructor

    //region Overrides
    @Override
    public BTB3026BApplicationTypeEnum getAppSelected() {
        // Decodes the four indices into an application by nesting on valve, then aux heat, then
        // fan and aux input; a combination without a mapping returns null. Example: valve 1, aux
        // heat 1, aux input 2 and fan 0 returns app18.
        if (getOptionListDD(valveOption).getSelectedIndex() == 1) {          // with valveOption
            if (getOptionListDD(auxHeatOption).getSelectedIndex() == 0) {      // without AuxHeat
                if (getOptionListDD(fanOption).getSelectedIndex() == 1) { // With Fan
                    switch (getOptionListDD(auxInOption).getSelectedIndex()) {
                        case (0):   //changeOver
                            return BTB3026BApplicationTypeEnum.app11TwoPipeFcu;
                        case (1):    //Remotespace
                            return BTB3026BApplicationTypeEnum.app12TwoPipeFcu;
                    }
                }
            } else {
                if (getOptionListDD(auxInOption).getSelectedIndex() == 2) {   //Mainspace
                    if (getOptionListDD(fanOption).getSelectedIndex() == 1) { // With Fan
                        return BTB3026BApplicationTypeEnum.app13TwoPipeFcu;
                    } else {
                        return BTB3026BApplicationTypeEnum.app18TwoPipeFcu;
                    }
                }
            }
        } else {                         // Without ValveOption
            if (getOptionListDD(fanOption).getSelectedIndex() == 1) { // With Fan
                if (getOptionListDD(auxHeatOption).getSelectedIndex() == 0) {     //Without AuxHeat
                    switch (getOptionListDD(auxInOption).getSelectedIndex()) {
                        case (1):    //Remotespace
                            return BTB3026BApplicationTypeEnum.app15TwoPipeFcu;
                        case (2):    //Mainspace
                            return BTB3026BApplicationTypeEnum.app14TwoPipeFcu;
                    }
                } else {
                    if (getOptionListDD(auxInOption).getSelectedIndex() == 2) { // mainspace
                        return BTB3026BApplicationTypeEnum.app16TwoPipeFcu;
                    }
                }
            }
        }
        // This is reached for combinations such as valve 0 with fan 0, which the change handlers
        // otherwise steer away from.
        return null;
    }
    //endregion Overrides

    //region Helper methods

    public BListDropDown getAuxInOption() {return getOptionListDD(auxInOption);}

    /**
     * Returns the drop-down widget itself rather than its index, so callers can read or change the
     * selection and enabled state directly; getAuxInOption above works the same way.
     */
    public BListDropDown getValveOption() {return getOptionListDD(valveOption);}

    //endregion Helper methods

    //region Properties
    Property valveOption;
    /**
     * These fields hold the Property handles of the option panes inside topPane. The appCode
     * constructor sets them and getOptionListDD takes them as input; they stay null after the
     * no-argument constructor.
     */
    Property auxHeatOption;
    Property fanOption;
    Property auxInOption;
    //endregion Properties
}
