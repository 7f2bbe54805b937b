/*
 * Holds the inputs for position-based skip handling (duration, whether playback is running,
 * whether a skip can be evaluated, the skip mode and episode settings) as one value object.
 */
package unnamed;

public final class PositionEffectSettings {
    public final long durationMs;
    public final boolean isPlaying;
    public final boolean canEvaluateSkip;
    public final SkipMode skipMode;
    public final EpisodeSettings episodeSettings;

    public PositionEffectSettings(long durationMs, boolean isPlaying, boolean canEvaluateSkip, SkipMode skipMode, EpisodeSettings episodeSettings) {
        // getClass makes a null skipMode or episodeSettings fail with NullPointerException before
        // any field is set.
        skipMode.getClass();
        episodeSettings.getClass();
        this.durationMs = durationMs;
        this.isPlaying = isPlaying;
        this.canEvaluateSkip = canEvaluateSkip;
        this.skipMode = skipMode;
        this.episodeSettings = episodeSettings;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PositionEffectSettings)) return false;
        PositionEffectSettings other = (PositionEffectSettings) o;
        if (this.durationMs != other.durationMs) return false;
        if (this.isPlaying != other.isPlaying) return false;
        if (this.canEvaluateSkip != other.canEvaluateSkip) return false;
        // skipMode is compared by reference, while episodeSettings goes through the ex2.f check.
        if (this.skipMode != other.skipMode) return false;
        if (!ex2.f(this.episodeSettings, other.episodeSettings)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in the order equals checks them, multiplying by 31 between
        // steps; the two booleans are mixed in through TypeIdentifier.mixHash.
        int hash = Long.hashCode(this.durationMs) * 31;
        hash = TypeIdentifier.mixHash(hash, 31, this.isPlaying);
        hash = TypeIdentifier.mixHash(hash, 31, this.canEvaluateSkip);
        hash = (this.skipMode.hashCode() + hash) * 31;
        return this.episodeSettings.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PositionEffectSettings(durationMs=" + this.durationMs + ", isPlaying=" + this.isPlaying + ", canEvaluateSkip=" + this.canEvaluateSkip + ", skipMode=" + this.skipMode + ", episodeSettings=" + this.episodeSettings + ")";
    }
}
