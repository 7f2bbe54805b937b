/*
 * Lists three task states: idle, scheduled and succeeded.
 */
package unnamed;

public enum TaskState {
    IDLE,
    SCHEDULED,
    SUCCEEDED
}
