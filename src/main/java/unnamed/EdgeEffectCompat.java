/*
 * Wraps EdgeEffect calls so that any Throwable from the newer API falls back to an older call or a
 * neutral value.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Helper for {@link android.widget.EdgeEffect} methods that may be missing on the running platform.
 */
public abstract class EdgeEffectCompat {

    /**
     * If the two-argument constructor throws, the context-only constructor is used instead and
     * attrs is dropped.
     */
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable t) {
            // Reports zero distance when getDistance throws.
            return 0;
        }
    }

    public static float onPullDistanceCompat(
            EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            // On failure the pull is still applied through onPull, but 0 is returned as the
            // distance.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0f;
        }
    }
}
