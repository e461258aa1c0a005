/* Stand-in for Niagara's com.tridium.ui.theme.Theme: plain default fonts and brushes for labels, tabbed panes and widgets; not Niagara's code. */
package com.tridium.ui.theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;

public final class Theme
{
  private Theme() {}

  public static LabelTheme label() { return LABEL; }
  public static TabbedPaneTheme tabbedPane() { return TABBED_PANE; }
  public static WidgetTheme widget() { return WIDGET; }

  public static final class LabelTheme
  {
    /**
     * This stub returns fixed fonts, while Niagara's Theme takes them from the installed Workbench
     * theme.
     */
    public BFont getTextFont() { return BFont.make("Tahoma", 11); }
    public BFont getBoldText() { return BFont.make("Tahoma", 11, BFont.BOLD); }
    public BFont getLargeFont() { return BFont.make("Tahoma", 13); }
    public BFont getLargeBoldFont() { return BFont.make("Tahoma", 13, BFont.BOLD); }
  }

  public static final class TabbedPaneTheme
  {
    public BBrush getWindowForeground() { return BBrush.makeSolid(BColor.black); }
  }

  public static final class WidgetTheme
  {
    public BBrush getControlBackground() { return BBrush.makeSolid(BColor.lightGrey); }
  }

  private static final LabelTheme LABEL = new LabelTheme();
  private static final TabbedPaneTheme TABBED_PANE = new TabbedPaneTheme();
  private static final WidgetTheme WIDGET = new WidgetTheme();
}
