// Replaces Compose's key-command runner, inlined under another name; a plain stand-in: the command leaves the text as it is.
package unnamed;

public final class ActionCommand {
    public final EditAction action;
    public final InputHandler handler;
    public final BooleanValue result;
    public final int kind;

    public ActionCommand(EditAction action, InputHandler handler, BooleanValue result, int kind) {
        this.action = action;
        this.handler = handler;
        this.result = result;
        this.kind = kind;
    }

    public void invoke(EditContext context) {
    }
}
