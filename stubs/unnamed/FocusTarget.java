// Replaces Compose's focus owner, inlined under another name: the root node of a focus search and the node that holds focus.
package unnamed;

public final class FocusTarget {
    public final FocusNode root;
    public FocusNode activeTarget;

    public FocusTarget(FocusNode root) {
        this.root = root;
    }

    public FocusNode getActiveTarget() {
        return activeTarget;
    }

    public void clearActive() {
        activeTarget = null;
    }
}
