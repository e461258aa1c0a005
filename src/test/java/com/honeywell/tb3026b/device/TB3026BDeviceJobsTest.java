/*
 * Drives a TB3026B component through a launcher's station whose simulated device answers its
 * BACnet reads and writes, then checks the values stored on the device and the component's status.
 * Jobs are resolved from the ords the component returns and waited for until they end, and their
 * log messages are joined to serve as failure messages. Helpers read a property straight from the
 * simulated device or seed it with an encoded value, so each test can set device state before a
 * job and verify it after.
 */
package com.honeywell.tb3026b.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.tb3026b.beans.BObjectBean;
import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.enums.BTB3026BFanCfgEnum;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetNull;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.sys.BasicContext;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;

import org.junit.Before;
import org.junit.Test;

import standin.StationLauncher;

/**
 * The TB3026B component's own jobs and checks, run through the launcher's station against the simulated device.
 */
public class TB3026BDeviceJobsTest
{
  StationLauncher station;
  BTB3026B tb;

  @Before
  public void setUp() throws Exception
  {
    // @Before runs ahead of every test, so each test starts from a newly made launcher and takes
    // its TB3026B component from it.
    station = new StationLauncher();
    tb = (BTB3026B)station.tb3026b;
  }

  /**
   * Resolves the ord a component action returned to its job and blocks until that job ends, so its
   * state and log are final when the test checks them.
   */
  BJob run(BOrd ord) throws Exception
  {
    BJob job = (BJob)ord.get();
    StationLauncher.await(job);
    return job;
  }

  static BBacnetObjectIdentifier oid(int type, int instance) { return BBacnetObjectIdentifier.make(type, instance); }

  /**
   * Returns the raw encoding of one property as the simulated device answers a read, with index -1
   * meaning no array index, ready for a typed read call.
   */
  AsnInputStream read(int type, int instance, int property, int index) throws Exception
  {
    return AsnInputStream.make(station.device.readProperty(oid(type, instance), property, index));
  }

  /**
   * Stores an encoded REAL as property 85 of the object, the property a BObjectBean uses by
   * default.
   */
  void writeReal(int type, int instance, double v) throws Exception
  {
    AsnOutputStream out = new AsnOutputStream();
    out.writeReal(v);
    station.device.set(oid(type, instance), 85, -1, out.toByteArray());
  }

  /**
   * Joins every log message of the job, one per line, for use as an assertion message and for
   * searching for lexicon texts.
   */
  static String log(BJob job)
  {
    StringBuilder sb = new StringBuilder();
    for (JobLogItem item : job.log().getItems()) sb.append(item.getMessage()).append('\n');
    return sb.toString();
  }

  @Test
  public void downloadWritesDefaultsThenConfigurationAndMarksDownloaded() throws Exception
  {
    BTB3026BConfigProps cfg = tb.getAppConfig();
    cfg.setAppSelection(BTB3026BApplicationTypeEnum.app4ACUnitC1H1);
    cfg.setOccSpaceSpt(72.5);
    cfg.setFanConfig(BTB3026BFanCfgEnum.on);
    cfg.setMetricUnits(true);
    // Status 1 before and 2 after: a new component needs a download, and a successful download
    // marks it as downloaded.
    assertEquals(1, tb.getDownloadStatus());
    AsnOutputStream enabled = new AsnOutputStream();
    enabled.writeEnumerated(1);
    station.device.set(oid(5, 2), 85, -1, enabled.toByteArray());   // outputs enabled on the device

    BJob job = run(tb.downloadConfiguration());

    assertEquals(log(job), BJobState.success, job.getJobState());
    // Each configured slot lands on its own object: 72.5 on (2,90), the fan ordinal 3 written as
    // the REAL 3.0 on (2,17) and the boolean written as enumerated 1 on (5,71).
    assertEquals(72.5, read(2, 90, 85, -1).readReal(), 1e-6);
    assertEquals(3.0, read(2, 17, 85, -1).readReal(), 1e-6);          // fan config "on"
    assertEquals(1, read(5, 71, 85, -1).readEnumerated());             // metric units
    // The test never sets (2,5); its 15.0 comes from the defaults for application 4, which are
    // written before the configuration.
    assertEquals(15.0, read(2, 5, 85, -1).readReal(), 1e-6);           // application 4's default value
    assertEquals(1, read(5, 2, 85, -1).readEnumerated());              // outputs enabled again at the end
    assertTrue(read(8, StationLauncher.DEVICE_INSTANCE, 24, -1).readBoolean());   // daylight savings on by default
    assertEquals(tb.getName(), read(8, StationLauncher.DEVICE_INSTANCE, 77, -1).readCharacterString());
    assertEquals(2, tb.getDownloadStatus());
  }

