/*
 * Contract for producing the value of an animation frame at a given progress fraction.
 */
package unnamed;

public interface AnimationValueProvider {
    Object evaluate(AnimationFrame animationFrame, float fraction);
}
