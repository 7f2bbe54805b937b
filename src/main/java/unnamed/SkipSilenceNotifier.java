package unnamed;

public final class SkipSilenceNotifier implements b83 {
    public final boolean enabled;

    public SkipSilenceNotifier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void a(Object obj) {
        boolean enabled = this.enabled;
        // The flag is fixed at construction, so every listener gets the same value.
        ve4 listener = (ve4) obj;

        listener.onSkipSilenceEnabledChanged(enabled);
    }
}
