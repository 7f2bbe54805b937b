package unnamed;

/**
 * Wraps one HolderContent that is set at construction and never changes.
 */
public final class Holder {

    public final HolderContent value;

    public Holder(HolderContent value) {
        this.value = value;
    }

}
