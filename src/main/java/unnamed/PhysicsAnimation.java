/*
 * State of a physics-driven animation of one float property on a target: spring model, value
 * bounds, velocity, and start and update listeners. The constructor derives the smallest visible
 * change from which property is animated, and setPropertyValue writes to the target and then
 * notifies the update listeners.
 */
package unnamed;

import java.util.ArrayList;

public final class PhysicsAnimation {

    public static final ViewPropertyAccessor SCALE_X_PROPERTY = new ViewPropertyAccessor(1);

    public static final ViewPropertyAccessor SCALE_Y_PROPERTY = new ViewPropertyAccessor(2);

    public static final ViewPropertyAccessor ROTATION_PROPERTY = new ViewPropertyAccessor(3);

    public static final ViewPropertyAccessor ROTATION_X_PROPERTY = new ViewPropertyAccessor(4);

    public static final ViewPropertyAccessor ROTATION_Y_PROPERTY = new ViewPropertyAccessor(5);

    public static final ViewPropertyAccessor ALPHA_PROPERTY = new ViewPropertyAccessor(0);

    public SpringModel springForce;

    public final FloatPropertyAccessor property;

    public final AnimationTarget target;


    public boolean started = false;

    public float finalPosition;
    public final float maxValue = Float.MAX_VALUE;

    /**
     * -3.4028235E38f equals -Float.MAX_VALUE, so the two bounds span the whole float range.
     */
    public final float minValue = -3.4028235E38f;

    public long lastUpdateTime = 0;
    public final float minVisibleChange;

    public boolean initialized;
    public final ArrayList startListeners = new ArrayList();
    public final ArrayList updateListeners = new ArrayList();
    public float velocity = 0.0f;
    public float value = Float.MAX_VALUE;
    public boolean ended = false;

    public PhysicsAnimation(AnimationTarget target, FloatPropertyAccessor property) {
        this.springForce = null;
        this.finalPosition = Float.MAX_VALUE;
        this.initialized = false;
        this.target = target;
        this.property = property;
        // Smallest change of the property that is still visible on screen.
        if (property != ROTATION_PROPERTY && property != ROTATION_X_PROPERTY && property != ROTATION_Y_PROPERTY) {
            if (property == ALPHA_PROPERTY) {
                this.minVisibleChange = 0.00390625f;
            } else if (property == SCALE_X_PROPERTY || property == SCALE_Y_PROPERTY) {
                this.minVisibleChange = 0.002f;
            } else {
                this.minVisibleChange = 1.0f;
            }
        } else {
            // All three rotation properties share 0.1, and any property outside the listed ones
            // gets 1.0.
            this.minVisibleChange = 0.1f;
        }
    }

    public final void setPropertyValue(float newValue) {
        this.property.setValue(this.target, newValue);
        // Listeners receive the value and velocity fields, not the newValue argument just written.
        for (int i = 0; i < updateListeners.size(); i++) {
            // Null slots are skipped here and dropped in the loop below, only after every live
            // listener has run.
            if (updateListeners.get(i) != null) {
                UpdateListener listener = (UpdateListener) updateListeners.get(i);
                listener.onAnimationUpdate(this, this.value, this.velocity);
            }
        }
        // Walking backwards keeps the unchecked indices valid while null entries are removed.
        for (int i2 = this.updateListeners.size() - 1; i2 >= 0; i2--) {
            if (this.updateListeners.get(i2) == null) {
                this.updateListeners.remove(i2);
            }
        }
    }
}
