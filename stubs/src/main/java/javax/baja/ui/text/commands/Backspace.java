/* Stand-in for Niagara's javax.baja.ui.text.commands.Backspace: deletes the character before a text field's caret; not Niagara's code. */
package javax.baja.ui.text.commands;

import javax.baja.ui.BTextField;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

public class Backspace extends Command
{
  public Backspace(BTextField editor)
  {
    super(editor, "Backspace");
    this.editor = editor;
  }

  public CommandArtifact doInvoke()
  {
    editor.backspace();
    return null;
  }

  private final BTextField editor;
}
