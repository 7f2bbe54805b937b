/*
 * An empty final subclass of m01 that adds no state or behavior.
 */
package unnamed;

public final class DefaultStyleHolder extends m01 {
}
