// Replaces an outside frame observer, inlined under another name: the callback handed each frame's commands and paint state.
package unnamed;

public final class CommandObserver {
    public SuspendFunction2 callback;
}
