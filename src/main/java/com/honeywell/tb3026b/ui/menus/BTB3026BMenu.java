/*
 * Adds three device commands, download, upload and set outputs to auto, to the context menu built
 * for a BTB3026B component, placing them under a separator below the views and actions entries.
 * When invoked, each command wraps a matching worker thread in a BTB3026BProgressDialog and starts
 * it. The worker asks the device for a job ord, syncs the component space, resolves the ord to a
 * BJob, waits on it through UiUtil and posts in-progress and complete text to the dialog. The
 * three command and worker pairs differ only in the device method they call and the text keys they
 * use.
 */
package com.honeywell.tb3026b.ui.menus;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.ui.UiUtil;
import com.tridium.workbench.nav.BComponentMenuAgent;

import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BSeparator;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu agent to provide download/upload/set-to-auto commands to the TB3026B context menu.
 */
public class BTB3026BMenu extends BComponentMenuAgent implements ITB3026BConstants
{
  /**
   * Shared single agent instance; the class keeps no instance state, since each built menu gets
   * fresh command objects.
   */
  public static final BTB3026BMenu INSTANCE =  new BTB3026BMenu();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTB3026BMenu.class);
  
  /**
   * Builds the base menu, then adds the separator and the three commands; object is cast to
   * BTB3026B, so any other object type fails here with a ClassCastException.
   */
  protected BMenu doMakeMenu(BWidget owner, BObject object, Context cx)
  {
    BMenu m = super.doMakeMenu(owner, object, cx);
    
    m.add("separator", new BSeparator());
   
    m.add("download", new DownloadCommand(owner, (BTB3026B)object, lex.getText("menu.download.name")));
    m.add("upload", new UploadCommand(owner, (BTB3026B)object, lex.getText("menu.upload.name")));    
    m.add("settoauto", new SetOutputsToAuto(owner, (BTB3026B)object, lex.getText("menu.settoauto.name")));    

    // Each reorderToTop moves one entry above all others, so the calls run in reverse of the
    // wanted order: the menu ends up starting views, actions, separator, download, upload,
    // settoauto, followed by the base menu's remaining entries.
    m.reorderToTop(m.getProperty("settoauto"));
    m.reorderToTop(m.getProperty("upload"));    
    m.reorderToTop(m.getProperty("download"));
    m.reorderToTop(m.getProperty("separator"));
    m.reorderToTop(m.getProperty("actions"));
    m.reorderToTop(m.getProperty("views")); 
        
    return m;
  }
  
  ////////////////////////////////////////////////////////////////
  // Inner Commands and Workers
  ////////////////////////////////////////////////////////////////  
  
  ////////////////////////////////////////////////////////////////
  // DownloadCommand
  ////////////////////////////////////////////////////////////////    
  private class DownloadCommand extends Command
  {
    public BImage getIcon() {return super.getIcon();}
    /**
     * Builds the dialog around a new DownloadWorker and starts it; the work itself runs on the
     * worker thread, and null is returned as the artifact.
     */
    public CommandArtifact doInvoke() throws Exception
    {
            
      BTB3026BProgressDialog w = new BTB3026BProgressDialog(getOwner(), getLabel(),
               new DownloadWorker(device));
      w.startProgress();
      return null;
    }
    /**
     * Device the command acts on, assigned only in the constructor when the menu is built.
     */
    private BTB3026B device;
    public DownloadCommand(BWidget owner, BTB3026B device, String label)
    {
      super(owner, label);
      this.device = device;
    }
  }  
  
  ////////////////////////////////////////////////////////////////
  // UploadCommand
  ////////////////////////////////////////////////////////////////      
  private class UploadCommand extends Command
  {
    public BImage getIcon() {return super.getIcon();}
    /**
     * Same flow as DownloadCommand, using an UploadWorker.
     */
    public CommandArtifact doInvoke() throws Exception
    {
      BTB3026BProgressDialog w = new BTB3026BProgressDialog(getOwner(), getLabel(),
               new UploadWorker(device));
      w.startProgress();
      return null;
    }
    private BTB3026B device;
    public UploadCommand(BWidget owner, BTB3026B device, String label)
    {
      super(owner, label);
      this.device = device;
    }
  }    
  
  ////////////////////////////////////////////////////////////////
  // SetOutputsToAuto
  ////////////////////////////////////////////////////////////////      
  private class SetOutputsToAuto extends Command
  {
    public BImage getIcon() {return super.getIcon();}
    /**
     * Same flow again, using a SetOutputsToAutoWorker.
     */
    public CommandArtifact doInvoke() throws Exception
    {
      BTB3026BProgressDialog w = new BTB3026BProgressDialog(getOwner(), getLabel(),
               new SetOutputsToAutoWorker(device));
      w.startProgress();
      return null;
    }
    private BTB3026B device;
    public SetOutputsToAuto(BWidget owner, BTB3026B device, String label)
    {
      super(owner, label);
      this.device = device;
    }
  }      
  
  ////////////////////////////////////////////////////////////////
  // DownloadWorker
  ////////////////////////////////////////////////////////////////
  private class DownloadWorker extends BTB3026BProgressDialog.Worker
  {
    private BTB3026B device;
    public DownloadWorker(BTB3026B device)
    {
      this.device = device;
    }
    
    /**
     * Runs on the worker thread: posts the in-progress text, asks the device to start its download
     * and gets back a job ord, syncs the component space before resolving that ord against the
     * device as a BJob, then hands the job and this worker to UiUtil.waitUntilJobCompletion. The
     * complete text is posted only after that call returns; any exception skips it and is reported
     * by Worker.run.
     */
    @Override
    public void doRun() throws Exception
    {
      updateProgress(lex.getText("menu.download.name") + ' ' + lex.getText("menu.in.progress"));

      BOrd jobOrd = device.downloadConfiguration();
      
      device.getComponentSpace().sync();
      
      // If the ord resolves to something other than a BJob, the cast fails and that failure also
      // ends in Worker.run's error dialog.
      BJob job = (BJob)jobOrd.get(device);
      
      UiUtil.waitUntilJobCompletion(job, this);
      
      updateProgress(lex.getText("menu.download.name") + ' ' + lex.getText("menu.complete"));
    }    
  }
  
  ////////////////////////////////////////////////////////////////
  // UploadWorker
  ////////////////////////////////////////////////////////////////
  private class UploadWorker extends BTB3026BProgressDialog.Worker
  {
    private BTB3026B device;
    public UploadWorker(BTB3026B device)
    {
      this.device = device;
    }
    
    /**
     * Mirrors DownloadWorker.doRun, starting the upload instead.
     */
    @Override
    public void doRun() throws Exception
    {
      updateProgress(lex.getText("menu.upload.name") + ' ' + lex.getText("menu.in.progress"));

      BOrd jobOrd = device.uploadConfiguration();
      
      device.getComponentSpace().sync();
      
      BJob job = (BJob)jobOrd.get(device);
      
      UiUtil.waitUntilJobCompletion(job, this);
      
      updateProgress(lex.getText("menu.upload.name") + ' ' + lex.getText("menu.complete"));
    }    
  }

  ////////////////////////////////////////////////////////////////
  // SetOutputsToAutoWorker
  ////////////////////////////////////////////////////////////////
  private class SetOutputsToAutoWorker extends BTB3026BProgressDialog.Worker
  {
    private BTB3026B device;
    public SetOutputsToAutoWorker(BTB3026B device)
    {
      this.device = device;
    }
    
    /**
     * Mirrors DownloadWorker.doRun, using setOutputsToAutoJob.
     */
    @Override
    public void doRun() throws Exception
    {
      updateProgress(lex.getText("menu.settoauto.name") + ' ' + lex.getText("menu.in.progress"));

      BOrd jobOrd = device.setOutputsToAutoJob();
      
      device.getComponentSpace().sync();
      
      BJob job = (BJob)jobOrd.get(device);
      
      UiUtil.waitUntilJobCompletion(job, this);
      
      updateProgress(lex.getText("menu.settoauto.name") + ' ' + lex.getText("menu.complete"));
    }    
  }
}
