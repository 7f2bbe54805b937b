// Replaces Compose's window-insets type with its rulers, inlined under another name: the keys its current and maximum insets are recorded under.
package unnamed;

public final class SideInsets implements InsetsSide {
    public final Object insetsKey;
    public final Object maxInsetsKey;

    public SideInsets(Object insetsKey, Object maxInsetsKey) {
        this.insetsKey = insetsKey;
        this.maxInsetsKey = maxInsetsKey;
    }
}
