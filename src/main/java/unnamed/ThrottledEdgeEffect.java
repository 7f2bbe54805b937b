/*
 * An EdgeEffect that stores the display density as scale and sets pendingDistance back to zero on
 * every pull, release and absorb before handing the event to the platform implementation.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ThrottledEdgeEffect extends EdgeEffect {
    public final float scale;
    /**
     * Reset to zero by every overridden method; nothing in this class raises it.
     */
    public float pendingDistance;

    public ThrottledEdgeEffect(Context context) {
        super(context);
        this.scale = context.getResources().getDisplayMetrics().density * 1.0F;
    }

    @Override
    public void onAbsorb(int velocity) {
        pendingDistance = 0f;
        super.onAbsorb(velocity);
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        pendingDistance = 0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onRelease() {
        pendingDistance = 0f;
        super.onRelease();
    }

    @Override
    public void onPull(float deltaDistance) {
        pendingDistance = 0f;
        super.onPull(deltaDistance);
    }
}
