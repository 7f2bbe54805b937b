// Replaces a Compose DisposableEffect result, inlined under another name: disposing kind 2 clears the activity's pending hide task.
package unnamed;

public final class Launcher2 {
    public final Object target;
    public final int kind;

    public Launcher2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void dispose() {
        ((BasePlayerActivity) target).pendingHide = null;
    }
}
