// Replaces Compose's AnimationState under a renamed name: the state an animation ended in. No member of it is read yet.
package unnamed;

public class zl {
}
