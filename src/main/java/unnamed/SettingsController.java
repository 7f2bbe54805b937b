package unnamed;

/**
 * Every setter calls ensureMutable before writing. Each one casts the message to FeatureFlags, so
 * it fails if the message has another type.
 */
public final class SettingsController extends MessageBuilderBase {
    public SettingsController(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

    public final void setFlagOne(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagOne(value);
    }

    public final void setFlagTwo(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagTwo(value);
    }

    public final void setFlagThree(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagThree(value);
    }

    public final void setFlagFour(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagFour(value);
    }

    public final void setFlagFive(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagFive(value);
    }

    public final void setFlagSix(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagSix(value);
    }

    public final void setFlagSeven(boolean value) {
        ensureMutable();
        ((FeatureFlags) this.message).setFlagSeven(value);
    }
}
