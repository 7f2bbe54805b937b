package unnamed;

/**
 * Raw Iterable that is also read by index; elements are untyped.
 */
public interface ElementSequence extends Iterable {
    int size();

    Object get(int index);
}
