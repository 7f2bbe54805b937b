// Replaces an outside frame detail, inlined under another name: its draw commands and the paint state they use.
package unnamed;

public final class Detail {
    public final CommandList commands;
    public final Object payload;

    public Detail(CommandList commands, Object payload) {
        this.commands = commands;
        this.payload = payload;
    }

    public CommandList toCommands() {
        return commands;
    }
}
