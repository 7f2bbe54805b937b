// Replaces Compose's KeyframesSpec.KeyframesSpecConfig, inlined under another name: a keyframes animation's length and its value at given times, each with the easing that leads out of it (null for linear).
package unnamed;

import java.util.LinkedHashMap;

public final class SpeedMapper {
    public int durationMillis = 300;
    public final LinkedHashMap<Integer, Keyframe> keyframes = new LinkedHashMap<>();

    public Keyframe keyframe(float value, int timeMillis) {
        Keyframe keyframe = new Keyframe(value);
        keyframes.put(timeMillis, keyframe);
        return keyframe;
    }

    public static final class Keyframe {
        public final float value;
        public SpeedCurve easing;

        public Keyframe(float value) {
            this.value = value;
        }
    }
}
