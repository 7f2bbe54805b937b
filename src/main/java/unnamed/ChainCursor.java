package unnamed;

public final class ChainCursor {

    /** Starting scope. */
    public final ChainEntry start;

    /** Current position; starts at the starting scope. */
    public ChainEntry current;

    /**
     * Both fields start at the given scope; only current can change later.
     */
    public ChainCursor(ChainEntry scope) {
        this.start = scope;
        this.current = scope;
    }
}
