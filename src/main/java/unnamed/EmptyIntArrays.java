package unnamed;

/**
 * Holds a shared empty int array.
 */
public abstract class EmptyIntArrays {
    public static final int[] EMPTY_INTS;

    static {
        // An IntStore is constructed only for its construction side effects; the instance is
        // discarded.
        new androidx.collection.MutableIntList(0);
        EMPTY_INTS = new int[0];
    }
}
