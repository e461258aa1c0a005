/* Stand-in for Niagara's com.tridium.bacnet.job.BDiscoveryPointTable: a component whose children are discovery points; not Niagara's code. */
package com.tridium.bacnet.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDiscoveryPointTable extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiscoveryPointTable.class);
}
