/*
 * Acts as the Media3 cache evictor that keeps VideoCacheManager's per-key span map and its pending
 * write requests in step with the cache, and refuses writes that break a request's byte quota.
 * SimpleCache calls onSpanAdded, onSpanRemoved and onSpanTouched as spans change. Each of these
 * updates spansByKey and moves overlapping byte counts between the cache and the pending requests.
 * While the database handle is set, each also asks the manager to schedule a flush for the span's
 * key. Before a file is written, onStartFile runs checkWriteBudget, and any refusal there surfaces
 * as VideoCacheBudgetException.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheEvictor;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.SimpleCache;

import com.renvorio.capyplayer.player.cache.VideoCacheBudgetException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class CacheSpaceController implements CacheEvictor {

    /**
     * Shared manager holding the spansByKey map, the pendingSpans list, the database handle and
     * the quota settings that every callback here reads or changes.
     */
    public final VideoCacheManager cache;

    public CacheSpaceController(VideoCacheManager videoCacheManager) {
        this.cache = videoCacheManager;
    }

    @Override
    public final void onSpanAdded(Cache playerState, CacheSpan cacheSpan) {
        // The SpanOwner is registered before the database check, so spansByKey tracks spans even
        // while database is null.
        SpanOwner cacheState = new SpanOwner(cacheSpan);
        HashMap spansByKey = this.cache.spansByKey;
        Map spans = (Map) spansByKey.get(cacheSpan.key);
        if (spans == null) {
            spans = new HashMap();
            spansByKey.put(cacheSpan.key, spans);
        }
        // Position keys the inner map, so a later span at the same key and position replaces the
        // earlier entry.
        spans.put(Long.valueOf(cacheSpan.position), cacheState);

        SimpleCache db = this.cache.database;
        // Without a database handle, pending requests are neither adjusted nor flushed.
        if (db == null) {
            return;
        }

        // A set, so a key shared by several active requests is quota-checked only once.
        HashSet<String> mutableSet = new HashSet<>();
        ArrayList<CacheSpanRequest> pendingSpans = this.cache.pendingSpans;
        int size = pendingSpans.size();
        for (int i = 0; i < size; i++) {
            CacheSpanRequest pendingWrite = pendingSpans.get(i);
            long length = pendingWrite.overlapBytes(cacheSpan);
            if (length != 0) {
                // Bytes now cached by this span no longer need writing; 1,000 remaining with a
                // 1,500 overlap clamps to 0 rather than -500. Inactive requests are reduced too,
                // but their keys are not quota-checked.
                pendingWrite.bytes = Math.max(0L, pendingWrite.bytes - length);
                if (pendingWrite.active) {
                    mutableSet.add(pendingWrite.key);
                }
            }
        }

        Iterator<String> it = mutableSet.iterator();
        while (it.hasNext()) {
            String evictKey = (String) it.next();
            long totalSize = this.cache.getCachedBytes(evictKey);
            long pinnedSize = this.cache.getPinnedBytes(evictKey);
            // The quota is in megabytes, so 100 allows 104,857,600 bytes, counting this span's
            // length.
            if (totalSize + pinnedSize + cacheSpan.length <= ((CacheIndexEntry) MapLookup.getValue(evictKey, this.cache.cacheSettings)).capacityMb * 1048576L) {
                // Stamps wall-clock milliseconds for the key only when it fits the quota; a key
                // over quota gets no entry.
                cacheState.bytesByCache.put(evictKey, System.currentTimeMillis());
            }
        }

        String key = cacheSpan.key;
        // The flush is for the span's own key, not for the request keys gathered above.
        this.cache.scheduleFlush(key);
    }

    @Override
    public final void onSpanRemoved(Cache playerState, CacheSpan cacheSpan) {
        ArrayList<CacheSpanRequest> pendingSpans = this.cache.pendingSpans;
        // Only active requests get bytes credited back below; inactive ones keep their count.
        ArrayList<CacheSpanRequest> currentWrites = new ArrayList<>();
        int size = pendingSpans.size();
        for (int i = 0; i < size; i++) {
            CacheSpanRequest spanRequest = pendingSpans.get(i);
            if (spanRequest.active) {
                currentWrites.add(spanRequest);
            }
        }

        int size2 = currentWrites.size();
        for (int i = 0; i < size2; i++) {
            CacheSpanRequest activeWrite = currentWrites.get(i);
            // Credits the removed span's overlap back to the request, capped at its length; length
            // 4,000 with 3,500 remaining and a 1,000 overlap gives 4,000.
            activeWrite.bytes = Math.min(activeWrite.length, activeWrite.bytes + activeWrite.overlapBytes(cacheSpan));
        }

        HashMap spansByKey = this.cache.spansByKey;
        Map spans = (Map) spansByKey.get(cacheSpan.key);
        if (spans != null) {
            spans.remove(Long.valueOf(cacheSpan.position));
            // Drops emptied inner maps, so spansByKey holds only keys that still have spans.
            if (spans.isEmpty()) {
                spansByKey.remove(cacheSpan.key);
            }
        }

        if (this.cache.database != null) {
            String key = cacheSpan.key;
            this.cache.scheduleFlush(key);
        }
    }

    @Override
    public final void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        // Removal must come first, so the old span's overlap is credited back before the new
        // span's overlap is subtracted.
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    @Override
    public final boolean requiresCacheSpanTouches() {
        return false;
    }

    @Override
    public final void onCacheInitialized() {
    }

    @Override
    public final void onStartFile(Cache cache, String key, long position, long length) {
        try {
            checkWriteBudget(cache, key, position, length);
        } catch (VideoCacheBudgetException e) {
            // Refuses the write; startFile's caller (the cache sink) fails with this IOException.
            throw VideoCacheManager.sneakyThrow(e);
        }
    }

    public final void checkWriteBudget(Cache state, String key, long position, long length) throws VideoCacheBudgetException {
        // An unknown length (-1) is budgeted as 2,097,152 bytes, and only in the disk-space check
        // below.
        long length2 = length == -1 ? 2097152L : length;

        CacheSpanRequest request = (CacheSpanRequest) this.cache.reentrantSpanOwner.get();
        if (request == null) {
            throw new VideoCacheBudgetException();
        }

        SimpleCache cacheHandle = this.cache.database;
        if (cacheHandle == null) {
            throw new VideoCacheBudgetException();
        }

        // The write must belong to an active request still listed in pendingSpans and match its
        // ownerKey. It must also start inside the request's range: position 100 with length 50
        // accepts 100 to 149 and rejects 150.
        if (!request.active || !this.cache.pendingSpans.contains(request) || !CertUtil.areEqual(request.ownerKey, key) || position < request.position || position >= request.position + request.length) {
            throw new VideoCacheBudgetException();
        }

        // Eviction runs first, so the sizes read below are taken after it.
        this.cache.evictUntilFits(cacheHandle, request.key, 0L);
        long now = SystemClock.elapsedRealtime();
        // Refuses while the clock reads earlier than lastClearTime, or when usable space is below
        // the write plus 536,870,912 bytes.
        if (now < this.cache.lastClearTime || this.cache.cacheDir.getUsableSpace() < (length2 + 536870912)) {
            throw new VideoCacheBudgetException();
        }

        long totalSize = this.cache.getCachedBytes(request.key);
        long pinnedSize = this.cache.getPinnedBytes(request.key) + totalSize;
        // Unlike onSpanAdded, this sum leaves out the incoming write; a total exactly equal to the
        // quota still passes.
        if (pinnedSize <= ((CacheIndexEntry) MapLookup.getValue(request.key, this.cache.cacheSettings)).capacityMb * (long) 1048576) {
            return;
        }

        throw new VideoCacheBudgetException();
    }
}
