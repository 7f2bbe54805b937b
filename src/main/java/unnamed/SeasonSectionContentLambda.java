/*
 * Renders the section's body by calling SeasonTabs with the episodes, selected season, prefetch
 * state, headers and onAction it was built with. The scope and changed arguments of invoke are not
 * read.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** The episode section's content while it shows: the seasons and their episodes (SeasonTabs). */
public final class SeasonSectionContentLambda implements ContentRenderer {
    public final Task onRetry;
    public final boolean loading;
    public final List episodes;
    public final String selectedSeason;
    public final EpisodePrefetchState prefetchState;
    public final Map headers;
    public final ActionFunction2 onAction;
    public final int kind;

    public SeasonSectionContentLambda(Task onRetry, boolean loading, List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers,
            ActionFunction2 onAction, int kind) {
        this.onRetry = onRetry;
        this.loading = loading;
        this.episodes = episodes;
        this.selectedSeason = selectedSeason;
        this.prefetchState = prefetchState;
        this.headers = headers;
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The mask is fixed at 0 rather than taken from the third argument.
        EpisodeComposablesKt.SeasonTabs(episodes, selectedSeason, prefetchState, headers, onAction, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
