// Replaces the Compose traversal key that finds a SeekTarget ancestor, inlined under another name.
package unnamed;

public final class SeekTargetFinder {
    public static final SeekTargetFinder DEFAULT = new SeekTargetFinder();
}
