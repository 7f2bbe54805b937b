// Replaces Compose's FloatAnimationSpec: a float animation's value, velocity and duration at a play time.
package unnamed;

public interface FloatCurveSpec {
    float getPosition(long playTime, float start, float end, float velocity);

    float getVelocity(long playTime, float start, float end, float velocity);

    long getDuration(float start, float end, float velocity);
}
