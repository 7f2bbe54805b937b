// Replaces Compose's Outline, inlined under another name: a shape's outline at a size.
package unnamed;

public abstract class Outline {
}