  @Test
  public void uploadReadsEachConfigObjectByItsSlotType() throws Exception
  {
    // Each value is seeded in its object's own encoding; the upload must map them back to a
    // double, enum ordinal 2, a boolean from enumerated 1 and the application enum from the REAL
    // 9.
    writeReal(2, 44, 1.5);       // coolingSignalKi, a decimal value
    writeReal(2, 17, 2);         // fanConfig: cycle
    AsnOutputStream on = new AsnOutputStream();
    on.writeEnumerated(1);
    station.device.set(oid(5, 71), 85, -1, on.toByteArray());   // metricUnits
    writeReal(2, 49, 9);         // appSelection

    BJob job = run(tb.uploadConfiguration());

    assertEquals(log(job), BJobState.success, job.getJobState());
    BTB3026BConfigProps cfg = tb.getAppConfig();
    assertEquals(1.5, cfg.getCoolingSignalKi(), 1e-6);
    assertEquals(BTB3026BFanCfgEnum.cycle, cfg.getFanConfig());
    assertTrue(cfg.getMetricUnits());
    assertEquals(BTB3026BApplicationTypeEnum.app9FourPipeFcu, cfg.getAppSelection());
    assertEquals(2, tb.getDownloadStatus());
  }

  @Test
  public void writeDeviceInstanceGivesTheDeviceTheConfiguredInstance() throws Exception
  {
    tb.getConfig().getDeviceObject().setObjectId(oid(8, 3003));
    BJob before = null;
    tb.writeDeviceInstance();
    // writeDeviceInstance does not return its job, so the last job listed by the station is taken
    // as the one it started.
    for (BJob j : station.jobs()) before = j;
    StationLauncher.await(before);

    assertEquals(log(before), BJobState.success, before.getJobState());
    assertEquals(3003, station.device.getInstance());
    assertEquals(oid(8, 3003), tb.getConfig().getDeviceObject().getObjectId());

    // another model at the address: the write is refused and the configured instance is kept
    station.device.setModelName("TB7200");
    tb.getConfig().getDeviceObject().setObjectId(oid(8, 4004));
    tb.writeDeviceInstance();
    for (BJob j : station.jobs()) before = j;
    StationLauncher.await(before);
    // With another model name the job fails, the device keeps 3003, and the component keeps 4004
    // rather than taking the device's instance back.
    assertEquals(BJobState.failed, before.getJobState());
    assertEquals(3003, station.device.getInstance());
    assertEquals(oid(8, 4004), tb.getConfig().getDeviceObject().getObjectId());
  }

  @Test
  public void outputsOverriddenAtPriorityEightAreSetBackToAuto() throws Exception
  {
    assertFalse(tb.areOutputsOverridden().getBoolean());
    AsnOutputStream on = new AsnOutputStream();
    on.writeEnumerated(1);
    // A value in slot 8 of property 87 of object (4,3) makes the outputs count as overridden;
    // setOutputsToAuto clears that slot so it reads back as application tag 0.
    station.device.set(oid(4, 3), 87, 8, on.toByteArray());
    assertTrue(tb.areOutputsOverridden().getBoolean());

    assertTrue(tb.setOutputsToAuto().getBoolean());

    assertFalse(tb.areOutputsOverridden().getBoolean());
    assertEquals(0, read(4, 3, 87, 8).peekApplicationTag());   // Null
  }

  @Test
  public void setOutputsToAutoJobFailsWhenTheDeviceIsNotOkOrDoesNotAnswer() throws Exception
  {
    BJob ok = run(tb.setOutputsToAutoJob());
    assertEquals(log(ok), BJobState.success, ok.getJobState());

    tb.setStatus(BStatus.make(BStatus.DOWN));
    assertFalse(tb.isDeviceOk().getBoolean());
    BJob job = run(tb.setOutputsToAutoJob());
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(log(job).contains(ITB3026BConstants.lex.getText("cannot_perform_operation_as_device_is_offline")));

    tb.setStatus(BStatus.ok);   // not pinged since it went silent
    // With status ok but an address where nothing answers, the job still fails, so the job does
    // not rely on the status flag alone.
    tb.setAddress(BBacnetAddress.make(1, 1, new byte[] { 0x7F }));
    job = run(tb.setOutputsToAutoJob());
    assertEquals(log(job), BJobState.failed, job.getJobState());
  }

  @Test
  public void onlineOperationsCheck() throws Exception
  {
    // Three cases are traced: a new, modified component gives 2, the same component once
    // unmodified gives null, and with an address where nothing answers it gives 1.
    assertEquals(2, tb.checkForOnlineOperations().getInt());   // a new device needs a download
    tb.setModified(false);
    assertNull(tb.checkForOnlineOperations());
    tb.setAddress(BBacnetAddress.make(1, 1, new byte[] { 0x7F }));   // nobody answers there
    assertEquals(1, tb.checkForOnlineOperations().getInt());
  }

