/*
 * Adapts a stored text, parameter map, count and flag word into an ca2 callback: each call to k
 * forwards them, along with the ab2 argument, to one of two content functions chosen by variant.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class ComposableWrapper implements ca2 {
    public final int variant;
    public final String text;
    public final Map params;
    public final Integer count;
    public final int changedFlags;

    public ComposableWrapper(String text, Map map, Integer count, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.params = map;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        String text = this.text;
        Map map = this.params;
        Integer count = this.count;
        int flags = this.changedFlags;
        // obj must be an ab2, and obj2 must be a non-null Integer, though its value is never used.
        ab2 ab = (ab2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is always set on the stored flags before they go through wz0.R.
        int updatedFlags = flags | 1;
        // Variants 0 and 1 both call EpisodeComponents.content; 2 and every other value call
        // EpisodeComponentsKt.content.
        switch (this.variant) {
            case 0:
                EpisodeComponents.content(text, map, count, ab, wz0.R(updatedFlags));
                break;
            case 1:
                EpisodeComponents.content(text, map, count, ab, wz0.R(updatedFlags));
                break;
            case 2:
                EpisodeComponentsKt.content(text, map, count, ab, wz0.R(updatedFlags));
                break;
            default:
                EpisodeComponentsKt.content(text, map, count, ab, wz0.R(updatedFlags));
                break;
        }
        return Unit.INSTANCE;
    }
}
