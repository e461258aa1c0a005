/* Stand-in for Niagara's javax.baja.ui.BDialog: a dialog that shows nothing and never blocks; the static dialogs keep what they last showed, and confirm answers confirmAnswer (a test may set it; YES by default); not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWindowEvent;

public class BDialog extends BWidget
{
  public static final int OK = 1;
  public static final int CANCEL = 2;
  public static final int YES = 4;
  public static final int NO = 8;

  // what the static dialogs last showed

  /** "error", "info" or "confirm". */
  public static volatile String lastKind;
  public static volatile String lastTitle;
  public static volatile String lastMessage;
  public static volatile Throwable lastError;
  /** The dialog window last opened. */
  public static volatile BDialog lastOpened;
  /** The answer confirm gives. */
  public static volatile int confirmAnswer = YES;

  public static void error(BWidget owner, String message) { show("error", null, message, null); }
  public static void error(BWidget owner, String title, Throwable e) { show("error", title, e == null ? null : String.valueOf(e.getMessage()), e); }
  public static void error(BWidget owner, String title, String message, Throwable e) { show("error", title, message, e); }

  public static void info(BWidget owner, String message) { show("info", null, message, null); }
  public static void info(BWidget owner, String title, String message) { show("info", title, message, null); }

  public static int confirm(BWidget owner, String message)
  {
    show("confirm", null, message, null);
    return confirmAnswer;
  }

  private static synchronized void show(String kind, String title, String message, Throwable e)
  {
    lastKind = kind;
    lastTitle = title;
    lastMessage = message;
    lastError = e;
  }

  // a dialog window

  public BDialog() {}

  public BDialog(BWidget owner, String title, boolean modal)
  {
    this.owner = owner;
    this.title = title;
    this.modal = modal;
  }

  public BWidget getOwner() { return owner; }
  public String getTitle() { return title; }

  public BWidget getContent()
  {
    Object v = get("content");
    return v instanceof BWidget ? (BWidget)v : null;
  }

  public void setContent(BWidget content)
  {
    if (getProperty("content") == null) add("content", content); else set("content", content);
  }

  /** Opens the dialog: it is shown at once and nothing waits for it to close. */
  public void open() { open = true; lastOpened = this; }

  public void close() { open = false; }

  public boolean isOpen() { return open; }

  /**
   * Nothing is shown, so there is nothing to place; Niagara's dialog is moved to the center of its
   * owner.
   */
  public void setBoundsCenteredOnOwner() {}

  public void windowClosing(BWindowEvent event) {}
  public void windowClosed(BWindowEvent event) {}

  private BWidget owner;
  private String title;
  private boolean modal;
  private volatile boolean open;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDialog.class);
}
