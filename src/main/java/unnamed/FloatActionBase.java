package unnamed;

/**
 * Animation base whose per-frame update hands the float value straight to the subclass's
 * applyFloat.
 */
public abstract class FloatActionBase extends AnimationBase {
    public FloatActionBase() {
        super(0L, null, 3, null);
    }

    @Override // unnamed.AnimationBase
    public final void onUpdate(float f) {
        applyFloat(f);
    }

    public abstract void applyFloat(float f);
}
