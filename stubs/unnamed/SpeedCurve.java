// Replaces Compose's Easing, inlined under another name: maps an animation's fraction of time to its fraction of progress; DEFAULT is Compose's FastOutSlowInEasing curve.
package unnamed;

import android.view.animation.PathInterpolator;

public interface SpeedCurve {
    SpeedCurve DEFAULT = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f)::getInterpolation;

    float transform(float fraction);
}
