/* Stand-in for Niagara's com.tridium.workbench.job.BJobBar: keeps the job it is given; shows nothing; not Niagara's code. */
package com.tridium.workbench.job;

import javax.baja.job.BJob;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BJobBar extends BWidget
{
  public BJobBar() {}

  public void load(BJob job) { this.job = job; }

  public BJob getJob() { return job; }

  public String toString() { return job == null ? "" : "job " + job.getName() + ": " + job.getJobState(); }

  private volatile BJob job;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobBar.class);
}
