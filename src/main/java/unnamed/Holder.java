package unnamed;

/**
 * Wraps one value that is set at construction and never changes.
 */
public final class Holder {

    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }

}
