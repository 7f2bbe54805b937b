// Replaces Compose's Alignment.Horizontal under another name.
package unnamed;

public final class e70 {
}
