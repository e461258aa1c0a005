/*
 * Shows a dialog with a message label, a progress bar ranged 0 to 100 and a Close button while a
 * Worker thread does the job. The constructor links the worker back to the dialog, and
 * startProgress then starts the thread and opens the dialog. The worker sets the text and bar
 * value through its updateProgress methods. When doRun ends or fails, the worker sets its volatile
 * done flag and repaints, and paint sees the flag and closes the dialog. Closing by button or
 * window also sets done.
 */
package com.honeywell.tb3026b.ui.menus;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BInsets;
import javax.baja.gx.Graphics;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BProgressBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;

/*
 Progress dialog shown while a TB3026B device job runs.
 */
public class BTB3026BProgressDialog extends BDialog
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTB3026BProgressDialog.class);
  
  
  public BTB3026BProgressDialog()
  {
    init();
  }
  
  /**
   * The third super argument makes the dialog modal; this constructor also sets w's dialog link,
   * which the worker's run and updateProgress methods dereference.
   */
  public BTB3026BProgressDialog(BWidget owner, String title, Worker w)
  {
    super(owner, title, true);
    init();
    message = new BLabel("");
    progress = new BProgressBar();
    btnClose = new BButton("Close");
    progress.setTextPattern("");
    worker = w;
    w.dialog = this;
    
    message.setHalign(BHalign.left);
    progress.setMin(0);
    progress.setMax(100);

    // Layout widgets
    BGridPane gridPane = new BGridPane(1);
    gridPane.add("message", message);
    gridPane.add("progress", progress);    
    BFlowPane btnPane = new BFlowPane();
    btnPane.add("btnClose", btnClose);
    gridPane.add("btnPane", btnPane);    

    gridPane.setColumnAlign(BHalign.center);
    gridPane.setValign(BValign.center);
    gridPane.setRowGap(7.0F);

    BBorderPane borderPane = new BBorderPane();
    BInsets insets = BInsets.make(10.0);
    borderPane.setContent(gridPane);
    borderPane.setPadding(insets);
        
    
    BScrollPane scrollPane = new BScrollPane();
    scrollPane.setHpolicy(BScrollBarPolicy.asNeeded);
    scrollPane.setVpolicy(BScrollBarPolicy.asNeeded);
    scrollPane.setContent(borderPane);
    scrollPane.setViewportBackground(BBrush.makeSolid(BColor.transparent));

    setContent(scrollPane);    
    
    // Subscribe widgets
    CloseSusbcriber closesubs = new CloseSusbcriber();
    closesubs.subscribe(btnClose);    
  }
  
  private final void init()
  {
    worker = null;
    message = null;
    progress = null;
    btnClose = null;
  }

  /**
   * Recenters on the owner after each layout, so the dialog stays centred as the worker's text
   * updates trigger relayout.
   */
  @Override
  public void doLayout(BWidget[] kids)
  {
    super.doLayout(kids);
    setBoundsCenteredOnOwner();
  }
  
  /**
   * Sets the shared flag before closing; paint also closes the dialog through this method once the
   * worker finishes.
   */
  @Override
  public void close()
  {
    worker.done = true;
    super.close();
  }
  
  /**
   * Call this only on a dialog built with a worker; the thread starts before open so the job
   * proceeds while the dialog is shown.
   */
  public void startProgress()
  {
    worker.start();
    setBoundsCenteredOnOwner();
    open();
  }  


  public void windowClosing(BWindowEvent event)
  {
    close();
  }  
  
  
  public BLabel getMessage()
  {
    return message;
  }
  
  public BProgressBar getProgressBar()
  {
    return progress;
  }
  
  /**
   * Closes the dialog on the first repaint after done is set, so the final repaint in Worker.run
   * is what dismisses it.
   */
  @Override
  public void paint(Graphics g)
  {
    if (worker.done)
      close();
    super.paint(g);
  }
  
  private Worker worker;
  private BLabel message;
  private BProgressBar progress;
  private BButton btnClose;
  
  ///////////////////////////////////////////////////////////////////////////
  // Inner Subscribers
  ///////////////////////////////////////////////////////////////////////////  
  private class CloseSusbcriber extends WidgetSubscriber
  {
    public void actionPerformed(BWidgetEvent event)
    {
      close();
    }    
  }
  
  ////////////////////////////////////////////////////////////////
  // Worker
  ////////////////////////////////////////////////////////////////
  public static abstract class Worker extends Thread
  {
    /**
     * Volatile because the worker thread writes it and paint on the UI side reads it.
     */
    private volatile boolean done;
    private BTB3026BProgressDialog dialog;
    
    public boolean getDone()
    {
      return done;
    }
    
    public void setDone(boolean done)
    {
      this.done = done;
    }
    
    public BTB3026BProgressDialog getDialog()
    {
      return dialog;
    }
    
    /**
     * Final, so every worker reports failures the same way: any Throwable from doRun is printed
     * and shown in an error dialog, and on both paths done is set and the dialog repainted so
     * paint closes it.
     */
    public final void run()
    {
      try
      {
        doRun();          
      }
      catch(Throwable err)
      {
        err.printStackTrace();
        BDialog.error(dialog, "Worker failed", err);
      }
      done = true;
      dialog.repaint();
    }

    public void forceClose()
    {
      done = true;
    }
    
    public abstract void doRun() throws Exception;

    /**
     * Sets the text first, then the value; the value call's repaint covers both.
     */
    public void updateProgress(int val, String msg)
    {
      updateProgress(msg);
      updateProgress(val);
    }
    
    /**
     * Relayout is needed because the new text can change the label's size.
     */
    public void updateProgress(String msg)
    {
      dialog.message.setText(msg);
      dialog.relayout();
    }
    
    public void updateProgress(int val)
    {
      dialog.progress.setValue(val);
      dialog.repaint();      
    }    
    
    public Worker()
    {
      super("TB3026BrProgressDialog.Worker");
    }
  }
}
