package unnamed;

public final class StateHolder {
    public final ObjectList list;

    /** The container MediaEventTask's default kind writes into (another holder's field under this name). */
    public StateContainer owner;

    /**
     * Stores the given list reference itself; this constructor makes no copy.
     */
    public StateHolder(ObjectList list) {
        this.list = list;
    }
}
