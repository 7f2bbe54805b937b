// Replaces Compose's Modifier.Element, inlined under another name.
package unnamed;

public interface Element {
}
