/* Stand-in for Niagara's javax.baja.agent.AgentList: the agents that the module manifest registers on a type and its super types; not Niagara's code. */
package javax.baja.agent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class AgentList
{
  public static AgentList forType(Type t)
  {
    AgentList l = new AgentList();
    for (Object spec : Sys.getAgentsOn(t)) l.agents.add(new AgentInfo(Sys.getType((String)spec)));
    return l;
  }

  public AgentInfo[] list() { return agents.toArray(new AgentInfo[agents.size()]); }
  public int size() { return agents.size(); }
  public AgentInfo get(int i) { return agents.get(i); }

  public void add(AgentInfo info) { agents.add(info); }

  /** Moves the agent with that id to the front. */
  public void toTop(String id)
  {
    for (Iterator<AgentInfo> it = agents.iterator(); it.hasNext();)
    {
      AgentInfo a = it.next();
      if (a.getAgentId().equals(id)) { it.remove(); agents.add(0, a); return; }
    }
  }

  public AgentList filter(AgentFilter f)
  {
    AgentList out = new AgentList();
    for (AgentInfo a : agents) if (f.include(a)) out.agents.add(a);
    return out;
  }

  public void remove(AgentList l) { agents.removeAll(l.agents); }

  private final List<AgentInfo> agents = new ArrayList<AgentInfo>();
}
