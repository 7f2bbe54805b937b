// Replaces Compose's Alignment.Vertical under another name.
package unnamed;

public final class f70 {
}
