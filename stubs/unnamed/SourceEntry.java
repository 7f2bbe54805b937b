// Replaces media3's ExoPlayerImpl.MediaSourceHolderSnapshot, inlined under another name: one playlist entry and its timeline.
package unnamed;

import androidx.media3.common.Timeline;

public final class SourceEntry {
    public Timeline timeline;
}
