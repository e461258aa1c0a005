/*
 * Point manager controller that adds Online and Offline choices under the Discover command and
 * sends discovery down the matching path. The two toggles act as a radio pair: selecting one sets
 * the shared offlineDiscoveryMode flag, and then both toggles refresh their checked state from
 * that flag. Offline mode is on from construction. An offline discovery turns on learn mode and
 * gives the learn pane the job ord returned by the device extension; otherwise the parent's
 * discovery runs.
 */
package com.honeywell.tb3026b.ui.offlineDiscover;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.tridium.bacnet.ui.point.BBacnetPointManager;
import com.tridium.bacnet.ui.point.BacnetPointController;

import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.mgr.MgrController;

/**
 * 
 * Overridding BacnetPointController so that the offline discovery
 * gets added to the drop down menu
 *
 */

public class TB3026BBacnetPointController extends BacnetPointController implements ITB3026BConstants
{
    public TB3026BBacnetPointController(BBacnetPointManager manager) 
    {
        super(manager);
         // The flag is set before the toggles exist, and the setSelected(true) call below then
         // checks Offline and refreshes Online to unchecked; by then onlineToggle is assigned, so
         // the cross refresh has a target.
         enableOfflineMode();
        onlineToggle = new OnlineToggle(manager);
        offlineToggle = new OfflineToggle(manager);
        
        offlineToggle.setSelected(true);
       
    }
    
    public MgrController.IMgrCommand[] getDropDownCommands(MgrController.IMgrCommand cmd) 
    {
        // Only the Discover command gets a drop-down menu; every other command gets null.
        if (cmd.equals(discover))
        {
           return new MgrController.IMgrCommand[] {onlineToggle, offlineToggle };
        }
        else
        {
            return null;
        }
        
    }

    
    // Overriding the doDiscover method of the parent so that we can submit the off line discovery job
    public CommandArtifact doDiscover(Context cx) throws Exception
    {
        if(offlineDiscoveryMode)
        {
            // Learn mode is switched on before the job ord is attached to the manager's learn
            // pane.
            this.learnMode.setSelected(true);
            BOrd ord = ((BTB3026BBacnetPointManager)this.getManager()).getTB3026BPointDeviceExt().submitOfflineDiscoveryJob();
            this.getManager().getLearn().setJob(ord);
        }    
        else
        {
            super.doDiscover(cx);
           
        }
        // Whatever the parent's doDiscover returns is discarded, so null comes back on both paths.
        return null;
    }
    
    private final void enableOfflineMode()
    {
        offlineDiscoveryMode=true;
    }
    
    /**
     * will displays the "Online Discovery" checkbox
     *
     */
    class OnlineToggle extends MgrController.MgrToggleCommand
    {
        OnlineToggle(BWidget w) 
        { 
            super(w,  ITB3026BConstants.lex.getText("pntMgr.onlineDisc"));
        }
        
        public void setSelected(boolean selected) 
        {
            // A false argument is ignored, so clicking a checked toggle leaves it checked; only
            // selecting the other toggle clears it.
            if(selected)
            {
                TB3026BBacnetPointController.this.offlineDiscoveryMode = false;
                updateToggleState();
                TB3026BBacnetPointController.this.offlineToggle.updateToggleState();
            }
            
        }
        
        public void updateToggleState() 
        { 
            // Calls the base setSelected directly rather than this class's override, which would
            // change the mode flag again.
            super.setSelected(!TB3026BBacnetPointController.this.offlineDiscoveryMode); 
        }
    }

    
    /**
     * will displays the "Offline Discovery" checkbox
     *
     */
    class OfflineToggle extends MgrController.MgrToggleCommand
    {
        OfflineToggle(BWidget w) 
        { 
            super(w,  ITB3026BConstants.lex.getText("pntMgr.offlineDisc"));
        }
        
        public void setSelected(boolean selected) 
        {
           if(selected)
           {
               TB3026BBacnetPointController.this.offlineDiscoveryMode = true;
               updateToggleState();
               TB3026BBacnetPointController.this.onlineToggle.updateToggleState();
           }
        }
        
        public void updateToggleState() 
        { 
            super.setSelected(TB3026BBacnetPointController.this.offlineDiscoveryMode); 
        }
    }

 
    boolean             offlineDiscoveryMode;
    public final OnlineToggle  onlineToggle;
    public final OfflineToggle offlineToggle;
}
