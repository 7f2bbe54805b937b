/*
 * Runs each child command in array order against the same buffer, so later children see the edits
 * of earlier ones.
 */
package unnamed;

public final class CompositeDispatcher implements EditCommand {
    public final EditCommand[] children;

    public CompositeDispatcher(EditCommand[] children) {
        this.children = children;
    }

    @Override // unnamed.EditCommand
    public final void apply(EditBuffer inputBuffer) {
        EditCommand[] commands = this.children;
        int length = commands.length;
        int i = 0;
        // An empty children array leaves the buffer untouched, and an exception from one child
        // stops the rest from running.
        while (i < length) {
            commands[i].apply(inputBuffer);
            i++;
        }
    }
}
