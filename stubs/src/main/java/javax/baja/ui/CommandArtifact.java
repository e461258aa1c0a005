/* Stand-in for Niagara's javax.baja.ui.CommandArtifact: what a command's invocation leaves behind; not Niagara's code. */
package javax.baja.ui;

public interface CommandArtifact
{
}
