/*
 * Emits one EpisodeItem per episode in list order, each in a replace group keyed by the hash of
 * its id. An item is selected when its id equals selectedSeason, and it gets the prefetch phase
 * only when prefetchState names that same episode.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** The episode row's items: one EpisodeItem an episode, the current one (selectedSeason holds its id) selected; a tap hands the episode to onAction. */
public final class SeasonListPageCallback implements ActionFunction2 {
    public final List episodes;
    public final String selectedSeason;
    public final EpisodePrefetchState prefetchState;
    public final Map headers;
    public final ActionFunction2 onAction;
    public final int kind;

    public SeasonListPageCallback(List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers, ActionFunction2 onAction, int kind) {
        this.episodes = episodes;
        this.selectedSeason = selectedSeason;
        this.prefetchState = prefetchState;
        this.headers = headers;
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        Composer composer = ((LazyRowScope) scope).composer;
        for (Episode episode : (List<Episode>) episodes) {
            composer.startReplaceGroup(episode.id.hashCode());
            // A null prefetchState gives every item a null phase; with episodeId "e2", only the
            // item of e2 gets the phase.
            PrefetchState phase = prefetchState != null && prefetchState.episodeId.equals(episode.id) ? prefetchState.phase : null;
            // The click lambda captures the whole Episode for onAction, not just its id; the mask
            // passed is 0.
            EpisodeComposablesKt.EpisodeItem(episode, episode.id.equals(selectedSeason), phase, headers, () -> onAction.invoke(episode), composer, 0);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
