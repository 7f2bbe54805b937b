// Replaces Compose's FiniteAnimationSpec: how an animation runs to its target; the animation engine that reads it is not here.
package unnamed;

public interface MotionSpec {
}
