/*
 * Builds a configuration sub pane with five option drop-downs (fan, aux heat, valve, economizer
 * and aux input) and maps their selected indices to one four-pipe fan coil application type. The
 * two-argument constructor adds the drop-downs to the inherited top pane, with defaults chosen by
 * application number. It links each drop-down's listActionPerformed topic to a matching action on
 * this pane, and links this pane's subPaneModified topic to the parent's childPaneModified action.
 * Each action's do method enables, disables and presets the other drop-downs to steer the user
 * toward a combination getAppSelected recognizes, then fires subPaneModified and refreshes the
 * status labels. getAppSelected reads all five indices and returns null for any combination it
 * does not recognize.
 */
package com.honeywell.tb3026b.ui.configView.appSubPanes;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.enums.BTB3026B4PVlvModeEnum;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BAppSelectPane;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionAuxStg01Enum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionEconEnum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionFan13Enum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionMotRemSpcEnum;

import javax.baja.sys.Action;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.event.BWidgetEvent;

/**
 * Application Sub Pane of 4 Pipe FCU Fan Coil Unit. There are various settings
 * for 4 pipe fan coil units, which require a sub pane with corresponding drop
 * down menus (valve, aux heat, fan, economizer, aux inputs) and the status
 * fields.
 */
