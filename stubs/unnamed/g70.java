// Replaces Compose's Alignment under another name.
package unnamed;

public final class g70 {
}
