/* Stand-in for Niagara's com.tridium.sys.Nre: the runtime's unit conversion preference, 0 (none) at start; not Niagara's code. */
package com.tridium.sys;

public final class Nre
{
  private Nre() {}

  public static int unitConversion = 0;
}
