/*
 * Immutable value describing the seek-bar thumbnail preview: whether it is enabled and available,
 * an optional path, a loading flag, and two seek callbacks. Equality, hashing and toString cover
 * all six fields. Two states with the same flags and path therefore still compare unequal unless
 * their callbacks are equal.
 */
package unnamed;

public final class PlayerProgressThumbnailState {
    public final boolean enabled;
    public final boolean available;
    public final String path;
    public final boolean loading;
    public final ActionFunction2 onSeekPreview;
    public final Task onSeekEnd;

    public PlayerProgressThumbnailState(boolean enabled, boolean available, String path, boolean loading, ActionFunction2 onSeekPreview, Task onSeekEnd) {
        // Both callbacks are required, and a null one raises a NullPointerException through throw
        // null. Only path may be null.
        if (onSeekPreview == null) {
            throw null;
        }
        if (onSeekEnd == null) {
            throw null;
        }
        this.enabled = enabled;
        this.available = available;
        this.path = path;
        this.loading = loading;
        this.onSeekPreview = onSeekPreview;
        this.onSeekEnd = onSeekEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerProgressThumbnailState)) {
            return false;
        }
        PlayerProgressThumbnailState playerProgressThumbnailState = (PlayerProgressThumbnailState) obj;
        return this.enabled == playerProgressThumbnailState.enabled && this.available == playerProgressThumbnailState.available && CertUtil.areEqual(this.path, playerProgressThumbnailState.path) && this.loading == playerProgressThumbnailState.loading && CertUtil.areEqual(this.onSeekPreview, playerProgressThumbnailState.onSeekPreview) && CertUtil.areEqual(this.onSeekEnd, playerProgressThumbnailState.onSeekEnd);
    }

    @Override
    public final int hashCode() {
        // Chains the fields with the multiply-by-31 pattern in the same order that equals compares
        // them. A null path contributes 0, which matches the null-tolerant comparison in equals,
        // so equal states hash alike.
        int hashCode = HashUtil.mixBoolean(Boolean.hashCode(this.enabled) * 31, 31, this.available);
        String path = this.path;
        int hashCode2 = HashUtil.mixBoolean((hashCode + (path == null ? 0 : path.hashCode())) * 31, 31, this.loading);
        int hashCode3 = (this.onSeekPreview.hashCode() + hashCode2) * 31;
        return this.onSeekEnd.hashCode() + hashCode3;
    }

    @Override
    public final String toString() {
        return "PlayerProgressThumbnailState(enabled=" + this.enabled + ", available=" + this.available + ", path=" + this.path + ", loading=" + this.loading + ", onSeekPreview=" + this.onSeekPreview + ", onSeekEnd=" + this.onSeekEnd + ")";
    }
}