  @Test
  public void downloadToADeviceThatDoesNotAnswerFailsAsOffline() throws Exception
  {
    tb.setAddress(BBacnetAddress.make(1, 1, new byte[] { 0x7F }));
    BJob job = run(tb.downloadConfiguration());
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(log(job), log(job).contains(ITB3026BConstants.lex.getText("job.device.offline")));
    assertEquals(1, tb.getDownloadStatus());
  }

  @Test
  public void downloadRefusesAnotherModel() throws Exception
  {
    // Only the model name changes, and that alone makes the download fail with the lexicon's
    // model-name text.
    station.device.setModelName("TB7200");
    BJob job = run(tb.downloadConfiguration());
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(log(job), log(job).contains(ITB3026BConstants.lex.getText("job.modelNameError")));
  }

  @Test
  public void objectValuesRoundTripThroughTheirEncodings() throws Exception
  {
    // Each bean gives object type and instance, value, array index, data type and property; the
    // data type selects the encoding, so a float with 5, an enum with 4, a string with 1, a signed
    // integer with 7, a boolean with 0 and a Null with 12 each reach the matching device property.
    tb.writeObjectValue(new BObjectBean(2, 90, BFloat.make(68.5F), -1, 5, 85));
    assertEquals(68.5F, ((BFloat)tb.readObjectValue(new BObjectBean(2, 90, BFloat.make(0), -1, 5, 85))).getFloat(), 1e-6);
    tb.writeObjectValue(new BObjectBean(5, 2, javax.baja.sys.BDynamicEnum.make(1), -1, 4, 85));
    assertEquals(1, read(5, 2, 85, -1).readEnumerated());
    tb.writeObjectValue(new BObjectBean(8, StationLauncher.DEVICE_INSTANCE, BString.make("Lobby"), -1, 1, 77));
    assertEquals("Lobby", station.device.getObjectName());
    tb.writeObjectValue(new BObjectBean(8, StationLauncher.DEVICE_INSTANCE, BInteger.make(-300), -1, 7, 119));
    assertEquals(-300, station.device.getUtcOffset());
    tb.writeObjectValue(new BObjectBean(8, StationLauncher.DEVICE_INSTANCE, BBoolean.TRUE, -1, 0, 24));
    assertTrue(station.device.getDaylightSavingsStatus());
    // A Null written at array index 8 of property 87 reads back as BBacnetNull even though the
    // read bean holds a float, so the result follows what the device returns.
    tb.writeObjectValue(new BObjectBean(4, 1, BBacnetNull.DEFAULT, 8, 12, 87));
    assertTrue(tb.readObjectValue(new BObjectBean(4, 1, BFloat.make(0), 8, 4, 87)) instanceof BBacnetNull);

    BVector writes = new BVector();
    writes.add(null, new BObjectBean(2, 91, BFloat.make(80), -1, 5, 85));
    writes.add(null, new BObjectBean(5, 3, BBoolean.TRUE, -1, 0, 85));
    // The multi-property calls take a vector of beans; the read returns beans in request order
    // with their values filled in, and the binary value written as a boolean comes back as
    // BInteger 1.
    tb.writeMultiplePropertyValues(writes);
    BVector reads = new BVector();
    reads.add(null, new BObjectBean(2, 91, BFloat.make(0), -1, 5, 85));
    reads.add(null, new BObjectBean(5, 3, BFloat.make(0), -1, 4, 85));
    BVector values = tb.readMultiplePropertyValues(reads);
    BObjectBean[] beans = (BObjectBean[])values.getChildren(BObjectBean.class);
    assertEquals(80.0F, ((BFloat)beans[0].getObjValue()).getFloat(), 1e-6);
    assertEquals(1, ((BInteger)beans[1].getObjValue()).getInt());
  }

  @Test
  public void userChangesMarkTheDeviceForDownload() throws Exception
  {
    tb.setModified(false);
    // A set with a null context counts as a change from code and leaves the status at 2; the same
    // set with a context counts as a user change, giving status 1 and setting modified.
    tb.getAppConfig().set(BTB3026BConfigProps.occSpaceSpt, javax.baja.sys.BDouble.make(71), null);
    assertEquals(2, tb.getDownloadStatus());   // a change from code does not
    tb.getAppConfig().set(BTB3026BConfigProps.occSpaceSpt, javax.baja.sys.BDouble.make(73), new BasicContext());
    assertEquals(1, tb.getDownloadStatus());
    assertTrue(tb.getModified());
  }
}
