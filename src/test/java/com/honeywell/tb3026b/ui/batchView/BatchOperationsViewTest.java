/*
 * Tests the batch operations view on the network and on device folders, with the launcher's
 * TB3026B plus a simulated TB2. open creates the view agent registered for the component, loads
 * it, and polls until the table has rows, the mode column has left "Loading..." and Download is
 * enabled. Download, Upload and Set Outputs to Auto each submit one BFFTBatchOpJob for the
 * selected rows, and clickForJob reads that job from the view's job bar. The tests cover the ords
 * handed over, the status and mode columns, selection, and two views open at the same time.
 */
package com.honeywell.tb3026b.ui.batchView;

import static org.junit.Assert.*;

import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.job.BFFTBatchOpJob;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.workbench.job.BJobBar;

import java.util.Arrays;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.table.BTable;

import org.junit.Before;
import org.junit.Test;

import standin.SimulatedTB3026B;
import standin.StationLauncher;

/** The batch operations view, opened as Workbench does on the launcher's BACnet network with two simulated TB3026Bs. */
public class BatchOperationsViewTest
{
  StationLauncher station;
  SimulatedTB3026B sim2;
  BBacnetDevice tb2;
  BFFTBatchOperations view;

  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    sim2 = new SimulatedTB3026B(1002, "TB2");
    tb2 = station.addDevice("TB2", sim2, 0x0B);
    // Cleared so that a dialog check sees only a message from this test.
    BDialog.lastMessage = null;
  }

  /** Opens the view that the manifest registers on the component, and waits until the table's mode column is filled in. */
  void open(BComponent on) throws Exception
  {
    assertTrue(on.getAgents(null).list().length > 0);
    view = (BFFTBatchOperations)Arrays.stream(on.getAgents(null).list()).filter(a -> a.getAgentType().is(BBacnetFFTBatchOperationsView.TYPE))
      .findFirst().get().getAgentType().getInstance();
    view.loadValue(on);
    // Column 2 is the mode column, which reads "Loading..." until the view's mode update ends.
    waitFor(() -> table().getModel().getRowCount() > 0 && !"Loading...".equals(cell(0, 2)) && button("Download").isEnabled());
  }

  interface Cond { boolean ok() throws Exception; }
  static void waitFor(Cond c) throws Exception
  {
    // Polls every 20 ms for up to 30 seconds, then fails with "timed out".
    long end = System.currentTimeMillis() + 30000;
    while (!c.ok()) { assertTrue("timed out", System.currentTimeMillis() < end); Thread.sleep(20); }
  }

  static <T> T find(BComponent w, Class<T> cls, String text)
  {
    for (BComponent c : TB3026BCommonLib.findAssignableChildComponents(w, cls))
      if (text == null || text.equals(((BButton)c).getText())) return cls.cast(c);
    return null;
  }
  BButton button(String text) { return find(view, BButton.class, text); }
  BTable table() { return find(view, BTable.class, null); }
  Object cell(int row, int col) { return table().getModel().getValueAt(row, col); }
  /**
   * A row reads as name|download status|mode.
   */
  String row(int r) { return cell(r, 0) + "|" + cell(r, 1) + "|" + cell(r, 2); }

  /** Clicks the button and returns the batch job that the job bar then shows. */
  BFFTBatchOpJob clickForJob(String text) throws Exception
  {
    button(text).click();
    BFFTBatchOpJob job = (BFFTBatchOpJob)find(view, BJobBar.class, null).getJob();
    assertNotNull(job);
    return job;
  }

  @Test
  public void downloadSubmitsOneBatchJobForTheSelectedDeviceAndRefreshesTheTable() throws Exception
  {
    open(station.network);
    assertEquals("BacnetNetwork/TB3026B|Download pending|Auto", row(0));
    assertEquals("BacnetNetwork/TB2|Download pending|Auto", row(1));
    table().getSelection().select(1);
    BFFTBatchOpJob job = clickForJob("Download");
    // While the job runs, all three commands are disabled.
    assertFalse(button("Download").isEnabled() || button("Upload").isEnabled() || button("Set Outputs to Auto").isEnabled());
    assertEquals(1, station.jobService.getChildren(BFFTBatchOpJob.class).length);
    assertEquals("downloadConfiguration", job.getJobOp().getTag());
    // Only the selected row's ord, TB2's, goes into the job.
    assertEquals("[station:|slot:/Drivers/BacnetNetwork/TB2]", Arrays.toString(job.getDevList().getChildren(BOrd.class)));
    StationLauncher.await(job);
    // When the job ends the table is refreshed: TB2 shows Downloaded and TB3026B is unchanged.
    waitFor(() -> "BacnetNetwork/TB2|Downloaded|Auto".equals(row(1)) && button("Download").isEnabled());
    assertEquals("BacnetNetwork/TB3026B|Download pending|Auto", row(0));
  }

  @Test
  public void modeIsOverriddenOrUnknownAndSetToAutoRefreshesIt() throws Exception
  {
    AsnOutputStream out = new AsnOutputStream();
    out.writeReal(50);
    // A value commanded at priority 8 makes TB2 show Outputs Overridden.
    sim2.set(BBacnetObjectIdentifier.make(1, 0), 87, 8, out.toByteArray()); // AO0 commanded at priority 8
    // With the station's TB3026B marked down, its mode shows Unknown.
    station.tb3026b.setStatus(BStatus.make(BStatus.DOWN));
    open(station.network);
    assertEquals("Unknown", cell(0, 2));
    assertEquals("Outputs Overridden", cell(1, 2));
    button("Select All").click();
    BFFTBatchOpJob job = clickForJob("Set Outputs to Auto");
    assertEquals("setOutputsToAutoJob", job.getJobOp().getTag());
    // Both selected devices are handed over, including the one that is down.
    assertEquals(2, job.getDevList().getChildren(BOrd.class).length);
    StationLauncher.await(job);
    waitFor(() -> "Auto".equals(cell(1, 2)) && button("Download").isEnabled());
    // The down device still shows Unknown after the job.
    assertEquals("Unknown", cell(0, 2));
  }

  @Test
  public void selectAllDeselectAllAndNoSelectionSubmitsNothing() throws Exception
  {
    open(station.network);
    button("Select All").click();
    assertArrayEquals(new int[] { 0, 1 }, table().getSelection().getRows());
    button("Deselect All").click();
    assertEquals(0, table().getSelection().getRows().length);
    button("Upload").click();
    // With nothing selected, a dialog asks for a selection and no job is submitted.
    assertEquals("Select one or more devices first.", BDialog.lastMessage);
    assertEquals(0, station.jobService.getJobs().length);
  }

  @Test
  public void twoOpenViewsEachEnableTheirCommandsWhenTheirModeUpdateEnds() throws Exception
  {
    BBacnetDeviceFolder folder = new BBacnetDeviceFolder();
    station.network.add("Floor", folder);
    // TB2 is moved into a folder, so the second view, opened on that folder, lists only TB2.
    station.network.remove("TB2");
    folder.add("TB2", tb2);
    open(station.network);
    BFFTBatchOperations first = view;
    synchronized (station.device)   // holds the first view's mode update at the TB3026B
    {
      first.loadValue(station.network);
      // The first view's reload disables Download while its update is still blocked.
      waitFor(() -> !button("Download").isEnabled());
      open(folder);                 // the second view's update ends while the first's still runs
    }
    // Back on the first view, its commands must come back once the lock is released, even though
    // the second view finished first.
    view = first;
    waitFor(() -> button("Download").isEnabled() && "Auto".equals(cell(0, 2)));
  }

  @Test
  public void onAFolderListsOnlyItsDevicesAndHandsTheirOrds() throws Exception
  {
    // TB2 sits two folders down, and the view on the outer folder still lists it.
    BBacnetDeviceFolder folder = new BBacnetDeviceFolder(), sub = new BBacnetDeviceFolder();
    station.network.add("Floor", folder);
    folder.add("Zone", sub);
    station.network.remove("TB2");
    sub.add("TB2", tb2);
    open(folder);
    assertEquals(1, table().getModel().getRowCount());
    table().getSelection().select(0);
    BFFTBatchOpJob job = clickForJob("Upload");
    // The ord handed to the job is TB2's full slot path through both folders.
    assertEquals("[station:|slot:/Drivers/BacnetNetwork/Floor/Zone/TB2]", Arrays.toString(job.getDevList().getChildren(BOrd.class)));
    StationLauncher.await(job);
    assertEquals("success", job.getJobState().getTag());
  }
}
