/* Stand-in for Niagara's javax.baja.agent.AgentInfo; not Niagara's code. */
package javax.baja.agent;

import javax.baja.sys.Context;
import javax.baja.sys.Type;

public class AgentInfo
{
  public AgentInfo(Type agentType) { this.agentType = agentType; }

  public Type getAgentType() { return agentType; }
  public String getAgentId() { return agentType.toString(); }
  public String getDisplayName(Context cx) { return agentType.toString(); }
  public String toString() { return agentType.toString(); }

  private final Type agentType;
}
