// Replaces Compose's SemanticsActions: the keys of the semantics actions the app reads.
package unnamed;

public final class SemanticsActions {
    public static final SemanticsKey SCROLL_BY = new SemanticsKey("ScrollBy");
}
