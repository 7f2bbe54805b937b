// Replaces media3's PlaylistTimeline, inlined under another name: a timeline made of one child per playlist entry.
package unnamed;

import androidx.media3.common.Timeline;

public abstract class CompositeTimeline extends Timeline {
    public Timeline[] timelines;
}
