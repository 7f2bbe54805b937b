// Replaces Compose's selection semantics keys, inlined under another name.
package unnamed;

public final class SelectionKeys {
    public static final SemanticsKey HANDLE = new SemanticsKey("SelectionHandleInfo");
}