public class BTB3026BAppSubPane4PFCU
    extends BTB3026BAppSubPane
{

 /**
  * Parameterless actions with no flags. Each one is the link target of one drop-down's
  * listActionPerformed topic, and Niagara dispatches an invocation to the matching do method
  * below.
  */
 public static final Action valveOptionChanged = newAction(0, null);
 public static final Action auxHeatOptionChanged = newAction(0, null);
 public static final Action fanOptionChanged = newAction(0, null);
 public static final Action econOptionChanged = newAction(0, null);
 public static final Action auxInOptionChanged = newAction(0, null);

 /**
  * Registers this class with the Niagara type system; getType returns this value.
  */
 public static final Type TYPE = Sys.loadType(BTB3026BAppSubPane4PFCU.class);

 /**
  * Handles to the five option panes, assigned by the two-argument constructor and passed to the
  * inherited getOptionListDD to reach each drop-down. They stay unset after the no-argument
  * constructor, so the handlers and getAppSelected depend on the two-argument constructor having
  * run.
  */
 Property valveOption;
 Property auxHeatOption;
 Property fanOption;
 Property econOption;
 Property auxInOption;

 /**
  * Invokes the action through the component, which ends in doValveOptionChanged; the other four
  * wrappers below follow the same pattern for their own do methods.
  */
 public void valveOptionChanged()
 {
  invoke(valveOptionChanged, null, null);
 }

 public void auxHeatOptionChanged()
 {
  invoke(auxHeatOptionChanged, null, null);
 }

 public void fanOptionChanged()
 {
  invoke(fanOptionChanged, null, null);
 }

 public void econOptionChanged()
 {
  invoke(econOptionChanged, null, null);
 }

 public void auxInOptionChanged()
 {
  invoke(auxInOptionChanged, null, null);
 }

 public Type getType()
 {
  return TYPE;
 }

 public void doValveOptionChanged()
 {
  // Presets the other four drop-downs to values getAppSelected accepts for the chosen valve index
  // and locks the ones that the combination fixes. An index outside 0 to 2 matches no case, so no
  // list changes, but the event and the label refresh still run.
  switch(getOptionListDD(valveOption).getList().getSelectedIndex())
  {
   // 0: 2-position control
   case 0:
    // Index 0: fan is set to 1 and locked because the two-position branch of getAppSelected
    // requires fan 1, econ 0 and aux input 0. Aux heat stays enabled because index 0 gives app8
    // and index 1 gives app9.
    getOptionListDD(auxHeatOption).getList().setEnabled(true);
    getOptionListDD(fanOption).getList().setEnabled(false);
    getOptionListDD(econOption).getList().setEnabled(true);
    getOptionListDD(auxInOption).getList().setEnabled(true);
    getOptionListDD(auxHeatOption).getList().setSelectedIndex(0);
    getOptionListDD(fanOption).getList().setSelectedIndex(1);
    getOptionListDD(econOption).getList().setSelectedIndex(0);
    getOptionListDD(auxInOption).getList().setSelectedIndex(0);
    break;
   // 1: analog
   case 1:
    // Index 1: every other list is locked. Econ is set to 1 because that is the only check
    // getAppSelected makes for this valve index, so the result is app17.
    getOptionListDD(auxHeatOption).getList().setEnabled(false);
    getOptionListDD(fanOption).getList().setEnabled(false);
    getOptionListDD(econOption).getList().setEnabled(false);
    getOptionListDD(auxInOption).getList().setEnabled(false);
    getOptionListDD(auxHeatOption).getList().setSelectedIndex(0);
    getOptionListDD(fanOption).getList().setSelectedIndex(1);
    getOptionListDD(econOption).getList().setSelectedIndex(1);
    getOptionListDD(auxInOption).getList().setSelectedIndex(0);
    break;
   // 2: floating control
   case 2:
    // Index 2: all four lists stay enabled and reset to index 0. That gives app7, and moving aux
    // input to 1 afterward gives app6.
    getOptionListDD(auxHeatOption).getList().setEnabled(true);
    getOptionListDD(fanOption).getList().setEnabled(true);
    getOptionListDD(econOption).getList().setEnabled(true);
    getOptionListDD(auxInOption).getList().setEnabled(true);
    getOptionListDD(auxHeatOption).getList().setSelectedIndex(0);
    getOptionListDD(fanOption).getList().setSelectedIndex(0);
    getOptionListDD(econOption).getList().setSelectedIndex(0);
    getOptionListDD(auxInOption).getList().setSelectedIndex(0);
    break;
  }

  // Notifies the linked parent pane through subPaneModified before the labels are refreshed; every
  // handler in this class uses the same event id of 1.
  fireSubPaneModified(new BWidgetEvent(1, this));

  // Runs after the selections above have been adjusted, so the status labels reflect the final
  // state of the lists.
  updateStatusLabels();
 }

 public void doAuxHeatOptionChanged()
 {
  //  "1 Stage"
  if(getOptionListDD(auxHeatOption).getList().getSelectedIndex() == 1)
  {
   getOptionListDD(valveOption).getList().setEnabled(false);
   getOptionListDD(fanOption).getList().setEnabled(false);
   getOptionListDD(econOption).getList().setEnabled(false);
   getOptionListDD(auxInOption).getList().setEnabled(false);
   getOptionListDD(valveOption).getList().setSelectedIndex(0);
   getOptionListDD(fanOption).getList().setSelectedIndex(1);
   getOptionListDD(econOption).getList().setSelectedIndex(0);
   getOptionListDD(auxInOption).getList().setSelectedIndex(0);
  }
  else
  {
   getOptionListDD(valveOption).getList().setEnabled(true);
   getOptionListDD(fanOption).getList().setEnabled(true);
   getOptionListDD(econOption).getList().setEnabled(true);
   getOptionListDD(auxInOption).getList().setEnabled(true);
  }

  fireSubPaneModified(new BWidgetEvent(1, this));

  updateStatusLabels();
 }

 public void doFanOptionChanged()
 {
  //  "single speed"
  if(getOptionListDD(fanOption).getList().getSelectedIndex() == 0)
  {
   getOptionListDD(valveOption).getList().setEnabled(false);
   getOptionListDD(auxHeatOption).getList().setEnabled(false);
   getOptionListDD(econOption).getList().setEnabled(false);
   getOptionListDD(valveOption).getList().setSelectedIndex(2);
   getOptionListDD(auxHeatOption).getList().setSelectedIndex(0);
   getOptionListDD(econOption).getList().setSelectedIndex(0);
  }
  else
  {
   getOptionListDD(valveOption).getList().setEnabled(true);
   getOptionListDD(auxHeatOption).getList().setEnabled(true);
   getOptionListDD(econOption).getList().setEnabled(true);
   // The floating valve (index 2) needs fan index 0, so moving the fan off 0 while the valve is 2
   // would give no application; the valve moves to index 1 instead. Example: valve 2 with fan
   // changed to 1 leaves valve 1.
   if(getOptionListDD(valveOption).getList().getSelectedIndex() == 2)
   {
    getOptionListDD(valveOption).getList().setSelectedIndex(1);
   }
  }

  fireSubPaneModified(new BWidgetEvent(1, this));

  updateStatusLabels();
 }

 public void doEconOptionChanged()
 {
  //"Floating Pos."
  if(getOptionListDD(econOption).getList().getSelectedIndex() == 1)
  {
   getOptionListDD(valveOption).getList().setEnabled(false);
   getOptionListDD(auxHeatOption).getList().setEnabled(false);
   getOptionListDD(fanOption).getList().setEnabled(false);
   getOptionListDD(auxInOption).getList().setEnabled(false);
   getOptionListDD(valveOption).getList().setSelectedIndex(1);
   getOptionListDD(auxHeatOption).getList().setSelectedIndex(0);
   getOptionListDD(fanOption).getList().setSelectedIndex(1);
   getOptionListDD(auxInOption).getList().setSelectedIndex(0);
  }
  else
  {
   getOptionListDD(valveOption).getList().setEnabled(true);
   getOptionListDD(auxHeatOption).getList().setEnabled(true);
   getOptionListDD(fanOption).getList().setEnabled(true);
   getOptionListDD(auxInOption).getList().setEnabled(true);
  }

  fireSubPaneModified(new BWidgetEvent(1, this));

  updateStatusLabels();
 }

 public void doAuxInOptionChanged()
 {
  //"remote setpt."
  if(getOptionListDD(auxInOption).getList().getSelectedIndex() == 1)
  {
   getOptionListDD(valveOption).getList().setEnabled(false);
   getOptionListDD(auxHeatOption).getList().setEnabled(false);
   getOptionListDD(fanOption).getList().setEnabled(false);
   getOptionListDD(econOption).getList().setEnabled(false);
   getOptionListDD(valveOption).getList().setSelectedIndex(2);
   getOptionListDD(auxHeatOption).getList().setSelectedIndex(0);
   getOptionListDD(fanOption).getList().setSelectedIndex(0);
   getOptionListDD(econOption).getList().setSelectedIndex(0);
  }
  else
  {
   getOptionListDD(valveOption).getList().setEnabled(true);
   getOptionListDD(auxHeatOption).getList().setEnabled(true);
   getOptionListDD(fanOption).getList().setEnabled(true);
   getOptionListDD(econOption).getList().setEnabled(true);
  }

  fireSubPaneModified(new BWidgetEvent(1, this));

  updateStatusLabels();

 }

 /**
  * Determine application number according to the option settings.
  * 
  * @return BTB3026BApplicationTypeEnum is the application number; Null means
  *         no matching application.
  */
 @Override
 public BTB3026BApplicationTypeEnum getAppSelected()
 {

  // Reads the drop-down indices directly and changes no widget. Example: valve 0, fan 1, econ 0,
  // aux input 0 and aux heat 1 pass every check in case 0 and return app9. The same settings with
  // fan 0 return null at the first check.
  switch(getOptionListDD(valveOption).getSelectedIndex())
  {
   //----------------------------
   // option selected is  "2 pos.".
   //----------------------------
   case 0:
    if(getOptionListDD(fanOption).getSelectedIndex() != 1)
    {
     return null;
    }
    if(getOptionListDD(econOption).getSelectedIndex() != 0)
    {
     return null;
    }
    if(getOptionListDD(auxInOption).getSelectedIndex() != 0)
    {
     return null;
    }

    if(getOptionListDD(auxHeatOption).getSelectedIndex() == 0)
    {
     // zero aux option.
     return BTB3026BApplicationTypeEnum.app8FourPipeFcu;
    }
    else
    {
     // 1 stage aux option.
     return BTB3026BApplicationTypeEnum.app9FourPipeFcu;
    }

    //----------------------------
    // option selected is "Analog".
    //----------------------------
   case 1:
    // For the analog valve only the econ index is checked, so fan, aux heat and aux input can hold
    // any value.
    if(getOptionListDD(econOption).getSelectedIndex() != 1)
    {
     return null;
    }
    return BTB3026BApplicationTypeEnum.app17FourPipeFcu;

    //----------------------------
    // option selected is "Float Control".
    //----------------------------
   case 2:
    // The floating valve requires aux heat, fan and econ all at index 0; aux input then chooses
    // between app6 and app7.
    if(getOptionListDD(auxHeatOption).getSelectedIndex() != 0)
    {
     return null;
    }
    if(getOptionListDD(fanOption).getSelectedIndex() != 0)
    {
     return null;
    }
    if(getOptionListDD(econOption).getSelectedIndex() != 0)
    {
     return null;
    }

    if(getOptionListDD(auxInOption).getSelectedIndex() == 1)
    // "remote setpt"
    {
     return BTB3026BApplicationTypeEnum.app6FourPipeFcu;
    }
    else
    {
     return BTB3026BApplicationTypeEnum.app7FourPipeFcu;
    }

    //----------------------------
    // DEFAULT.
    //----------------------------
   default:
    return null;
  }

 }

 /**
  * Resolves the aux input drop-down from its stored property on each call.
  */
 public BListDropDown getAuxInOption()
 {
  return super.getOptionListDD(auxInOption);
 }

 /**
  * Resolves the valve drop-down from its stored property on each call.
  */
 public BListDropDown getValveOption()
 {
  return super.getOptionListDD(valveOption);
 }

 /**
  * No-argument constructor, as the Niagara type system expects. It builds no widgets or links, so
  * the option properties remain unset.
  */
 public BTB3026BAppSubPane4PFCU()
 {
 }

 public BTB3026BAppSubPane4PFCU(int appIndex, BTB3026BAppSelectPane pane)
 {
  // initTopPane must run first because every option pane below is added to topPane.
  initTopPane();

  // Add the option drop downs to the top pane; appIndex is the application number.
  switch(appIndex)
  {
   // Only the defaults differ between cases, and each case adds the panes in the same order as
   // option1 to option5. App 7 starts with a floating valve, single-speed fan and motion input.
   // Apps 8 and 9 start with a two-position valve and three-speed fan and differ only in aux heat.
   // App 17 starts with an analog valve and floating econ. Any other number matches app 7 except
   // that aux input defaults to remote setpoint.
   case 7:
    // first option, Property fanOption - default single spd
    fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.fanOption"),
      TB3026BUIOptionFan13Enum.singleSpeed));

    // second option,Property auxHeatOption - default none
    auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxHeatOption"),
      TB3026BUIOptionAuxStg01Enum.noAuxHt));

    // 3rd. Property valveOption - default float ctrl.
    valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.valveOption"),
      BTB3026B4PVlvModeEnum.floating));

    // fourth option, Property econOption - default analog
    econOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.econOption"),
      TB3026BUIOptionEconEnum.analog));

    // fifth option, Property auxInOption - default motion
    auxInOption = topPane.add("option5", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxInOption"),
      TB3026BUIOptionMotRemSpcEnum.motion));
    break;

   case 8:
    // first option, Property fanOption - default 3 spd.
    fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.fanOption"),
      TB3026BUIOptionFan13Enum.threeSpeed));

    // second option,Property auxHeatOption - default none
    auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxHeatOption"),
      TB3026BUIOptionAuxStg01Enum.noAuxHt));

    // 3rd. Property valveOption - default two-pos.
    valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.valveOption"),
      BTB3026B4PVlvModeEnum.twoPos));

    // fourth option, Property econOption - default analog
    econOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.econOption"),
      TB3026BUIOptionEconEnum.analog));

    // fifth option, Property auxInOption - default motion
    auxInOption = topPane.add("option5", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxInOption"),
      TB3026BUIOptionMotRemSpcEnum.motion));
    break;
   
   case 9:
    // first option, Property fanOption - default 3 spd.
    fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.fanOption"),
      TB3026BUIOptionFan13Enum.threeSpeed));

    // second option,Property auxHeatOption - default 1 stage
    auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxHeatOption"),
      TB3026BUIOptionAuxStg01Enum.auxHt1Stg));

    // 3rd. Property valveOption - default two-pos.
    valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.valveOption"),
      BTB3026B4PVlvModeEnum.twoPos));

    // fourth option, Property econOption - default analog
    econOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.econOption"),
      TB3026BUIOptionEconEnum.analog));

    // fifth option, Property auxInOption - default motion
    auxInOption = topPane.add("option5", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxInOption"),
      TB3026BUIOptionMotRemSpcEnum.motion));
    break;    

   case 17:
    // first option, Property fanOption - default 3 spd.
    fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.fanOption"),
      TB3026BUIOptionFan13Enum.threeSpeed));

    // second option,Property auxHeatOption - default none
    auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxHeatOption"),
      TB3026BUIOptionAuxStg01Enum.noAuxHt));

    // 3rd. Property valveOption - default Analog.
    valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.valveOption"),
      BTB3026B4PVlvModeEnum.analog));

    // fourth option, Property econOption - default float.
    econOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.econOption"),
      TB3026BUIOptionEconEnum.floating));

    // fifth option, Property auxInOption - default motion
    auxInOption = topPane.add("option5", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxInOption"),
      TB3026BUIOptionMotRemSpcEnum.motion));
    break;

   default:
    // first option, Property fanOption - default single spd
    fanOption = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.fanOption"),
      TB3026BUIOptionFan13Enum.singleSpeed));

    // second option,Property auxHeatOption - default none
    auxHeatOption = topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxHeatOption"),
      TB3026BUIOptionAuxStg01Enum.noAuxHt));

    // 3rd. Property valveOption - default float ctrl.
    valveOption = topPane.add("option3", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.valveOption"),
      BTB3026B4PVlvModeEnum.floating));

    // fourth option, Property econOption - default analog
    econOption = topPane.add("option4", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.econOption"),
      TB3026BUIOptionEconEnum.analog));

    // fifth option, Property auxInOption - default remote setpt
    auxInOption = topPane.add("option5", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.auxInOption"),
      TB3026BUIOptionMotRemSpcEnum.remoteSpace));
    break;
  }

  // Create the text fields for the status.
  initStatusLabel();

  // Create the links
  this.linkTo(getOptionListDD(fanOption), BListDropDown.listActionPerformed,
    fanOptionChanged);

  // The drop-down links are made only after all five panes exist, because getOptionListDD needs
  // each property assigned. A selection in any drop-down then invokes its action and so its do
  // method.
  this.linkTo(getOptionListDD(auxHeatOption),
    BListDropDown.listActionPerformed, auxHeatOptionChanged);

  this.linkTo(getOptionListDD(valveOption), BListDropDown.listActionPerformed,
    valveOptionChanged);

  this.linkTo(getOptionListDD(econOption), BListDropDown.listActionPerformed,
    econOptionChanged);

  this.linkTo(getOptionListDD(auxInOption), BListDropDown.listActionPerformed,
    auxInOptionChanged);

  // Links to the main selection pane
  pane.linkTo(this, BTB3026BAppSubPane.subPaneModified,
    BTB3026BAppSelectPane.childPaneModified);
 }
}
