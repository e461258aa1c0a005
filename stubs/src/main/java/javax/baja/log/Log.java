/* Stand-in for Niagara's javax.baja.log.Log: errors and warnings go to stderr, the rest only with -Dbaja.log=trace; not Niagara's code. */
package javax.baja.log;

import java.util.HashMap;
import java.util.Map;

public class Log
{
  public static synchronized Log getLog(String name)
  {
    Log l = (Log)logs.get(name);
    if (l == null) logs.put(name, l = new Log(name));
    return l;
  }

  private Log(String name) { this.name = name; }

  public void error(String msg) { print("ERROR", msg, null, true); }
  public void error(String msg, Throwable t) { print("ERROR", msg, t, true); }
  public void warning(String msg) { print("WARNING", msg, null, true); }
  public void warning(String msg, Throwable t) { print("WARNING", msg, t, true); }
  public void message(String msg) { print("MESSAGE", msg, null, VERBOSE); }
  public void info(String msg) { print("INFO", msg, null, VERBOSE); }
  public void trace(String msg) { print("TRACE", msg, null, VERBOSE); }
  public void trace(String msg, Throwable t) { print("TRACE", msg, t, VERBOSE); }

  /** Level 0 trace, 1 message, 2 warning, 3 (or more) error. */
  public void log(int level, String msg, Throwable t)
  {
    if (level >= 3) error(msg, t); else if (level == 2) warning(msg, t); else if (level == 1) print("MESSAGE", msg, t, VERBOSE); else trace(msg, t);
  }

  private void print(String level, String msg, Throwable t, boolean show)
  {
    if (!show) return;
    System.err.println(level + " [" + name + "] " + msg + (t == null ? "" : ": " + t));
  }

  private final String name;
  private static final boolean VERBOSE = "trace".equals(System.getProperty("baja.log"));
  private static final Map logs = new HashMap();
}
