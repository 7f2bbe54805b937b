// Replaces a Compose entry that ProgressHolder keeps per running source, inlined under another name.
package unnamed;

public final class ProgressSnapshot {
}
