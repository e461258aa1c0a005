/*
 * Shows a progress bar in a non-modal dialog centred on its owner widget; AsyncLoader opens it,
 * feeds it values and closes it. setContent wraps any content in a centred canvas sized from the
 * content's preferred size plus padding. The two window event handlers are overridden with empty
 * bodies.
 */
package com.honeywell.tb3026b.ui.async.loader;

import javax.baja.gx.BSize;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BProgressBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;

/**
 * Non-modal dialog window displaying a loading progress bar for the specified widget.
 */
public class BLoadingProgressBar
  extends BDialog
{
  private BProgressBar bar;

  public BLoadingProgressBar(BWidget widget)
  {
    // The title text comes from this module's lexicon, read through TYPE.
    super(widget, TYPE
                     .getModule().getLexicon().getText(
                     "loading.progress.dlg.title"), false);

    bar = new BProgressBar(); // create a progress bar
    BGridPane pane = new BGridPane(); // grid pane
    pane.add("progressBar", bar); // add progress bar to pane
    setContent(new BBorderPane(pane)); // add pane to border pane
    // Centring needs the content set first, because the dialog's size depends on it.
    setBoundsCenteredOnOwner(); // center progress bar on owner
  }

  /**
   * Leaves bar unset, so setProgress needs an instance built with the widget constructor.
   */
  public BLoadingProgressBar()
  {
  }

  public void setContent(BWidget widget)
  {
    BCanvasPane canvasPane = new BCanvasPane();
    // The preferred size must be computed before it is read; for example, content preferring 200
    // by 30 gets a 205 by 35 view.
    widget.computePreferredSize();
    canvasPane.setViewSize(BSize.make(widget.getPreferredWidth() + 5,
                                      widget.getPreferredHeight() + 5));
    canvasPane.setHalign(BHalign.center);
    canvasPane.setValign(BValign.center);
    canvasPane.add(null, widget);
    // Adds a further 5-pixel border on every side around the canvas.
    super.setContent(new BBorderPane(canvasPane, 5, 5, 5, 5));
  }

  public void setProgress(double progress)
  {
    // AsyncLoader passes int values, such as 0 at the start and 100 at the end, which widen to
    // double here.
    bar.setValue(progress);
  }

  public void windowClosing(BWindowEvent e)
  {
  }

  public void windowClosed(BWindowEvent e)
  {
  }

///////////////////////////////////////////////////////////////
// Type
///////////////////////////////////////////////////////////////

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLoadingProgressBar.class);

  
}
