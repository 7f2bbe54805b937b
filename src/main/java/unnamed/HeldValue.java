package unnamed;

/**
 * The value a ValueHolder keeps; its holders only store it.
 */
public final class HeldValue {
}
