/*
 * Placeholder sized resource reporting zero width and height, doing nothing on release, and
 * returning the shared EmptyMapHolder.EMPTY map as extras.
 */
package unnamed;

import java.util.Map;

public final class EmptyDimensions implements SizedResource {
    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Map getExtras() {
        return EmptyMapHolder.EMPTY;
    }
}
