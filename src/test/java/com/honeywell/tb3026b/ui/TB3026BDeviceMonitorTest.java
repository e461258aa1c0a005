package com.honeywell.tb3026b.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.honeywell.tb3026b.device.BTB3026B;

import javax.baja.nav.BNavRoot;
import javax.baja.nav.NavEvent;

import org.junit.Test;

import standin.StationLauncher;

/** The nav icon follows downloadStatus, and the device monitor it starts reorders the nav tree when that changes. */
public class TB3026BDeviceMonitorTest
{
  @Test
  public void navIconColourAndMonitorReorderEvent() throws Exception
  {
    BTB3026B tb = (BTB3026B)new StationLauncher().tb3026b;
    // Leaves no last event, so the null check below shows that asking for the icon does not fire
    // one by itself.
    BNavRoot.INSTANCE.fireNavEvent(null);
    assertTrue(tb.getModified());
    assertTrue(tb.getNavIcon().toString().endsWith("/vld_red.png"));   // asked in the station's proxy space: the monitor starts
    assertNull(BNavRoot.INSTANCE.getLastEvent());
    // Clearing modified changes downloadStatus, so the running monitor fires REORDERED on the
    // device's nav ord with its three children in this order.
    tb.setModified(false);
    assertTrue(tb.getNavIcon().toString().endsWith("/vld.png"));
    NavEvent event = BNavRoot.INSTANCE.getLastEvent();
    assertEquals(NavEvent.REORDERED, event.getId());
    assertEquals(tb.getNavOrd(), event.getParentOrd());
    assertArrayEquals(new String[] { "config", "points", "appConfig" }, event.getOrder());
  }
}
