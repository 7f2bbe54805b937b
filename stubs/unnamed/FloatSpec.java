// Replaces Compose's VectorizedAnimationSpec over one float, inlined under another name: where a value heading for zero is after a play time.
package unnamed;

public interface FloatSpec {
    float valueAt(long playTimeNanos, float start);

    long durationNanos(float start);
}
