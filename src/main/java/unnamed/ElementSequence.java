package unnamed;

/**
 * Raw Iterable with no members of its own; elements are untyped.
 */
public interface ElementSequence extends Iterable {
}
