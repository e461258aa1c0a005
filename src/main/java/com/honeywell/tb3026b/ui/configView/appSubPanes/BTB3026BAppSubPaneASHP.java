/*
 * Builds an application sub-pane with two option drop-downs, one for stages and one for the fan
 * option, whose starting selections depend on the application id given to the constructor. Both
 * drop-downs feed the optionChanged action. That action reapplies the rule tying the fan option to
 * the stages choice, refreshes the status labels and fires subPaneModified, which the constructor
 * links to the select pane's childPaneModified. getAppSelected turns the two current selections
 * back into an application type.
 */
package com.honeywell.tb3026b.ui.configView.appSubPanes;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.TB3026BUiCommonLib;
import com.honeywell.tb3026b.ui.configView.BTB3026BAppSelectPane;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionFan13Enum;
import com.honeywell.tb3026b.ui.enums.TB3026BUIOptionHPStagesEnum;

import javax.baja.sys.Action;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.event.BWidgetEvent;

public class BTB3026BAppSubPaneASHP extends BTB3026BAppSubPane
{
	/*-
	 class BTB3026BAppSubPaneASHP
	 {
	   action optionChanged <flags=>
	 }
	 -*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Action "optionChanged"

  /**
   * Slot for the {@code optionChanged} action.
   * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPaneASHP#optionChanged()
   */
  public static final Action optionChanged = newAction(0, null);

  /**
   * Invoke the {@code optionChanged} action.
   * @see com.honeywell.tb3026b.ui.configView.appSubPanes.BTB3026BAppSubPaneASHP#optionChanged
   */
  public void optionChanged() { invoke(optionChanged, null, null); }

  //endregion Action "optionChanged"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTB3026BAppSubPaneASHP.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    Property option1;
    Property option2;
    
    /**
     * No-argument form builds no option panes and leaves option1 and option2 null.
     */
    public BTB3026BAppSubPaneASHP() {}
    
    

    /**
     * appId chooses the defaults of the two drop-downs. The ids handled here, 0, 2 and 10, match
     * the numbers in the three application types getAppSelected can return.
     */
    public BTB3026BAppSubPaneASHP(int appId,BTB3026BAppSelectPane appSelPane)
    {
    	initTopPane();
    	// For example, appId 10 starts with the same stages default as appId 0 but with the
    	// threeSpeed fan default instead of singleSpeed.
    	switch (appId) {
    	case 0:
    		option1=topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.stages"), TB3026BUIOptionHPStagesEnum.dx1Aux1));
    		option2=topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.singleSpeed));
    		
    		break;
    	case 2:
    		option1=topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.stages"), TB3026BUIOptionHPStagesEnum.dx1Aux2));
    		option2=topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.singleSpeed));
    		
    		break; 
    	case 10:
    		option1=topPane.add("option1", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.stages"), TB3026BUIOptionHPStagesEnum.dx1Aux1));
    		option2=topPane.add("option2", TB3026BUiCommonLib.makeOptionPane(ITB3026BConstants.lex.getText("assp.fanOption"), TB3026BUIOptionFan13Enum.threeSpeed));
    		
    		break;
    	default : 
    		break;
    	}
		// The rule is applied before the links below exist, so any reset it makes here does not
		// invoke optionChanged or notify the select pane.
		checkFieldRules();
		initStatusLabel();
		// Both drop-downs drive the same action, so a change to either one reruns the whole rule
		// check.
		linkTo(this.getOptionListDD(option1),BListDropDown.listActionPerformed, optionChanged);
		linkTo(this.getOptionListDD(option2),BListDropDown.listActionPerformed, optionChanged);
		// The select pane hears of changes only through this pane's subPaneModified topic, not
		// from the drop-downs directly.
		appSelPane.linkTo(this, BTB3026BAppSubPane.subPaneModified, BTB3026BAppSelectPane.childPaneModified);
    }
    
    /**
     * Runs at construction and on every option change. It disables the list inside option2's
     * drop-down rather than the drop-down itself. For example, stages index 1 with fan index 2
     * resets the fan to 0. Going back to stages index 0 re-enables the list but leaves the fan at
     * 0.
     */
    void checkFieldRules() {
        // the second stages choice locks the fan option to its first entry
    		if (this.getOptionListDD(option1).getSelectedIndex()==1) {
    			this.getOptionListDD(option2).getList().setEnabled(false);
    			this.getOptionListDD(option2).setSelectedIndex(0);
    		}
    		else {
    			this.getOptionListDD(option2).getList().setEnabled(true);
    		}
    		
    }
    
    /**
     * The rules run first so the labels and the select pane see the corrected fan choice.
     */
    public void doOptionChanged()
    {
    	checkFieldRules();
    	updateStatusLabels();
        // The event carries this pane as its widget.
        fireSubPaneModified(new BWidgetEvent(1, this));
    }
    
    /**
     * Stages index 0 with fan index 0 gives app0, and stages 0 with any other fan index gives
     * app10. Stages index 1 gives app2 whatever the fan shows. Any other stages index returns
     * null.
     */
    public BTB3026BApplicationTypeEnum getAppSelected() {
    	switch (this.getOptionListDD(option1).getSelectedIndex()) {
    	case 0 :
    		if (this.getOptionListDD(option2).getSelectedIndex()==0) {
    				return BTB3026BApplicationTypeEnum.app0HeatPumpC1Aux1;
    		}
    		else
    			return BTB3026BApplicationTypeEnum.app10HeatPumpC1Aux1;
    	case 1 : 
    		return BTB3026BApplicationTypeEnum.app2HeatPumpC1Aux2;
    	default : 
    		return null;
    	}
    }
    
}
