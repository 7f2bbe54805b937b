/*
 * Two modes whose ordinals follow declaration order: Restart is 0 and Reverse is 1.
 */
package unnamed;

public enum RestartReverseMode {
    Restart,
    Reverse
}
