/*
 * Stores the seven arguments of SeasonSection plus its changed mask. On invoke it calls
 * SeasonSection again with them, in the same order, with the caller's composer.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** SeasonSection's restart block: composes it again with the same arguments. */
public final class SeasonSectionLambda implements SuspendFunction2 {
    public final boolean loading;
    public final List episodes;
    public final String selectedSeason;
    public final EpisodePrefetchState prefetchState;
    public final Map headers;
    public final ActionFunction2 onAction;
    public final Task onRetry;
    /**
     * The changed mask of the composition that made this block; invoke sets its lowest bit, so 2
     * is passed as 3.
     */
    public final int changed;
    public final int kind;

    public SeasonSectionLambda(boolean loading, List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers,
            ActionFunction2 onAction, Task onRetry, int changed, int kind) {
        this.loading = loading;
        this.episodes = episodes;
        this.selectedSeason = selectedSeason;
        this.prefetchState = prefetchState;
        this.headers = headers;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The second argument of invoke is ignored; only the stored mask is used.
        EpisodeComposablesKt.SeasonSection(loading, episodes, selectedSeason, prefetchState, headers, onAction, onRetry, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
