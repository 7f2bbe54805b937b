/*
 * Stores the arguments of one EpisodeThumbnail composition, so the thumbnail can be composed again
 * from a composer.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

/** EpisodeThumbnail's restart block (kind 0 after the image, kind 1 after the number alone): composes it again. */
public final class EpisodeBadgeLambda implements SuspendFunction2 {
    public final String thumbnail;
    public final Map headers;
    public final Integer episodeNumber;
    public final int changed;
    /**
     * Invoke does not read this; both kinds compose the thumbnail the same way.
     */
    public final int kind;

    public EpisodeBadgeLambda(String thumbnail, Map headers, Integer episodeNumber, int changed, int kind) {
        this.thumbnail = thumbnail;
        this.headers = headers;
        this.episodeNumber = episodeNumber;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The stored flags are passed with bit 0 set, without a separate flag-update call. The
        // force argument is not read.
        EpisodeComposablesKt.EpisodeThumbnail(thumbnail, headers, episodeNumber, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
