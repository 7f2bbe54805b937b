/*
 * Lays each season out as a reusable node inside its own replace group keyed by the hash of the
 * season's name. The name is also what the click hands to onSeasonSelected and what is matched
 * against selectedSeason to pick the accent colour over dim white; the row is rebuilt from the
 * list on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** The season chips: one a season group, labelled by its number (or its id when it has none); a tap selects that season. */
public final class SeasonChipsCallback implements ActionFunction2 {
    public final List seasons;
    public final String selectedSeason;
    public final StringResources strings;
    public final ActionFunction2 onSeasonSelected;
    public final int kind;

    public SeasonChipsCallback(List seasons, String selectedSeason, StringResources strings, ActionFunction2 onSeasonSelected, int kind) {
        this.seasons = seasons;
        this.selectedSeason = selectedSeason;
        this.strings = strings;
        this.onSeasonSelected = onSeasonSelected;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        Composer composer = ((LazyRowScope) scope).composer;
        for (SeasonGroup season : (List<SeasonGroup>) seasons) {
            composer.startReplaceGroup(season.name.hashCode());
            // With seasonNumber 2, the "{num}" slot of the template read under seasonNumber
            // receives "2"; a null number shows the raw name instead.
            String label = season.seasonNumber == null ? season.name
                    : StringResources.format(strings.getString("seasonNumber", "\u7b2c {num} \u5b63"), Collections.singletonMap("num", String.valueOf(season.seasonNumber)));
            boolean selected = CertUtil.equalSafe(season.name, selectedSeason);
            composer.startReusableNode();
            composer.createNode(ComposerEvents.NODE_FACTORY);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, ClickModifiers.clickable(Arrangement.INSTANCE, true, null, () -> onSeasonSelected.invoke(season.name), 0));
            TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    TextStyle.create(PlayerStyles.textStyleLabel, selected ? PlayerStyles.colorAccent : PlayerStyles.colorDimWhite, 0L, null, null, 0L, 0L, null, 16777214),
                    composer, 0, 0, 0);
            // Closes the reusable node first and the replace group second, the reverse of the
            // order they were opened in, so each chip's groups nest.
            composer.endGroup(true);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
