/*
 * Opens the time sync agent on the launcher's BACnet network, with a second TB3026B whose clock
 * runs five hours behind. setUp waits until the table lists both devices with their times read.
 * The tests select rows, click UTC Time Sync and inspect the sync job placed in the job service:
 * its device ords, zone and UTC-offset flag. They also check that a read job follows and refreshes
 * the table. The table fills asynchronously, so every wait goes through waitFor.
 */
package com.honeywell.tb3026b.ui.timesync;

import static org.junit.Assert.*;

import com.honeywell.tb3026b.common.TB3026BCommonLib;
import com.honeywell.tb3026b.job.BHoneywellTimeReadJob;
import com.honeywell.tb3026b.job.BHoneywellTimeSyncJob;
import com.tridium.workbench.job.BJobBar;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.timezone.BTimeZone;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.table.BTable;

import org.junit.Before;
import org.junit.Test;

import standin.SimulatedTB3026B;
import standin.StationLauncher;

/** The time sync view, opened as Workbench does on the launcher's BACnet network with two simulated TB3026Bs. */
public class TimeSyncViewTest
{
  StationLauncher station;
  SimulatedTB3026B sim2;
  BHoneywellTimeSync view;

  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    sim2 = new SimulatedTB3026B(1002, "TB2");
    // -5 × 3600000 ms is minus five hours, which minutesApart reports as 300.
    sim2.setClockSkew(-5 * 3600000L);
    station.addDevice("TB2", sim2, 0x0B);
    BDialog.lastMessage = null;
    // Takes the first network agent of the time sync type and loads it with the network, as is
    // done before the view is shown.
    view = (BHoneywellTimeSync)Arrays.stream(station.network.getAgents(null).list()).filter(a -> a.getAgentType().is(BHoneywellTimeSync.TYPE))
      .findFirst().get().getAgentType().getInstance();
    view.loadValue(station.network);
    // Two rows, neither with Loading... in the time column, mean both device reads have finished.
    waitFor(() -> table().getModel().getRowCount() == 2 && !"Loading...".equals(cell(0, 1)) && !"Loading...".equals(cell(1, 1)));
  }

  interface Cond { boolean ok() throws Exception; }
  static void waitFor(Cond c) throws Exception
  {
    // Rechecks every 20 ms and fails the test once 30 seconds pass without the condition holding.
    long end = System.currentTimeMillis() + 30000;
    while (!c.ok()) { assertTrue("timed out", System.currentTimeMillis() < end); Thread.sleep(20); }
  }

  static <T> T find(BComponent w, Class<T> cls, String text)
  {
    for (BComponent c : TB3026BCommonLib.findAssignableChildComponents(w, cls))
      if (text == null || text.equals(((BButton)c).getText())) return cls.cast(c);
    return null;
  }
  BTable table() { return find(view, BTable.class, null); }
  Object cell(int row, int col) { return table().getModel().getValueAt(row, col); }
  BButton sync() { return find(view, BButton.class, "UTC Time Sync"); }
  /**
   * Returns the first sync job only; each test here submits at most one.
   */
  BHoneywellTimeSyncJob syncJob() { return (BHoneywellTimeSyncJob)station.jobService.getChildren(BHoneywellTimeSyncJob.class)[0]; }
  /** Minutes between the times the table shows for the two devices. */
  long minutesApart()
  {
    DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd, HH:mm:ss");
    // Both cells are parsed with the table's pattern, and the absolute difference is taken in
    // whole minutes.
    return Math.abs(Duration.between(LocalDateTime.parse(cell(0, 1).toString(), f), LocalDateTime.parse(cell(1, 1).toString(), f)).toMinutes());
  }

  @Test
  public void listsDeviceTimesAndSyncsTheSelectedDeviceThenReadsAgain() throws Exception
  {
    assertNotNull(station.network.get("HoneywellTimeSyncManager"));
    assertEquals("BacnetNetwork/TB3026B", cell(0, 0));
    assertEquals("BacnetNetwork/TB2", cell(1, 0));
    // Allows one minute either way around the five-hour skew.
    assertTrue(Math.abs(minutesApart() - 300) <= 1);
    BListDropDown zones = find(view, BListDropDown.class, null);
    assertTrue(zones.getList().getItemCount() > 100);
    assertEquals(BTimeZone.getLocal().toString(), zones.getSelectedItem());
    assertTrue(find(view, BCheckBox.class, null).getSelected());

    table().getSelection().select(1);
    sync().click();
    BHoneywellTimeSyncJob job = syncJob();
    // Only the selected second row's device goes to the job, as a station slot ord.
    assertEquals("[station:|slot:/Drivers/BacnetNetwork/TB2]", Arrays.toString(job.getDeviceList().getChildren(BOrd.class)));
    StationLauncher.await(job);
    waitFor(() -> sync().isEnabled()); // after the read job that follows the sync has filled in the table
    // Exactly one read job follows the sync, and after it the two clocks agree to the minute.
    assertEquals(1, station.jobService.getChildren(BHoneywellTimeReadJob.class).length);
    assertEquals(0, minutesApart());

    view.deactivated();
    // The HoneywellTimeSyncManager present while the view was loaded is gone once it is
    // deactivated.
    assertNull(station.network.get("HoneywellTimeSyncManager"));
  }

  @Test
  public void aSecondOpenViewKeepsItsOwnJobBar() throws Exception
  {
    BHoneywellTimeSync first = view;
    view = (BHoneywellTimeSync)station.openView("HoneywellTimeSync");
    BHoneywellTimeSync second = view;
    // view is pointed back at the first view, so table() and sync() act on that one. The job must
    // then appear only in the first view's job bar.
    view = first;
    table().getSelection().select(0);
    sync().click();
    assertSame(syncJob(), find(first, BJobBar.class, null).getJob());
    StationLauncher.await(syncJob());
    waitFor(() -> sync().isEnabled());
    assertNull(find(second, BJobBar.class, null).getJob());
  }

  @Test
  public void noSelectionSubmitsNothingAndTheChosenZoneAndOffsetGoToTheJob() throws Exception
  {
    sync().click();
    // With no row selected, the click only shows a message and no job reaches the job service.
    assertEquals("Select one or more devices first.", BDialog.lastMessage);
    assertEquals(0, station.jobService.getJobs().length);

    BListDropDown zones = find(view, BListDropDown.class, null);
    int i = 0;
    while (!zones.getList().getItem(i).toString().startsWith("America/New_York")) i++;
    zones.select(i);
    find(view, BCheckBox.class, null).click();
    table().getSelection().select(0);
    sync().click();
    BHoneywellTimeSyncJob job = syncJob();
    assertEquals("America/New_York", job.getStrTimeZoneID());
    assertFalse(job.getSetUtcOffset());
    assertEquals("[station:|slot:/Drivers/BacnetNetwork/TB3026B]", Arrays.toString(job.getDeviceList().getChildren(BOrd.class)));
    StationLauncher.await(job);
  }
}
