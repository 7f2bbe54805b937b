/*
 * Immutable snapshot of player UI state made of playback, error, overlay and subtitle-load fields.
 * copy builds a modified snapshot in which a set bit in mask keeps the old field and a clear bit
 * takes the passed argument. equals, hashCode and toString cover all thirteen fields, so a new
 * field must be added to the constructor, to copy's mask and to all three methods together.
 */
package unnamed;

public final class PlayerUiSnapshot {
    public final String subtitleLoadErrorMessage;
    public final boolean isPlaying;
    public final boolean hasError;
    public final boolean isBuffering;
    public final String errorMessage;
    public final TrackInfo mediaInfo;
    public final ErrorKind errorKind;
    public final boolean isCompleted;
    public final long durationMs;
    public final boolean hasRenderedFirstFrame;
    public final boolean assOverlayVisible;
    /**
     * assOverlayGeneration and subtitleLoadErrorToken are compared in equals, so bumping either
     * one makes two snapshots differ even when every other field matches.
     */
    public final long assOverlayGeneration;
    public final long subtitleLoadErrorToken;

    /**
     * Parameter order, not field declaration order, defines the positions copy uses for its mask
     * bits.
     */
    public PlayerUiSnapshot(boolean isPlaying, boolean isBuffering, boolean hasRenderedFirstFrame, long durationMs, boolean hasError, String errorMessage, ErrorKind errorKind, boolean isCompleted, TrackInfo mediaInfo, boolean assOverlayVisible, long assOverlayGeneration, String subtitleLoadErrorMessage, long subtitleLoadErrorToken) {
        this.isPlaying = isPlaying;
        this.isBuffering = isBuffering;
        this.hasRenderedFirstFrame = hasRenderedFirstFrame;
        this.durationMs = durationMs;
        this.hasError = hasError;
        this.errorMessage = errorMessage;
        this.errorKind = errorKind;
        this.isCompleted = isCompleted;
        this.mediaInfo = mediaInfo;
        this.assOverlayVisible = assOverlayVisible;
        this.assOverlayGeneration = assOverlayGeneration;
        this.subtitleLoadErrorMessage = subtitleLoadErrorMessage;
        this.subtitleLoadErrorToken = subtitleLoadErrorToken;
    }

    /**
     * Mask bit 2^n refers to constructor parameter n, from 1 for isPlaying up to 4096 for
     * subtitleLoadErrorToken. E.g. mask 8190 keeps every field of snapshot but takes isPlaying
     * from the argument, while 8191 reproduces snapshot unchanged.
     */
    public static PlayerUiSnapshot copy(PlayerUiSnapshot snapshot, boolean isPlaying, boolean isBuffering, boolean hasRenderedFirstFrame, long durationMs, boolean hasError, String errorMessage, ErrorKind errorKind, boolean isCompleted, TrackInfo mediaInfo, boolean assOverlayVisible, long assOverlayGeneration, String subtitleLoadErrorMessage, long subtitleLoadErrorToken, int mask) {
        boolean isPlaying1 = (mask & 1) != 0 ? snapshot.isPlaying : isPlaying;
        boolean isBuffering1 = (mask & 2) != 0 ? snapshot.isBuffering : isBuffering;
        boolean hasRenderedFirstFrame1 = (mask & 4) != 0 ? snapshot.hasRenderedFirstFrame : hasRenderedFirstFrame;
        long durationMs1 = (mask & 8) != 0 ? snapshot.durationMs : durationMs;
        boolean hasError1 = (mask & 16) != 0 ? snapshot.hasError : hasError;
        String errorMessage1 = (mask & 32) != 0 ? snapshot.errorMessage : errorMessage;
        ErrorKind errorKind1 = (mask & 64) != 0 ? snapshot.errorKind : errorKind;
        boolean isCompleted1 = (mask & 128) != 0 ? snapshot.isCompleted : isCompleted;
        TrackInfo mediaInfo1 = (mask & 256) != 0 ? snapshot.mediaInfo : mediaInfo;
        boolean assOverlayVisible1 = (mask & 512) != 0 ? snapshot.assOverlayVisible : assOverlayVisible;
        long assOverlayGeneration1 = (mask & 1024) != 0 ? snapshot.assOverlayGeneration : assOverlayGeneration;
        String subtitleLoadErrorMessage1 = (mask & 2048) != 0 ? snapshot.subtitleLoadErrorMessage : subtitleLoadErrorMessage;
        long subtitleLoadErrorToken1 = (mask & 4096) != 0 ? snapshot.subtitleLoadErrorToken : subtitleLoadErrorToken;
        return new PlayerUiSnapshot(isPlaying1, isBuffering1, hasRenderedFirstFrame1, durationMs1, hasError1, errorMessage1, errorKind1, isCompleted1, mediaInfo1, assOverlayVisible1, assOverlayGeneration1, subtitleLoadErrorMessage1, subtitleLoadErrorToken1);
    }

