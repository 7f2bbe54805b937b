// Replaces Compose's LinkAnnotation, inlined under another name: what a link in text points to.
package unnamed;

public abstract class ActionTarget {
}
