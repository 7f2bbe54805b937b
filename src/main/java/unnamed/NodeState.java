/*
 * Five lifecycle states; CheckPredicate case 15 tests for RESERVED.
 */
package unnamed;

public enum NodeState {
    PENDING,
    RESERVED,
    RUNNING,
    IDLE,
    STOPPED;
}
