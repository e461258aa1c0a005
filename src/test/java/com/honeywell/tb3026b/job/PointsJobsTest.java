/*
 * Tests for the TB3026B points extension's jobs and point manager, each run on a fresh station
 * from StationLauncher. setUp takes the station's TB3026B and its points extension. Jobs are
 * submitted through the extension or the station. The run and build helpers wait for a job to
 * finish and then return it. Assertions then read the job's log, its discovery-point children
 * (collected into a map keyed by object identifier) and the control points left under the
 * extension. The tests cover offline discovery, metric units, the first and repeated proxy-point
 * builds, a name conflict, a capture file read back offline, and the manager's offline and online
 * discover modes.
 */
package com.honeywell.tb3026b.job;

import static org.junit.Assert.*;

import com.honeywell.tb3026b.common.ITB3026BConstants;
import com.honeywell.tb3026b.data.BTB3026BDiscoveryPoint;
import com.honeywell.tb3026b.device.BTB3026B;
import com.honeywell.tb3026b.device.BTB3026BBacnetPointFolder;
import com.honeywell.tb3026b.device.BTB3026BPointDeviceExt;
import com.honeywell.tb3026b.enums.BTB3026BApplicationTypeEnum;
import com.honeywell.tb3026b.ui.offlineDiscover.BTB3026BBacnetPointManager;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.ui.point.BBacnetPointManager;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.baja.agent.AgentFilter;
import javax.baja.agent.AgentList;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.point.BBacnetBooleanProxyExt;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.*;
import javax.baja.io.ValueDocDecoder;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.ui.Command;
import javax.baja.ui.ToggleCommand;
import javax.baja.units.BUnit;
import javax.baja.workbench.mgr.MgrController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StationLauncher;

/** The points jobs (offline and capture discovery, build proxy points) and the point manager, on the launcher's station. */
public class PointsJobsTest
{
  /**
   * JUnit makes and deletes this directory for each test; only the capture test uses it, as the
   * station home.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  StationLauncher station;
  BTB3026B tb;
  BTB3026BPointDeviceExt ext;

  /**
   * Every test gets a new station, so points, app-config changes and added folders from one test
   * never reach another.
   */
  @Before
  public void setUp() throws Exception
  {
    station = new StationLauncher();
    tb = (BTB3026B)station.tb3026b;
    ext = tb.getPoints();
  }

  /**
   * Waits for the job, then returns it with an unchecked cast to whatever type the caller assigns,
   * such as BTB3026BOfflinePointsDiscoverJob. A wrong target type fails only at that assignment,
   * with a ClassCastException.
   */
  static <T extends BJob> T run(BJob job) throws Exception { StationLauncher.await(job); return (T)job; }
  /**
   * The submit methods hand back an ord, so it is resolved to the job component before waiting.
   */
  static <T extends BJob> T run(BOrd ord) throws Exception { return run((BJob)ord.get()); }
  /**
   * Invokes the station's buildProxyPoints action, which returns the job, and waits until that job
   * ends.
   */
  BJob build() throws Exception { return run((BJob)station.invoke("buildProxyPoints")); }

  /**
   * Joins every log message with a newline, so a contains() check can match text from any single
   * message.
   */
  static String log(BJob job)
  {
    StringBuilder sb = new StringBuilder();
    for (JobLogItem i : job.log().getItems()) sb.append(i.getMessage()).append('\n');
    return sb.toString();
  }

  /**
   * Keyed by object identifier; if two children share an identifier, the later one in child order
   * replaces the earlier.
   */
  static Map<BBacnetObjectIdentifier, BTB3026BDiscoveryPoint> points(BComponent c)
  {
    Map<BBacnetObjectIdentifier, BTB3026BDiscoveryPoint> m = new HashMap<>();
    for (BTB3026BDiscoveryPoint p : (BTB3026BDiscoveryPoint[])c.getChildren(BTB3026BDiscoveryPoint.class)) m.put(p.getObjectId(), p);
    return m;
  }

  static Object units(BFacets f) { return f.getFacet(BFacets.UNITS); }
  /**
   * Counts only control points directly under the extension; points inside folders are not
   * included.
   */
  int pointCount() { return ext.getChildren(BControlPoint.class).length; }
  /**
   * ext.get gives null for a missing slot, which the assertNull checks rely on; a slot that is not
   * a control point fails the cast.
   */
  BControlPoint point(String name) { return (BControlPoint)ext.get(name); }
  static BBacnetObjectIdentifier oid(int type, int inst) { return BBacnetObjectIdentifier.make(type, inst); }

