// Replaces Compose's dead-key combiner state, inlined under another name: the accent waiting for the next key.
package unnamed;

public final class DeadKeyState {
    public Integer pendingDeadChar;
}
