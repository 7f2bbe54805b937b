/*
 * Wraps a BufferedLoader and forwards every one of its five calls to that delegate unchanged,
 * returning the delegate's results as its own. It also stores a FrozenList built from the given
 * resource list at construction; no forwarded call reads that list.
 */
package unnamed;

import java.util.List;

public final class DelegatingSource implements BufferedLoader {
    public final BufferedLoader delegate;
    public final FrozenList frozenList;

    public DelegatingSource(BufferedLoader insets, List resources) {
        this.delegate = insets;
        FrozenList immutableList = FrozenList.copyOf(resources);
        this.frozenList = immutableList;
    }

    @Override
    public final long bufferedPosition() {
        return this.delegate.bufferedPosition();
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean advance(androidx.media3.exoplayer.LoadingInfo rect) {
        return this.delegate.advance(rect);
    }

    @Override
    public final long nextPosition() {
        return this.delegate.nextPosition();
    }

    @Override
    public final void update(long scale) {
        this.delegate.update(scale);
    }
}
