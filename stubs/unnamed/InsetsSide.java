// Replaces Compose's window-insets type (one kind of system inset), inlined under another name.
package unnamed;

public interface InsetsSide {
}
