// Replaces Compose's AnimationEndReason under a renamed name: why an animation ended.
package unnamed;

public enum tl {
    BoundReached,
    Finished
}
