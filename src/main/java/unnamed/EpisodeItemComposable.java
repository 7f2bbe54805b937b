/*
 * Renders one row of an episode-source list for a given index. It takes a title and builds a
 * subtitle from the source's fields, then hands both, with a remembered selection callback, to
 * EpisodeRows.episodeRow. The ab2 argument carries both change tracking and remembered slots, so
 * the callback object is rebuilt only when the callback or the source changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class EpisodeItemComposable implements ea2 {
    public final List items;
    public final Localizer localizer;
    public final boolean showProvider;
    public final o92 onSelect;

    public EpisodeItemComposable(List list, Localizer localizer, boolean z, o92 callback) {
        this.items = list;
        this.localizer = localizer;
        this.showProvider = z;
        this.onSelect = callback;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        t53 itemScope = (t53) obj;
        int intValue = ((Number) obj2).intValue();
        ab2 ab = (ab2) obj3;
        int intValue3 = ((Number) obj4).intValue();
        int flags;
        // itemScope is checked through ab.g only when the caller left the bits under mask 6 clear:
        // 4 is added if it reports a change, 2 otherwise. Mask 48 does the same for the index,
        // with 32 or 16.
        if ((intValue3 & 6) == 0) {
            flags = (ab.g(itemScope) ? 4 : 2) | intValue3;
        } else {
            flags = intValue3;
        }
        if ((intValue3 & 48) == 0) {
            flags |= ab.e(intValue) ? 32 : 16;
        }
        // When ab.T returns false, no row is built and ab.W() is called instead.
        if (ab.T(flags & 1, (flags & 147) != 146)) {
            EpisodeSource episodeSource = (EpisodeSource) this.items.get(intValue);
            ab.c0(1912847800);
            String title = episodeSource.title;
            String category = episodeSource.category;
            // Subtitle parts, in order, are the provider when showProvider is set, a non-empty
            // category, the localized count when it is above zero, and the first four characters
            // of airDate when it has at least four. For example, showProvider false, category
            // "Drama", count 0 and airDate "2019-04" give ["Drama", "2019"].
            ArrayList arrayList = new ArrayList();
            if (this.showProvider) {
                arrayList.add(episodeSource.provider);
            }
            if (category.length() > 0) {
                arrayList.add(category);
            }
            Number num = episodeSource.episodeCount;
            String subtitle = null;
            if (num != null) {
                if (num.intValue() <= 0) {
                    num = null;
                }
                if (num != null) {
                    int count = num.intValue();
                    String template = this.localizer.text("danmakuEpisodesCount", "{n} 集");
                    Map singletonMap = Collections.singletonMap("n", String.valueOf(count));
                    singletonMap.getClass();
                    arrayList.add(Localizer.format(template, singletonMap));
                }
            }
            String airDate = episodeSource.airDate;
            if (airDate != null) {
                if (airDate.length() < 4) {
                    airDate = null;
                }
                if (airDate != null) {
                    arrayList.add(airDate.substring(0, 4));
                }
            }
            // An empty part list leaves subtitle null rather than passing an empty list to jm0.N0.
            if (arrayList.isEmpty()) {
                arrayList = null;
            }
            if (arrayList != null) {
                subtitle = jm0.N0(arrayList, " · ", null, null, null, 62);
            }
            o92 callback = this.onSelect;
            boolean changed = ab.g(callback) | ab.g(episodeSource);
            Object remembered = ab.Q();
            // The BoundCallback is recreated and stored with ab.n0 when either input changed or
            // the slot still equals kq0.a.
            if (changed || remembered == kq0.a) {
                remembered = new BoundCallback(callback, episodeSource, 1);
                ab.n0(remembered);
            }
            EpisodeRows.episodeRow(title, subtitle, (m92) remembered, ab, 0);
            ab.q(false);
        } else {
            ab.W();
        }
        return Unit.INSTANCE;
    }
}
