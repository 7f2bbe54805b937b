/*
 * Forwards each animator duration-scale change to the ScaledAnimator held as the JsonNameSet's
 * target by overwriting its durationScale with the new value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final JsonNameSet host;

    public DurationScaleListener(JsonNameSet jsonNameSet) {
        this.host = jsonNameSet;
    }

    @Override
    public final void onChanged(float scale) {
        ((ScaledAnimator) this.host.target).durationScale = scale;
    }
}
