/*
 * Names five states of a write, from IDLE to FAILED.
 */
package unnamed;

public enum WriteState {
    IDLE,
    WRITING,
    PENDING,
    COMPLETING,
    FAILED
}
