/*
 * Finds the TB3026B's menu agent among the device's agents, builds its menu and clicks the
 * Download, Upload and Set Outputs to Auto items in turn. Each click must open a progress dialog
 * that closes by itself, with a complete message and full progress. Each must also add one
 * successful job to the launcher's job service. The second test runs UiUtil.waitUntilJobCompletion
 * on its own thread to check that it returns once a job fails short of 100.
 */
package com.honeywell.tb3026b.ui.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.job.BTB3026BUploadConfigJob;
import com.honeywell.tb3026b.ui.UiUtil;

import java.util.Arrays;
import java.util.List;

import javax.baja.agent.AgentInfo;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.Property;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.pane.BGridPane;

import org.junit.Test;

import standin.StationLauncher;

/** The TB3026B's menu agent: its commands run the device actions in the progress dialog. */
public class TB3026BMenuTest
{
  @Test
  public void menuCommandsRunTheDeviceJobsInTheProgressDialog() throws Exception
  {
    StationLauncher station = new StationLauncher();
    BTB3026B tb = (BTB3026B)station.tb3026b;
    BTB3026BMenu agent = null;
    for (AgentInfo info : tb.getAgents(null).list())
      if (info.getAgentType().getTypeName().equals("TB3026BMenu")) agent = (BTB3026BMenu)info.getAgentType().getInstance();
    // agent stays null if no agent has the type name TB3026BMenu, and makeMenu would then throw.
    BMenu menu = agent.makeMenu(new BGridPane(), tb, null);
    String[] names = Arrays.stream(menu.getPropertiesArray()).map(Property::getName).toArray(String[]::new);
    assertEquals(Arrays.asList("views", "actions", "separator", "download", "upload", "settoauto"), Arrays.asList(names));

    String[] labels = { "Download", "Upload", "Set Outputs to Auto" };
    for (int i = 0; i < 3; i++)
    {
      BDialog.lastOpened = null;
      BDialog.lastError = null;
      ((BMenuItem)menu.get(names[3 + i])).click();
      BTB3026BProgressDialog dialog = (BTB3026BProgressDialog)BDialog.lastOpened;
      assertEquals(labels[i], dialog.getTitle());
      // Polls every 50 ms for up to 300 rounds, about 15 seconds, before asserting that the dialog
      // has closed.
      for (int t = 0; t < 300 && dialog.isOpen(); t++) Thread.sleep(50);
      assertFalse(dialog.isOpen());
      assertNull(BDialog.lastError);
      assertEquals(labels[i] + " complete", dialog.getMessage().getText());
      assertEquals(100, dialog.getProgressBar().getValue(), 0);
      List<BJob> jobs = station.jobs();
      // Jobs accumulate across iterations, so the i-th click leaves i + 1 jobs, with its own at
      // index i.
      assertEquals(i + 1, jobs.size());
      assertEquals(BJobState.success, jobs.get(i).getJobState());
    }
    assertFalse(tb.getModified());
  }

  @Test
  public void waitForAJobEndsWhenItFailsShortOfFullProgress() throws Exception
  {
    BJob job = new BTB3026BUploadConfigJob();
    job.setJobState(BJobState.running);
    job.setProgress(30);
    // An interruption is swallowed, so the thread simply ends.
    Thread waiter = new Thread(() -> { try { UiUtil.waitUntilJobCompletion(job, null); } catch (InterruptedException e) { } });
    waiter.start();
    job.setJobState(BJobState.failed);               // a failed job keeps the progress it had
    // The join waits at most 2 seconds and the thread is interrupted either way. A waiter that
    // never returns therefore fails the test instead of hanging it.
    waiter.join(2000);
    boolean stillWaiting = waiter.isAlive();
    waiter.interrupt();
    assertFalse(stillWaiting);
  }
}
