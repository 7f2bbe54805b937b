// Replaces Compose's DrawStyle, inlined under another name: fill or stroke.
package unnamed;

public abstract class DrawStyle {
}
