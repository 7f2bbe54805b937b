package unnamed;

public final class StateHolder {
    public final ObjectList list;

    /**
     * Stores the given list reference itself; this constructor makes no copy.
     */
    public StateHolder(ObjectList list) {
        this.list = list;
    }
}
