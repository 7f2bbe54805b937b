// Replaces Compose's insets ruler, inlined under another name.
package unnamed;

public final class InsetsRule {
}
