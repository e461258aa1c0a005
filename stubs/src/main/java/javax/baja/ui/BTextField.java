/* Stand-in for Niagara's javax.baja.ui.BTextField: keeps one line of text with the caret at its end; a typed key (keyTyped) is the user's edit: it changes the text and fires textModified and keyEvent, and Enter fires actionPerformed; not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BWidgetEvent;

public class BTextField extends BWidget
{
  /** Fired when the user's typing changes the text. */
  public static final Topic textModified = newTopic(0);
  /** Fired when the user presses Enter. */
  public static final Topic actionPerformed = newTopic(0);
  /** Fired for every key the user types. */
  public static final Topic keyEvent = newTopic(0);

  public BTextField() { this("", 20, true); }
  public BTextField(String text) { this(text, 20, true); }
  public BTextField(String text, int visibleColumns) { this(text, visibleColumns, true); }
  public BTextField(String text, int visibleColumns, boolean editable)
  {
    this.text = text == null ? "" : text;
    this.visibleColumns = visibleColumns;
    this.editable = editable;
  }

  public String getText() { return text; }
  public void setText(String text) { this.text = text == null ? "" : text; }

  public void setEditable(boolean editable) { this.editable = editable; }

  public void setVisibleColumns(int columns) { visibleColumns = columns; }

  public void setPasteEnabled(boolean enabled) { pasteEnabled = enabled; }

  /** Nothing to paste from: there is no clipboard here. */
  public CommandArtifact doPaste() throws Exception { return null; }

  /** Removes the character before the caret (the text's last), as the Backspace command does. */
  public void backspace()
  {
    String t = text;
    if (t.length() > 0) text = t.substring(0, t.length() - 1);
  }

  /** The user types a key: Enter fires actionPerformed, backspace ('\b') deletes, any other character is appended; keyEvent fires for every key. */
  public void keyTyped(BKeyEvent event)
  {
    if (event.isConsumed() || !isEnabled() || !editable) return;
    char c = event.getKeyChar();
    if (c == '\n' || c == '\r')
    {
      fire(keyEvent, event, null);
      fire(actionPerformed, new BWidgetEvent(0, this), null);
      return;
    }
    if (c == '\b') backspace(); else text = text + c;
    fire(textModified, new BWidgetEvent(0, this), null);
    fire(keyEvent, event, null);
  }

  public String toString() { return "[" + text + "]"; }

  private volatile String text;
  private int visibleColumns;
  private volatile boolean editable;
  private boolean pasteEnabled = true;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTextField.class);
}
