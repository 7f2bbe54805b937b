/*
 * Four load states; ordinals run from 0 (RESOLVING) to 3 (FAILED).
 */
package unnamed;

public enum LoadState {
    RESOLVING,
    WARMING,
    COMPLETED,
    FAILED
}
