// Replaces Compose's focus owner, inlined under another name: the root node of a focus search.
package unnamed;

public final class FocusTarget {
    public final FocusNode root;

    public FocusTarget(FocusNode root) {
        this.root = root;
    }
}
