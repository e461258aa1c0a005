/* Stand-in for Niagara's javax.baja.agent.AgentFilter; not Niagara's code. */
package javax.baja.agent;

import javax.baja.sys.Type;

public abstract class AgentFilter
{
  public abstract boolean include(AgentInfo info);

  public static AgentFilter is(final Type t)
  {
    return new AgentFilter() { public boolean include(AgentInfo i) { return i.getAgentType().is(t); } };
  }

  public static AgentFilter not(final AgentFilter f)
  {
    return new AgentFilter() { public boolean include(AgentInfo i) { return !f.include(i); } };
  }

  public static AgentFilter and(final AgentFilter a, final AgentFilter b)
  {
    return new AgentFilter() { public boolean include(AgentInfo i) { return a.include(i) && b.include(i); } };
  }
}
