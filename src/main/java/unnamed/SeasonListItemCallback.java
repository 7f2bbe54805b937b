package unnamed;

import java.util.List;

import kotlin.Unit;

/** The episode row's effect: it scrolls to the current episode (selectedSeason holds its id) when the list or the episode changes. */
public final class SeasonListItemCallback implements SuspendFunction2 {
    public final List episodes;
    public final ListState listState;
    public final String selectedSeason;
    public final Object continuation;
    public final int kind;

    public SeasonListItemCallback(List episodes, ListState listState, String selectedSeason, Object continuation, int kind) {
        this.episodes = episodes;
        this.listState = listState;
        this.selectedSeason = selectedSeason;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (int i = 0; i < episodes.size(); i++) {
            if (((Episode) episodes.get(i)).id.equals(selectedSeason)) {
                listState.firstVisibleItemIndex = i;
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
