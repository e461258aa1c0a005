/*
 * Builds an application sub-pane with a single stages drop-down whose starting choice depends on
 * the application type passed in, and maps the current selection back to an application type.
 * Changes in the drop-down go straight to the select pane's childPaneModified, with no field rules
 * or status labels in between.
 */
package com.honeywell.tb3026b.ui.configView.appSubPanes;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BAppSelectPane;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionHPStagesEnum;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;

public class BTB3026BAppSubPaneWSHP extends BTB3026BAppSubPane
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTB3026BAppSubPaneWSHP.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    
    Property option1;
    
    public BTB3026BAppSubPaneWSHP() {}
    
    /**
     * appType 1 and 3 differ only in the stages default. Any other value leaves option1 unset
     * before the link is made.
     */
    public BTB3026BAppSubPaneWSHP(int appType,BTB3026BAppSelectPane appSelPane) 
    {
    	initTopPane();
    	switch (appType) {
    	case 1 : 
    		option1=topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.stages"), TB3026BUIOptionHPStagesEnum.dx1Aux1));
    		break;
    	case 3 :
    		option1=topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.stages"), TB3026BUIOptionHPStagesEnum.dx1Aux2));
    		break;
    	default : 
    		break;
    	}
    	// The select pane is linked to the drop-down itself, so each list action reaches
    	// childPaneModified directly.
    	appSelPane.linkTo(this.getOptionListDD(option1), BListDropDown.listActionPerformed, BTB3026BAppSelectPane.childPaneModified);
    }
    
    /**
     * Index 0 gives app1 and index 1 gives app3. Any other index returns null.
     */
    public BTB3026BApplicationTypeEnum getAppSelected() {
    	switch (this.getOptionListDD(option1).getSelectedIndex()) {
    	case 0 :
    		return BTB3026BApplicationTypeEnum.app1WSHeatPumpC1Aux1;
    	case 1 : 
    		return BTB3026BApplicationTypeEnum.app3WSHeatPumpC1Aux2;
    	default : 
    		return null;
    	}
    }
}
