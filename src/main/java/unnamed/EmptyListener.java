/*
 * Implements Callbacks with no members, relying entirely on inherited defaults.
 */
package unnamed;

public final class EmptyListener implements Callbacks {
}
