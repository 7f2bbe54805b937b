/*
 * EdgeEffect that records the display density at construction and keeps an invalidateEffectDir
 * value, which is reset to 0 before each absorb, release and pull is handed to the platform
 * behavior.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScrollEdgeEffect extends EdgeEffect {
    public float invalidateEffectDir;

    public final float density;

    public ScrollEdgeEffect(Context context) {
        super(context);
        // The density is read once here, so later changes to the display density are not
        // reflected.
        this.density = context.getResources().getDisplayMetrics().density * 1.0f;
    }

    public void onAbsorb(int velocity) {
        this.invalidateEffectDir = 0.0F;
        super.onAbsorb(velocity);
    }

    public void onRelease() {
        this.invalidateEffectDir = 0.0F;
        super.onRelease();
    }

    public void onPull(float deltaDistance) {
        this.invalidateEffectDir = 0.0F;
        super.onPull(deltaDistance);
    }

    public void onPull(float deltaDistance, float displacement) {
        this.invalidateEffectDir = 0.0F;
        super.onPull(deltaDistance, displacement);
    }
}
