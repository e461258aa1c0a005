package com.honeywell.tb3026b.ui.configView;

import javax.baja.ui.pane.BConstrainedPane;

/**
 * Implemented by widgets whose inner constrained panes are resized from outside.
 */
public interface ITB3026BConstrainedPaneResizable
{
  /*
   * Returns the constrained panes of the implementing widget, so they can be resized
   * generically by any caller that supports this interface.
   */
  BConstrainedPane[] getConstrainedPanes();
}
