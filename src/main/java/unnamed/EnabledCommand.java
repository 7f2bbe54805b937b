package unnamed;

/**
 * Ends a pressed ProgressSnapshot as a FlowEvent, adding no behavior.
 */
public final class EnabledCommand implements FlowEvent {
    public final ProgressSnapshot press;

    public EnabledCommand(ProgressSnapshot press) {
        this.press = press;
    }
}
