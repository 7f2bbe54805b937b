// Replaces Compose's Easing: maps an animation's elapsed fraction to its progress fraction.
package unnamed;

public interface EasingFunction {
    float transform(float fraction);
}