    @Override
    public boolean equals(Object other) {
        // Nullable fields go through CertUtil.areEqual, errorKind uses reference comparison, and
        // the long fields compare exactly.
        if (this == other) return true;
        if (!(other instanceof PlayerUiSnapshot)) return false;
        PlayerUiSnapshot b = (PlayerUiSnapshot) other;
        if (this.isPlaying != b.isPlaying) return false;
        if (this.isBuffering != b.isBuffering) return false;
        if (this.hasRenderedFirstFrame != b.hasRenderedFirstFrame) return false;
        if (this.durationMs != b.durationMs) return false;
        if (this.hasError != b.hasError) return false;
        if (!CertUtil.areEqual(this.errorMessage, b.errorMessage)) return false;
        if (this.errorKind != b.errorKind) return false;
        if (this.isCompleted != b.isCompleted) return false;
        if (!CertUtil.areEqual(this.mediaInfo, b.mediaInfo)) return false;
        if (this.assOverlayVisible != b.assOverlayVisible) return false;
        if (this.assOverlayGeneration != b.assOverlayGeneration) return false;
        if (!CertUtil.areEqual(this.subtitleLoadErrorMessage, b.subtitleLoadErrorMessage)) return false;
        return this.subtitleLoadErrorToken == b.subtitleLoadErrorToken;
    }

    @Override
    public int hashCode() {
        // Folds every field compared in equals with multiplier 31, using 0 for null references, so
        // equal snapshots hash equally.
        int result = Boolean.hashCode(this.isPlaying);
        result = result * 31 + Boolean.hashCode(this.isBuffering);
        result = result * 31 + Boolean.hashCode(this.hasRenderedFirstFrame);
        result = result * 31 + Long.hashCode(this.durationMs);
        result = result * 31 + Boolean.hashCode(this.hasError);
        String errorMessage = this.errorMessage;
        result = result * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
        ErrorKind errorKind = this.errorKind;
        result = result * 31 + (errorKind == null ? 0 : errorKind.hashCode());
        result = result * 31 + Boolean.hashCode(this.isCompleted);
        TrackInfo mediaInfo = this.mediaInfo;
        result = result * 31 + (mediaInfo == null ? 0 : mediaInfo.hashCode());
        result = result * 31 + Boolean.hashCode(this.assOverlayVisible);
        result = result * 31 + Long.hashCode(this.assOverlayGeneration);
        String subtitleLoadErrorMessage = this.subtitleLoadErrorMessage;
        result = result * 31 + (subtitleLoadErrorMessage == null ? 0 : subtitleLoadErrorMessage.hashCode());
        result = result * 31 + Long.hashCode(this.subtitleLoadErrorToken);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order; null references print as null through string
        // concatenation.
        return "PlayerUiSnapshot(isPlaying=" + this.isPlaying + ", isBuffering=" + this.isBuffering + ", hasRenderedFirstFrame=" + this.hasRenderedFirstFrame + ", durationMs=" + this.durationMs + ", hasError=" + this.hasError + ", errorMessage=" + this.errorMessage + ", errorKind=" + this.errorKind + ", isCompleted=" + this.isCompleted + ", mediaInfo=" + this.mediaInfo + ", assOverlayVisible=" + this.assOverlayVisible + ", assOverlayGeneration=" + this.assOverlayGeneration + ", subtitleLoadErrorMessage=" + this.subtitleLoadErrorMessage + ", subtitleLoadErrorToken=" + this.subtitleLoadErrorToken + ")";
    }
}
