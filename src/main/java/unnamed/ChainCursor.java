package unnamed;

public final class ChainCursor {

    /** Starting scope. */
    public final Scope start;

    /** Current position; starts at the starting scope. */
    public Scope current;

    /**
     * Both fields start at the given scope; only current can change later.
     */
    public ChainCursor(Scope scope) {
        this.start = scope;
        this.current = scope;
    }
}
