/*
 * Keeps the shared lifecycle of a media source. Callers register through prepareSource, which
 * binds the calling thread's looper. The first caller starts prepareSourceInternal, and later
 * callers receive the cached timeline right away. eventListeners holds every prepared caller and
 * enabledListeners holds those currently enabled; onEnabled and onDisabled run only when
 * enabledListeners goes from empty to non-empty or back. refreshSourceInfo stores a timeline and
 * pushes it to each prepared caller. releaseSource undoes prepareSource, and once the last caller
 * has left it clears the per-preparation state and calls releaseSourceInternal.
 */
package unnamed;

import android.os.Looper;
import androidx.media3.datasource.TransferListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource2
{
    /**
     * Dispatchers made by createEventDispatcher share this dispatcher's listener list.
     */
    public final EventDispatcher mediaSourceEventDispatcher;
    public final EventDispatcher drmEventDispatcher;
    /**
     * Callers that have prepared and not yet released, in order. refreshSourceInfo notifies them
     * in this order, and a caller added twice appears twice.
     */
    public final ArrayList eventListeners;
    /**
     * A set, so enabling the same caller twice adds one entry; only its emptiness decides when
     * onEnabled and onDisabled run.
     */
    public final HashSet enabledListeners;
    /**
     * Null until the first prepareSource and again after the last caller releases; while set,
     * every prepareSource must come from this thread.
     */
    public Looper looper;
    /**
     * Last value given to refreshSourceInfo; null before that and after a full release.
     */
    public Timeline timeline;
    public DrmSessionManager drmSessionManager;
    public PlayerId playerId;
    
    public BaseMediaSource2() {
        this.eventListeners = new ArrayList<SourceListener>(1);
        this.enabledListeners = new HashSet<SourceListener>(1);
        this.mediaSourceEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<MediaEventHolder>(), 0, null);
        this.drmEventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<ForwardingHolder>(), 0, null);
    }
    
    /**
     * The new dispatcher uses the same list object as mediaSourceEventDispatcher, so removals
     * through removeDrmEventListener affect it too.
     */
    public final EventDispatcher createEventDispatcher(final MediaPeriodId mediaPeriodId) {
        return new EventDispatcher(this.mediaSourceEventDispatcher.listeners, 0, mediaPeriodId);
    }
    
    public void onDisabled() {
    }
    
    public final void enableSource(final SourceListener sourceListener) {
        // Throws NullPointerException if the source has not been prepared, because only
        // prepareSource sets looper.
        this.looper.getClass();
        final HashSet enabledListeners = this.enabledListeners;
        // Emptiness is read before adding, so onEnabled runs only for the first enabled caller and
        // not for a second caller or a repeat.
        final boolean empty = enabledListeners.isEmpty();
        enabledListeners.add(sourceListener);
        if (empty) {
            this.onEnabled();
        }
    }
    
    public void onEnabled() {
    }
    
    public Timeline getInitialTimeline() {
        return null;
    }
    
    public boolean isSingleWindow() {
        return true;
    }
    
    public void updateTrackInfo(final TextStyle textStyle) {
    }
    
    public final void prepareSource(final SourceListener sourceListener, final PlayerId playerId, final DrmSessionManager drmSessionManager) {
        final Looper myLooper = Looper.myLooper();
        final Looper looper = this.looper;
        // A source whose looper is null (new or fully released) can be prepared from any thread;
        // otherwise the call must come from the bound thread.
        MediaUtil.checkState(looper == null || looper == myLooper);
        this.playerId = playerId;
        this.drmSessionManager = drmSessionManager;
        final Timeline timeline = this.timeline;
        this.eventListeners.add(sourceListener);
        // First caller: it binds the looper and counts as enabled without onEnabled running. The
        // timeline arrives later through refreshSourceInfo.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledListeners.add(sourceListener);
            // A null drmSessionManager fails here with NullPointerException before
            // prepareSourceInternal runs.
            drmSessionManager.getClass();
            this.prepareSourceInternal(drmSessionManager);
        }
        else if (timeline != null) {
            this.enableSource(sourceListener);
            sourceListener.onSourceInfoRefreshed(this, timeline);
        }
    }
    
    public final void refreshSourceInfo(final Timeline timeline) {
        this.timeline = timeline;
        final ArrayList eventListeners = this.eventListeners;
        // Size is read once, so a listener added by a callback during this loop is not notified in
        // this pass; it received the timeline from prepareSource instead.
        final int size = eventListeners.size();
        int i = 0;
        while (i < size) {
            final Object listener = eventListeners.get(i);
            ++i;
            ((SourceListener)listener).onSourceInfoRefreshed(this, timeline);
        }
    }
    
    public abstract void maybeThrowSourceInfoRefreshError();
    
    public abstract MediaPeriod createPeriod(final MediaPeriodId p0, final Allocator p1, final long p2);
    
    public abstract void releasePeriod(final MediaPeriod p0);
    
    public abstract TextStyle getMediaItem();
    
    public abstract void prepareSourceInternal(final TransferListener p0);
    
    public abstract void releaseSourceInternal();
    
    public final void disableSource(final SourceListener sourceListener) {
        final HashSet enabledListeners = this.enabledListeners;
        // onDisabled runs only when this removal empties a set that had entries. Removing a caller
        // that was never enabled from an empty set does nothing.
        final boolean empty = enabledListeners.isEmpty();
        enabledListeners.remove(sourceListener);
        if (!empty && enabledListeners.isEmpty()) {
            this.onDisabled();
        }
    }
    
    public final void releaseSource(final SourceListener sourceListener) {
        final ArrayList eventListeners = this.eventListeners;
        eventListeners.remove(sourceListener);
        // The last caller is gone: state is reset so the source can be prepared again from any
        // thread. onDisabled is not called on this path.
        if (eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            this.releaseSourceInternal();
        }
        else {
            // Other callers remain, so this one is only disabled, and onDisabled runs if it was
            // the last enabled caller.
            this.disableSource(sourceListener);
        }
    }
    
    /**
     * Removes each holder in drmEventDispatcher's list that wraps this exact instance (compared by
     * identity, not equals). Removing during the loop works because CopyOnWriteArrayList iterators
     * walk a snapshot.
     */
    public final void removeEventListener(final ForwardingListener forwardingListener) {
        final CopyOnWriteArrayList listeners = this.drmEventDispatcher.listeners;
        for (final ForwardingHolder forwardingHolder : (CopyOnWriteArrayList<ForwardingHolder>)listeners) {
            if (forwardingHolder.forwardingListener == forwardingListener) {
                listeners.remove(forwardingHolder);
            }
        }
    }
    
    /**
     * Same identity-based removal on mediaSourceEventDispatcher's list, which the dispatchers from
     * createEventDispatcher share.
     */
    public final void removeDrmEventListener(final MediaSourceEventListener mediaSourceEventListener) {
        final CopyOnWriteArrayList listeners = this.mediaSourceEventDispatcher.listeners;
        for (final MediaEventHolder mediaEventHolder : (CopyOnWriteArrayList<MediaEventHolder>)listeners) {
            if (mediaEventHolder.eventListener == mediaSourceEventListener) {
                listeners.remove(mediaEventHolder);
            }
        }
    }
}
