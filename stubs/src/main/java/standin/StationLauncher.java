/*
 * The station launcher of the stand-in (not Niagara's code): it does the station's part and no more. It reads
 * the module manifest (through Sys), builds a station with Services/JobService and Drivers/BacnetNetwork, puts
 * a simulated TB3026B on that network (seeded with the objects of the module's US offline discovery file and the
 * present values of the module's default configuration) and a TB3026B component that points at it, starts every component, then
 * invokes on the TB3026B component each action named on its command line, in order, and prints each result;
 * where an action submits jobs, it waits for their end and prints their state and log. An argument view:<type name>
 * does Workbench's part for that view of the module: it loads the view on the component that it is an agent on,
 * waits for the load and prints what the view shows, one line per widget, indented by its depth.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.job.BDiscoveryPoint;

import javax.baja.agent.AgentInfo;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.driver.BDriverContainer;
import javax.baja.io.ValueDocDecoder;
import javax.baja.job.BJob;
import javax.baja.job.BJobService;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BNumber;
import javax.baja.sys.Property;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbPlugin;

public final class StationLauncher
{
  public static final String DEVICE_NAME = "TB3026B";
  public static final int DEVICE_INSTANCE = 1001;
  public static final int NETWORK_NUMBER = 1;

  public final BStation station = new BStation();
  public final BJobService jobService = new BJobService();
  public final BBacnetNetwork network = new BBacnetNetwork();
  public final BBacnetDevice tb3026b;
  public final SimulatedTB3026B device;

  /** Builds and starts a station with one simulated TB3026B at MAC 0x0A on network 1 and its TB3026B component. */
  public StationLauncher() throws Exception
  {
    BComponent services = new BComponent();
    services.add("JobService", jobService);
    station.add("Services", services);
    BDriverContainer drivers = new BDriverContainer();
    drivers.add("BacnetNetwork", network);
    station.add("Drivers", drivers);
    device = new SimulatedTB3026B(DEVICE_INSTANCE, DEVICE_NAME);
    tb3026b = addDevice(DEVICE_NAME, device, 0x0A);
    station.start();
  }

  /** Puts a simulated device on the network at the given MAC address, seeded with the objects of the module's US offline discovery file, and adds a TB3026B component that points at it. */
  public BBacnetDevice addDevice(String name, SimulatedTB3026B sim, int mac) throws Exception
  {
    BBacnetAddress address = BBacnetAddress.make(1, NETWORK_NUMBER, new byte[] { (byte)mac });
    seed(sim);
    network.getBacnetComm().attach(address, sim);
    BBacnetDevice tb = (BBacnetDevice)Sys.getType("honeywellTB3026BWizard:TB3026B").getInstance();
    tb.setAddress(address);
    tb.getConfig().getDeviceObject().setObjectId(BBacnetObjectIdentifier.make(8, sim.getInstance()));
    network.add(name, tb);
    holdConfiguration(sim, (BComplex)tb.get("appConfig"));
    return tb;
  }

  /** Gives the simulated device's configuration objects the present values of the given configuration (the module's defaults for a new component), as a configured thermostat holds them. */
  private static void holdConfiguration(SimulatedTB3026B sim, BComplex appConfig) throws Exception
  {
    BComplex objects = (BComplex)Sys.getType("honeywellTB3026BWizard:TB3026BBacnetConfigObjects").getInstance();
    Property[] props = appConfig.getFrozenPropertiesArray();
    for (int i = 0; i < props.length; ++i)
    {
      BBacnetObjectIdentifier oid = (BBacnetObjectIdentifier)objects.get(props[i].getName());
      BValue v = appConfig.get(props[i]);
      double d = v instanceof BBoolean ? (((BBoolean)v).getBoolean() ? 1 : 0) : v instanceof BEnum ? ((BEnum)v).getOrdinal() : ((BNumber)v).getDouble();
      AsnOutputStream out = new AsnOutputStream();
      if (oid.getObjectType() == 5) out.writeEnumerated((int)d); else out.writeReal(d);
      sim.set(oid, 85, -1, out.toByteArray());
    }
  }

  /** The objects that a capture of a real TB3026B gives: those of the module's US offline discovery file. */
  private static void seed(SimulatedTB3026B sim) throws Exception
  {
    BComponent root = (BComponent)new ValueDocDecoder(BOrd.make("module://honeywellTB3026BWizard/offlineDiscovery/TB3026BFF_US.bog")).decodeDocument(true);
    BDiscoveryPoint[] points = (BDiscoveryPoint[])root.getChildren(BDiscoveryPoint.class);
    for (int i = 0; i < points.length; ++i)
      sim.seed(points[i].getObjectId(), points[i].getObjectName(), points[i].getDescription());
  }

  /** Invokes the named action on the TB3026B with its parameter default and returns its result. */
  public BValue invoke(String actionName)
  {
    Action a = tb3026b.getAction(actionName);
    if (a == null) throw new IllegalArgumentException("No action " + actionName + " on " + tb3026b.getType());
    return tb3026b.invoke(a, a.getParameterDefault(), null);
  }

  /** The jobs under the JobService. */
  public List<BJob> jobs()
  {
    List<BJob> l = new ArrayList<BJob>();
    for (BJob j : jobService.getJobs()) l.add(j);
    return l;
  }

  /** Waits for the job's end (at most a minute). */
  public static void await(BJob job) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 60000;
    while (job.isAlive() && System.currentTimeMillis() < end) Thread.sleep(20);
  }

  /** Finds the named view of the module among the agents of the TB3026B, its points or the BacnetNetwork, loads it on that component as Workbench does and waits for the threads that the load starts to end; null if there is no such view. */
  public BWbPlugin openView(String typeName) throws Exception
  {
    BComponent[] on = { tb3026b, (BComponent)tb3026b.get("points"), network };
    for (int i = 0; i < on.length; ++i)
      for (AgentInfo a : on[i].getAgents(null).list())
      {
        if (!a.getAgentId().equals("honeywellTB3026BWizard:" + typeName) || !a.getAgentType().is(BWbPlugin.TYPE)) continue;
        BWbPlugin view = (BWbPlugin)a.getAgentType().getInstance();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        view.loadValue(on[i]);
        for (boolean waited = true; waited;)
        {
          waited = false;
          for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t) && t.isAlive() && !t.getName().startsWith("Timer-")) { t.join(60000); waited = true; }   // a Timer's thread repeats a view's refresh: it never ends
        }
        return view;
      }
    return null;
  }

  /** Prints the lines of the visible widgets under w, each indented by its depth. */
  static void print(BWidget w, String indent)
  {
    if (!w.isVisible()) return;
    String shown = w.toString();
    if (shown.length() > 0) System.out.println(indent + shown.replace("\n", "\n" + indent) + (w.isEnabled() ? "" : " (disabled)"));
    for (BWidget k : w.getChildWidgets()) print(k, indent + "  ");
  }

  public static void main(String[] args) throws Exception
  {
    StationLauncher s = new StationLauncher();
    System.out.println("Station started: " + s.tb3026b.getSlotPath() + " -> simulated TB3026B, instance " + DEVICE_INSTANCE + " at " + s.tb3026b.getAddress());
    for (int i = 0; i < args.length; ++i)
    {
      if (args[i].startsWith("view:"))
      {
        BWbPlugin view = s.openView(args[i].substring(5));
        System.out.println(args[i] + " -> " + (view == null ? "no view of honeywellTB3026BWizard by that name on TB3026B, its points or BacnetNetwork" : view.getType() + " on " + ((BComponent)view.getCurrentValue()).getSlotPath()));
        if (view != null) print(view, "  ");
        continue;
      }
      List<BJob> before = s.jobs();
      BValue result;
      try
      {
        result = s.invoke(args[i]);
      }
      catch (RuntimeException e)
      {
        System.out.println(args[i] + " -> failed: " + e.getMessage());
        continue;
      }
      System.out.println(args[i] + " -> " + result);
      for (BJob job : s.jobs())
      {
        if (before.contains(job)) continue;
        await(job);
        System.out.println("  job " + job.getName() + ": " + job.getJobState() + " (progress " + job.getProgress() + ")");
        JobLogItem[] items = job.log().getItems();
        for (int j = 0; j < items.length; ++j) System.out.println("    " + items[j]);
      }
    }
    System.out.println("downloadStatus = " + s.tb3026b.get("downloadStatus"));
    System.exit(0);
  }
}
