package com.honeywell.tb3026b.ui.configView.appSubPanes;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BAppSelectPane;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionStg1Stg2Enum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;

/**
 * Application Sub Pane for Air Conditioning Units.
 * <p>
 * There are 2 application numbers for air-conditionings, they are No. 4 and
 * No. 5. The appIndex passed to the constructor selects the default stage
 * option.
 */
public class BTB3026BAppSubPaneACUnit
    extends BTB3026BAppSubPane
{

 public static final Type TYPE = Sys.loadType(BTB3026BAppSubPaneACUnit.class);

 Property option1;

 public Type getType()
 {
  return TYPE;
 }

  /**
   * Determine application numbers according to the option settings.
   * <p>
   * The application selected result is given according to the discrete options
   * selected in the sub pane.
   * 
   * @return BTB3026BApplicationTypeEnum is the application number; Null means no
   *         matching application.
   */
  @Override
  public BTB3026BApplicationTypeEnum getAppSelected()
 {
  // Index 0 gives app 4 and index 1 gives app 5. Any other index gives null.
  switch(getOptionListDD(option1).getSelectedIndex())
  {
   //  "single stage"
   case 0:
    return BTB3026BApplicationTypeEnum.app4ACUnitC1H1;
    
   //  "two stage"
   case 1:
    return BTB3026BApplicationTypeEnum.app5ACUnitC2H2;

   default:
    return null;
  }
 }

  public BTB3026BAppSubPaneACUnit()
 {
 }


  /**
   * Constructor used to initialize the sub pane.
   * 
   * @param appIndex is the application number.
   * @param pane    is the main BTB3026BAppSelectPane where the sub pane is
   *                linked to.
   */
  public BTB3026BAppSubPaneACUnit(int appIndex, BTB3026BAppSelectPane pane)
 {
  initTopPane();

  // Only 4 and 5 create the stage option; any other value leaves option1 unassigned.
  switch(appIndex)
  {
   case 4:
    option1 = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.stages"),
      TB3026BUIOptionStg1Stg2Enum.singleStage));
    break;
    
   case 5:
    option1 = topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(
      ITB3026BConstants.lex.getText("assp.stages"),
      TB3026BUIOptionStg1Stg2Enum.twoStages));

    break;

   default:
    break;
  }

  // With a single option there is no other drop-down to enable or reset, so the list is linked
  // straight to the select pane's childPaneModified.
  pane.linkTo(getOptionListDD(option1), BListDropDown.listActionPerformed,
    BTB3026BAppSelectPane.childPaneModified);

 }
}
