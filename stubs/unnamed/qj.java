// Replaces Compose's Arrangement.SpaceBetween under another name.
package unnamed;

public final class qj extends gq {
}
