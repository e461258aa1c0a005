/*
 * Tests for the time-read and time-sync jobs and the batch operation job, run on a launcher
 * station. setUp adds two simulated TB3026Bs, TB2 and Dead, and detaches Dead's address from
 * BACnet comm so it never answers; it also adds a time-sync manager to the network. Device lists
 * are BVectors of ords named Device0, Device1 and so on, and the manager's timeData reports each
 * result under those names. Jobs are resolved and awaited through the station's job service. Each
 * test then checks the job state, the log text and the simulated devices' clocks, offsets and
 * download status.
 */
package com.honeywell.tb3026b.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.time.BHoneywellTimeSyncManager;
import com.honeywell.tb3026b.enums.BFFTBatchJobOpEnum;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.driver.loadable.BDownloadParameters;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sys.BVector;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;

import org.junit.Before;
import org.junit.Test;

import standin.SimulatedTB3026B;
import standin.StationLauncher;

/** Time read, time sync and the batch operation job, run through the launcher's station against simulated TB3026Bs. */
public class TimeAndBatchJobsTest
{
  StationLauncher station;
  SimulatedTB3026B sim2 = new SimulatedTB3026B(1002, "TB2");
  BBacnetDevice tb2, dead;
  BHoneywellTimeSyncManager mgr = new BHoneywellTimeSyncManager();

  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    tb2 = station.addDevice("TB2", sim2, 0x0B);
    dead = station.addDevice("Dead", new SimulatedTB3026B(1003, "Dead"), 0x0C);
    // With its address detached, Dead stays in the station but every request to it goes
    // unanswered.
    station.network.getBacnetComm().detach(dead.getAddress());   // a device that does not answer
    station.network.add("timeSync", mgr);
  }

  /**
   * Entries are named Device0, Device1 and so on in argument order; the read job's results use the
   * same names.
   */
  static BVector ords(BOrd... ords)
  {
    BVector v = new BVector();
    for (int i = 0; i < ords.length; ++i) v.add("Device" + i, ords[i]);
    return v;
  }

  static BJob await(BOrd ord) throws Exception
  {
    BJob job = (BJob)ord.get();
    StationLauncher.await(job);
    return job;
  }

  static String log(BJob job)
  {
    StringBuilder sb = new StringBuilder();
    for (JobLogItem item : job.log().getItems()) sb.append(item.getMessage()).append('\n');
    return sb.toString();
  }

  /** The device's local time as the read job shows it, from its UTC clock and offset. */
  static LocalDateTime local(SimulatedTB3026B sim)
  {
    // UTC seconds minus the offset in minutes times 60, so an offset of -330 at UTC 00:00:00 gives
    // 00:00 + 19800 s = 05:30:00. Milliseconds are dropped.
    return LocalDateTime.ofEpochSecond(sim.utcMillis() / 1000 - sim.getUtcOffset() * 60L, 0, ZoneOffset.UTC);
  }

  void assertShows(String name, SimulatedTB3026B sim)
  {
    // The shown text is parsed with the "yyyy-MM-dd, HH:mm:ss" pattern. A difference of up to 2
    // seconds allows for time passing between the read and this check.
    String shown = ((BVector)mgr.get("timeData")).get(name).toString();
    LocalDateTime t = LocalDateTime.parse(shown, DateTimeFormatter.ofPattern("yyyy-MM-dd, HH:mm:ss"));
    assertTrue(shown, Math.abs(java.time.Duration.between(t, local(sim)).getSeconds()) <= 2);
  }

  @Test
  public void readTimeShowsEachDevicesTimeAndTheTextForDeletedAndOfflineDevices() throws Exception
  {
    // TB2's clock is set three hours behind, so the read must show the device's own time rather
    // than the station's.
    sim2.setClockSkew(-3 * 3600000L);
    // A slot path under the network where no device exists.
    BOrd gone = BOrd.make("station:|slot:/Drivers/BacnetNetwork/Gone");
    BJob job = await(mgr.readDateTime(ords(station.tb3026b.getSlotPathOrd(), tb2.getSlotPathOrd(), gone, dead.getSlotPathOrd())));
    assertEquals(BJobState.success, job.getJobState());
    assertShows("Device0", station.device);
    assertShows("Device1", sim2);
    BVector data = (BVector)mgr.get(BHoneywellTimeSyncManager.TIME_DATA);
    assertEquals("Time read failed: device " + gone + " no longer exists", data.get("Device2").toString());
    assertEquals("Device offline", data.get("Device3").toString());
    assertEquals(BTimeZone.getLocal(), mgr.getStationTimeZone());
  }

  @Test
  public void timeSyncWritesTheZonesOffsetAndSetsTheClock() throws Exception
  {
    sim2.setClockSkew(-2 * 3600000L);
    // true asks the job to write the zone's UTC offset as well as set the clock.
    BJob job = await(station.jobService.submitAction(new BHoneywellTimeSyncJob(ords(station.tb3026b.getSlotPathOrd(), tb2.getSlotPathOrd()), "Asia/Kolkata", true)));
    assertEquals(log(job), BJobState.success, job.getJobState());
    // Asia/Kolkata is UTC+5:30, which is stored as -330 because local = UTC - offset.
    assertEquals(-330, station.device.getUtcOffset());   // UTC+5:30: local = UTC - offset
    assertEquals(-330, sim2.getUtcOffset());
    // TB2 was skewed by two hours, yet after the sync its UTC clock is within 2 seconds of the
    // station's.
    assertTrue(Math.abs(sim2.utcMillis() - System.currentTimeMillis()) < 2000);
    await(mgr.readDateTime(ords(tb2.getSlotPathOrd())));
    assertShows("Device0", sim2);
    assertTrue(Math.abs(java.time.Duration.between(LocalDateTime.now(ZoneOffset.ofHoursMinutes(5, 30)), local(sim2)).getSeconds()) <= 2);
  }

  @Test
  public void timeSyncFailsForOfflineAndDeletedDevicesButSyncsTheOthersAndKeepsTheOffsetWhenNotAsked() throws Exception
  {
    sim2.setClockSkew(-2 * 3600000L);
    BOrd gone = BOrd.make("station:|slot:/Drivers/BacnetNetwork/Gone");
    // false leaves the offset unwritten, and Dead and the missing ord come before TB2 in the list.
    BJob job = await(station.jobService.submitAction(new BHoneywellTimeSyncJob(ords(dead.getSlotPathOrd(), gone, tb2.getSlotPathOrd()), "Asia/Kolkata", false)));
    // The job fails as a whole even though TB2, the last entry, was still synced.
    assertEquals(BJobState.failed, job.getJobState());
    String log = log(job);
    assertTrue(log, log.contains("Time sync failed for device Dead") && log.contains("Time sync failed: device " + gone + " no longer exists"));
    assertTrue(log, log.contains("Time synchronized for device TB2") && !log.contains("UTC offset written"));
    assertEquals(0, sim2.getUtcOffset());
    assertTrue(Math.abs(sim2.utcMillis() - System.currentTimeMillis()) < 2000);
  }

  BFFTBatchOpJob batch(BFFTBatchJobOpEnum op, Type child, BOrd... devs)
  {
    // The ords are copied into a mutable list; the network name and default download parameters
    // complete the job.
    return BFFTBatchOpJob.make(op, new ArrayList<BOrd>(Arrays.asList(devs)), child, "BacnetNetwork", new BDownloadParameters());
  }

  BJob submit(BFFTBatchOpJob b) throws Exception
  {
    // The ping lets the station mark Dead down before the batch starts; its exception is ignored
    // because only that status change matters.
    try { dead.doPing(); } catch (RuntimeException e) {}   // the station's ping marks the silent device down
    return await(station.jobService.submitAction(b));
  }

  @Test
  public void batchDownloadDownloadsEachDeviceAndDisposesOfItsChildJobs() throws Exception
  {
    // the second ord names another driver container: the batch points it at the station's own
    BFFTBatchOpJob b = batch(BFFTBatchJobOpEnum.downloadConfiguration, BTB3026BDownloadConfigJob.TYPE,
      station.tb3026b.getSlotPathOrd(), BOrd.make("station:|slot:/Drv/BacnetNetwork/TB2"));
    BJob job = submit(b);
    assertEquals(log(job), BJobState.success, job.getJobState());
    // Both devices end with download status 2, while a refused batch leaves TB2 at 1.
    assertEquals(2, ((BTB3026B)station.tb3026b).getDownloadStatus());
    assertEquals(2, ((BTB3026B)tb2).getDownloadStatus());
    assertTrue(log(job).contains("Device name written to the device object"));   // the child's log, copied
    // The batch job is the only job left in the station, so each per-device child job was removed
    // after its log was copied.
    assertEquals(Arrays.asList(job), station.jobs());
    assertEquals("Drivers", b.getDriverName().getString());
  }

  @Test
  public void batchFailsForASilentDeviceAndGoesOnToTheNext() throws Exception
  {
    // Dead comes first, so the test shows its failure does not stop TB2 from being set to auto.
    BJob job = submit(batch(BFFTBatchJobOpEnum.setOutputsToAutoJob, BFFTSetOutputsToAutoJob.TYPE, dead.getSlotPathOrd(), tb2.getSlotPathOrd()));
    assertEquals(BJobState.failed, job.getJobState());
    String log = log(job);
    assertTrue(log, log.contains("Cannot perform the operation: the device is offline.") && log.contains("Setting outputs of TB2 to auto"));
  }

  @Test
  public void batchRefusesToRunBesideAnotherOfItsKind() throws Exception
  {
    BFFTBatchOpJob running = batch(BFFTBatchJobOpEnum.uploadConfiguration, BTB3026BUploadConfigJob.TYPE);
    // A second batch is added and marked running by hand, without being executed, so the new batch
    // sees another one of its kind.
    station.jobService.add(null, running);
    running.setJobState(BJobState.running);
    BJob job = submit(batch(BFFTBatchJobOpEnum.downloadConfiguration, BTB3026BDownloadConfigJob.TYPE, tb2.getSlotPathOrd()));
    assertEquals(BJobState.failed, job.getJobState());
    // TB2's download status stays 1 because the refused batch downloaded nothing.
    assertEquals(1, ((BTB3026B)tb2).getDownloadStatus());
  }
}