  @Test
  public void offlineDiscoveryAddsTheFilePointsAndAnswersFromThem() throws Exception
  {
    // The submit call returns an ord to the job, and run resolves it and waits.
    BTB3026BOfflinePointsDiscoverJob job = run(ext.submitOfflineDiscoveryJob());
    assertEquals(BJobState.success, job.getJobState());
    Map<BBacnetObjectIdentifier, BTB3026BDiscoveryPoint> found = points(job);
    // Every template object must appear among the discovered points; the message is the
    // identifier, so a failure names the missing object.
    for (ITB3026BJobBacnetObjects.ObjectTemplate t : ITB3026BJobBacnetObjects.ALL_OBJECTS) assertTrue(t.getObjectID().toString(), found.containsKey(t.getObjectID()));
    // Exactly 36 points are discovered, so nothing beyond the templates and the file is added.
    assertEquals(36, found.size());
    assertEquals(BUnit.getUnit("fahrenheit"), units(job.doDiscoverFacets(oid(2, 101))));
    assertEquals("0=cooling,1=heating", job.doDiscoverFacets(oid(2, 23)).getFacet(BFacets.RANGE).toString());
    // An instance unknown to both the file and the templates yields BFacets.NULL rather than an
    // exception.
    assertEquals(BFacets.NULL, job.doDiscoverFacets(oid(2, 9999)));
    // Discovering a single point fills a property table that includes presentValue.
    assertNotNull(job.doDiscover(found.get(oid(2, 101))).get("presentValue"));
  }

  @Test
  public void metricUnitsReadTheSiFileAndLocalizeTemplateFacets() throws Exception
  {
    // With metric units on, discovery reads the SI file, and the job's log names that file.
    tb.getAppConfig().setMetricUnits(true);
    BTB3026BOfflinePointsDiscoverJob job = run(ext.submitOfflineDiscoveryJob());
    assertTrue(log(job).contains("TB3026BFF_SI.bog"));
    assertEquals(BUnit.getUnit("celsius"), units(job.doDiscoverFacets(oid(2, 101))));
    assertEquals(BUnit.getUnit("celsius degrees"), units(job.doDiscoverFacets(oid(2, 93))));

    // Application 11 is chosen so that WaterLoopTemp2P is built. Its template gives Fahrenheit,
    // but with metric units the point gets Celsius.
    tb.getAppConfig().setAppSelection(BTB3026BApplicationTypeEnum.app11TwoPipeFcu);
    assertEquals(BJobState.success, build().getJobState());
    assertEquals(BUnit.getUnit("celsius"), units(point("WaterLoopTemp2P").getFacets())); // template says °F
    assertEquals(BUnit.getUnit("celsius"), units(point("SpaceTemp").getFacets()));
  }

  @Test
  public void buildProxyPointsMakesThePointKindOfObjectTypeAndTemplate() throws Exception
  {
    BJob job = build();
    assertEquals(BJobState.success, job.getJobState());
    // 25 points are built from the default configuration: 10 standard, 6 for application 4 and 9
    // for occupancy control.
    assertEquals(10 + 6 + 9, pointCount()); // standard, app 4, occupancy control
    BControlPoint space = point("SpaceTemp");
    // Exact class comparisons, so a writable subclass built in place of the plain point would
    // fail.
    assertEquals(BNumericPoint.class, space.getClass());
    BBacnetProxyExt px = (BBacnetProxyExt)space.getProxyExt();
    assertEquals(oid(2, 101), px.getObjectId());
    // The proxy reads property 85 of object 2:101.
    assertEquals(85, px.getPropertyId().getOrdinal());
    assertEquals(BUnit.getUnit("fahrenheit"), units(space.getFacets()));
    assertEquals(BNumericWritable.class, point("FilterRuntime").getClass());
    assertEquals(BBooleanWritable.class, point("OccupancyCommand").getClass());
    BControlPoint comp = point("Compressor");
    assertEquals(BBooleanPoint.class, comp.getClass());
    assertTrue(comp.getProxyExt() instanceof BBacnetBooleanProxyExt);
    assertEquals(ITB3026BJobBacnetObjects.ON_OFF_FACET, comp.getFacets());
  }

  @Test
  public void buildingAgainAddsUpdatesAndRemovesByApplicationAndScheduleModel() throws Exception
  {
    // A first build with the defaults; SpaceTemp is kept so the test can check it is the same
    // object after the rebuild.
    build();
    BControlPoint space = point("SpaceTemp");
    // A point that no template names, which the rebuild must leave alone.
    ext.add("MyPoint", new BNumericWritable());
    tb.getAppConfig().setAppSelection(BTB3026BApplicationTypeEnum.app11TwoPipeFcu);
    // The application and the schedule model change together; after the rebuild, Compressor and
    // SpaceSetpoint are gone and CurrentCoolSetpoint exists.
    tb.getAppConfig().setScheduleModel(true);
    BJob job = build();
    assertEquals(BJobState.success, job.getJobState());
    assertTrue(log(job).contains("Updating point SpaceTemp"));
    // assertSame shows the existing point was updated in place, not removed and made again.
    assertSame(space, point("SpaceTemp"));
    assertNull(point("Compressor"));
    assertNull(point("SpaceSetpoint"));
    assertNotNull(point("CurrentCoolSetpoint"));
    BControlPoint coil = point("CoilMode"); // analog value with a template range
    assertEquals(BEnumPoint.class, coil.getClass());
    assertEquals(ITB3026BJobBacnetObjects.COIL_MODE_FACET, coil.getFacets());
    assertNotNull(point("MyPoint"));
    // 10 + 7 + 2 + 1 = 20 points, the last one being MyPoint.
    assertEquals(10 + 7 + 2 + 1, pointCount());
  }

