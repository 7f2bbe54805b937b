/*
 * Captures one EpisodeItem tile's episode, selection, prefetch state, image headers and click
 * task, so the tile can be composed again with the same values.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

/** EpisodeItem's restart block: composes the tile again with the same arguments. */
public final class EpisodeItemLambda implements SuspendFunction2 {
    public final Episode episode;
    public final boolean isSelected;
    public final PrefetchState prefetchState;
    public final Map headers;
    public final Task onClick;
    public final int changed;
    /**
     * Invoke does not read this field.
     */
    public final int kind;

    public EpisodeItemLambda(Episode episode, boolean isSelected, PrefetchState prefetchState, Map headers, Task onClick, int changed, int kind) {
        this.episode = episode;
        this.isSelected = isSelected;
        this.prefetchState = prefetchState;
        this.headers = headers;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force parameter is ignored. The stored flags, with bit 0 set, are passed straight to
        // EpisodeItem along with the captured arguments.
        EpisodeComposablesKt.EpisodeItem(episode, isSelected, prefetchState, headers, onClick, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
