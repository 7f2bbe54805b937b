// Replaces Compose's Arrangement.Vertical under another name.
package unnamed;

public final class hq {
}