  @Test
  public void aPointOfAnotherKindUnderARequiredNameFailsTheBuild() throws Exception
  {
    // A boolean point is placed under the name the build needs for a numeric point.
    ext.add("SpaceTemp", new BBooleanPoint());
    BJob job = build();
    assertEquals(BJobState.failed, job.getJobState());
    assertTrue(log(job).contains(ITB3026BConstants.lex.getText("ppJob.nameConflict") + " SpaceTemp"));
    // Only the conflicting point remains, so a failed build creates none of the others.
    assertEquals(1, pointCount());
  }

  @Test
  public void captureWritesAFileThatOfflineDiscoveryReadsBack() throws Exception
  {
    // Points the station home at the temporary folder so the capture file is written there; the
    // finally block clears the property again.
    System.setProperty("baja.stationHome", tmp.getRoot().getPath());
    try
    {
      BJob capture = run(ext.captureDiscoveryJob());
      assertEquals(BJobState.success, capture.getJobState());
      // The capture must produce exactly one file whose name starts with "capture" and ends in
      // ".bog".
      File[] files = tmp.getRoot().listFiles((d, n) -> n.startsWith("capture") && n.endsWith(".bog"));
      assertEquals(1, files.length);
      // put the capture where the module's US file is and discover offline from it
      File res = tmp.newFolder("res", "offlineDiscovery");
      Files.copy(files[0].toPath(), new File(res, "TB3026BFF_US.bog").toPath());
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // The temporary root is added to the context class loader, with the old loader as its
      // parent. The old loader is restored in the finally block so later code never sees the
      // copied file.
      Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { res.getParentFile().toURI().toURL() }, cl));
      BTB3026BOfflinePointsDiscoverJob job;
      try { job = run(ext.submitOfflineDiscoveryJob()); }
      finally { Thread.currentThread().setContextClassLoader(cl); }
      assertEquals(BJobState.success, job.getJobState());
      Map<BBacnetObjectIdentifier, BTB3026BDiscoveryPoint> read = points(job);
      // The module's own US file is decoded so that each point in it can be compared with what the
      // offline job read.
      BComponent file = (BComponent)new ValueDocDecoder(BOrd.make("module://honeywellTB3026BWizard/offlineDiscovery/TB3026BFF_US.bog")).decodeDocument(true);
      for (BTB3026BDiscoveryPoint p : points(file).values())
      {
        // If a point was not read back, q is null and the next line fails with a
        // NullPointerException.
        BTB3026BDiscoveryPoint q = read.get(p.getObjectId());
        assertEquals(p.getObjectName(), q.getObjectName());
        assertEquals(p.getDescription(), q.getDescription());
        assertNotNull(q.getDiscoveredPointTable().get("presentValue"));
      }
    }
    finally { System.clearProperty("baja.stationHome"); }
  }

  /**
   * Among all agents of the BACnet point-manager kind, exactly one may be offered, and it must be
   * the TB3026B manager.
   */
  static void assertOnlyTB3026BPointManager(AgentList agents)
  {
    AgentList managers = agents.filter(AgentFilter.is(BBacnetPointManager.TYPE));
    assertEquals(1, managers.size());
    assertEquals(BTB3026BBacnetPointManager.TYPE, managers.get(0).getAgentType());
  }

  @Test
  public void pointManagerDiscoversOfflineOrOnlineAndMakesTB3026BFolders() throws Exception
  {
    assertOnlyTB3026BPointManager(ext.getAgents(null));
    BTB3026BBacnetPointManager mgr = new BTB3026BBacnetPointManager();
    // Binding the manager to the extension lets its controller add a folder there; index 0 works
    // because this is the only folder.
    mgr.loadValue(ext);
    MgrController c = mgr.getController();
    c.newFolder.invoke();
    BTB3026BBacnetPointFolder folder = ((BTB3026BBacnetPointFolder[])ext.getChildren(BTB3026BBacnetPointFolder.class))[0];
    assertOnlyTB3026BPointManager(folder.getAgents(null));

    // The first discover runs offline and also switches learn mode on.
    c.discover.invoke(); // offline by default
    assertTrue(c.learnMode.isSelected());
    assertTrue(run(mgr.getLearn().getJob()) instanceof BTB3026BOfflinePointsDiscoverJob);

    // The discover command's drop-down holds the modes: index 0 is online and index 1 is offline,
    // and choosing one deselects the other.
    MgrController.IMgrCommand[] modes = c.getDropDownCommands(c.discover);
    ((Command)modes[0]).invoke(); // online
    assertTrue(((ToggleCommand)modes[0]).isSelected());
    assertFalse(((ToggleCommand)modes[1]).isSelected());
    c.discover.invoke();
    BJob live = run(mgr.getLearn().getJob());
    assertEquals(BBacnetDiscoverPointsJob.class, live.getClass());
    assertEquals(BJobState.success, live.getJobState());
    // Online discovery of the simulated device finds more than the 36 objects read offline.
    assertTrue(live.getChildren(com.tridium.bacnet.job.BDiscoveryPoint.class).length > 36);
  }
}
