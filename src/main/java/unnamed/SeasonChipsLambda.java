/*
 * Holds the arguments SeasonChips was last composed with and calls it again with them when
 * invoked; the composer comes from the caller, and the second argument is ignored.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/** SeasonChips' restart block: composes the chips again with the same arguments. */
public final class SeasonChipsLambda implements SuspendFunction2 {
    public final List seasons;
    public final String selectedSeason;
    public final ActionFunction2 onSeasonSelected;
    public final int changed;
    public final int kind;

    public SeasonChipsLambda(List seasons, String selectedSeason, ActionFunction2 onSeasonSelected, int changed, int kind) {
        this.seasons = seasons;
        this.selectedSeason = selectedSeason;
        this.onSeasonSelected = onSeasonSelected;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The stored mask gets its lowest bit set before it is passed on, so 4 becomes 5.
        EpisodeComposablesKt.SeasonChips(seasons, selectedSeason, onSeasonSelected, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
