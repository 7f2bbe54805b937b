/*
 * Abstract base that adds no members to EasingFunction; subclasses supply all behaviour.
 */
package unnamed;

public abstract class EasingBase implements EasingFunction {
}
