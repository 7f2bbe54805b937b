// Replaces a Compose modifier element that a node filter may drop, inlined under another name.
package unnamed;

public interface FilterableElement extends Element {
}
