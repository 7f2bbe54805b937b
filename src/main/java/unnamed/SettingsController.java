/*
 * Builder that sets seven boolean flags on a FeatureFlags message held in its instance field.
 */
package unnamed;

public final class SettingsController extends MessageBuilderBase {
    public SettingsController(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

    public final void setFlagOne(boolean value) {
        // Each setter first calls ensureMutable and only then writes, so the order holds for every
        // flag; if instance is not a FeatureFlags, the cast throws ClassCastException.
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagOne(value);
    }

    public final void setFlagTwo(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagTwo(value);
    }

    public final void setFlagThree(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagThree(value);
    }

    public final void setFlagFour(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagFour(value);
    }

    public final void setFlagFive(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagFive(value);
    }

    public final void setFlagSix(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagSix(value);
    }

    public final void setFlagSeven(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.instance).setFlagSeven(value);
    }
}
