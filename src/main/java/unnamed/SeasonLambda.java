/*
 * Keeps one set of arguments for two composables and replays the call on invoke: kind 0 goes to
 * SeasonTabs and every other kind to EpisodeList. Both get the same five values, the caller's
 * composer and the stored mask.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** The restart block of SeasonTabs (kind 0) and EpisodeList (kind 1): composes it again with the same arguments. */
public final class SeasonLambda implements SuspendFunction2 {
    public final List episodes;
    public final String selectedSeason;
    public final EpisodePrefetchState prefetchState;
    public final Map headers;
    public final ActionFunction2 onAction;
    public final int changed;
    public final int kind;

    public SeasonLambda(List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers, ActionFunction2 onAction, int changed, int kind) {
        this.episodes = episodes;
        this.selectedSeason = selectedSeason;
        this.prefetchState = prefetchState;
        this.headers = headers;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Any kind other than 0, not just 1, falls to EpisodeList.
        if (kind == 0) {
            // changed | 1 sets the lowest bit, so a stored 0 is passed as 1; the incoming second
            // argument is not read.
            EpisodeComposablesKt.SeasonTabs(episodes, selectedSeason, prefetchState, headers, onAction, (Composer) composer, changed | 1);
        } else {
            EpisodeComposablesKt.EpisodeList(episodes, selectedSeason, prefetchState, headers, onAction, (Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
