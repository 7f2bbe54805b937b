// Replaces Compose's animation State: the value an animation has reached.
package unnamed;

public interface AnimatedState {
    Object getValue();
}
