/*
 * Opens one SimpleCache shared by two player kinds and records, for each cached span, which kinds
 * claim it. getDatabase builds the cache lazily: it deletes two older cache directories, restores
 * claims from per-key content metadata, trims each kind to its capacity and then publishes the
 * handle. The public methods shown fetch the cache through getDatabase, and the mutating ones then
 * work while holding its monitor. Claim changes mark content keys dirty, and persistOwners writes
 * their owner lists back as JSON metadata. Eviction drops a kind's claims until its claimed bytes
 * plus active requests fit its capacity in MB. A span is removed from disk once no kind claims it
 * and no pending request overlaps it.
 */
package unnamed;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Result;

import org.json.JSONArray;

/**
 * Shared on-disk video cache for the two player kinds "exo" and "mpv", each with its own capacity
 * setting. A span stays on disk while some kind claims bytes in it (bytesByCache) or a pending
 * request overlaps it. Mutations run under the SimpleCache monitor.
 */
public final class VideoCacheManager {
    public final Context context;
    /**
     * One settings entry per kind, inserted as "exo" then "mpv".
     */
    public final LinkedHashMap<String, CacheIndexEntry> cacheSettings;
    public final File cacheDir;
    public final ScheduledExecutorService scheduler;
    /**
     * Maps content key to span position to owner; stored metadata entries use the position to find
     * their span again.
     */
    public final HashMap<String, Map<Long, SpanOwner>> spansByKey;
    /**
     * Active requests count against their kind's capacity, and any overlapping request, active or
     * not, keeps a span from removal.
     */
    public final ArrayList<CacheSpanRequest> pendingSpans;
    public final ThreadLocal reentrantSpanOwner;
    public final HashSet<String> touchedKeys;
    /**
     * Content keys whose owner list changed and still has to be written to metadata.
     */
    public final HashSet<String> dirtyKeys;
    /**
     * Set only at the end of a successful build, so a non-null value means claims were restored
     * and trimmed.
     */
    public volatile SimpleCache database;
    /**
     * While true, scheduleFlush queues no further task.
     */
    public boolean flushScheduled;
    public long lastClearTime;
    /**
     * Handed to SimpleCache as its evictor.
     */
    public final CacheSpaceController eviction;

    public VideoCacheManager(Context context) {
        int capacity;
        this.context = context;
        Iterable<String> kinds = ListFactory.listOf(new String[]{"exo", "mpv"});
        LinkedHashMap<String, CacheIndexEntry> linkedHashMap = new LinkedHashMap<String, CacheIndexEntry>(
                (capacity = MapUtil.capacityFor(CollectionUtil.sizeOrDefault(kinds, 10))) < 16 ? 16 : capacity);
        for (String kind : kinds) {
            linkedHashMap.put(kind, new CacheIndexEntry(this.context, kind));
        }
        this.cacheSettings = linkedHashMap;
        // Current cache location under the app cache directory.
        this.cacheDir = new File(this.context.getCacheDir(), "shared_video_v2");
        // Single thread, so delayed flush tasks run one after another.
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.spansByKey = new HashMap();
        this.pendingSpans = new ArrayList();
        this.reentrantSpanOwner = new ThreadLocal();
        this.touchedKeys = new HashSet();
        this.dirtyKeys = new HashSet();
        this.eviction = new CacheSpaceController(this);
    }

    /**
     * Synchronized on this, so concurrent first calls build the cache only once; later calls
     * return the published handle.
     */
    public final synchronized SimpleCache getDatabase() {
        SimpleCache current = this.database;
        if (current != null) {
            return current;
        }
        Context applicationContext = this.context.getApplicationContext();
        StandaloneDatabaseProvider databaseHelper = new StandaloneDatabaseProvider(applicationContext);
        SimpleCache ko = null;
        try {
            // Each listed directory is passed to SimpleCache.create before the shared handle is
            // built, and the returned value is discarded.
            for (String str : (Iterable<String>) ListFactory.listOf(new String[]{"shared_video_v1", "mpv_video_v1"})) {
                File cacheDir = this.context.getCacheDir();
                // Deletes each older directory together with its index data in the database
                // provider before the shared cache is opened.
                SimpleCache.delete(new File(cacheDir, str), databaseHelper);
            }
            // Emptied before SimpleCache is built with eviction as its evictor; the restore loop
            // below walks whatever entries spansByKey holds after the build.
            this.spansByKey.clear();
            ko = new SimpleCache(this.cacheDir, this.eviction, databaseHelper);
            // Throws if the cache failed to initialise, which leads to the cleanup in the catch
            // block.
            ko.checkInitialization();
            synchronized (ko) {
                for (Map.Entry<String, Map<Long, SpanOwner>> entry : this.spansByKey.entrySet()) {
                    String str2 = entry.getKey();
                    Map<Long, SpanOwner> map = entry.getValue();
                    // Session keys get no restored claims.
                    if (StringSearchUtil.contains(str2, ":v2-session:", false)) {
                        continue;
                    }
                    Object parsed;
                    try {
                        ContentMetadata metadata = ko.getContentMetadata(str2);
                        String json = "[]";
                        // Missing metadata reads as "[]", and unparsable JSON becomes an empty
                        // array, so a bad value loses only that key's claims.
                        byte[] bytes = metadata.get("custom_capy_span_owners_v2", (byte[]) null);
                        if (bytes != null) {
                            json = new String(bytes, StandardCharsets.UTF_8);
                        }
                        parsed = new JSONArray(json);
                    } catch (Throwable t) {
                        parsed = new Result.Failure(t);
                    }
                    if (parsed instanceof Result.Failure) {
                        parsed = new JSONArray();
                    }
                    JSONArray owners = (JSONArray) parsed;
                    int length = owners.length();
                    for (int i = 0; i < length; i++) {
                        JSONArray item = owners.optJSONArray(i);
                        if (item != null) {
                            SpanOwner owner = map.get(item.optLong(0, -1L));
                            // An entry is restored only if a span still exists at that position
                            // with the same length. For example, [0, 1048576, 524288, 0] restores
                            // an exo claim of 524288 for a 1 MiB span at 0, while mpv's 0 is
                            // skipped.
                            if (owner != null && item.optLong(1, -1L) == owner.span.length) {
                                int index = 0;
                                for (String kind : (Iterable<String>) ListFactory.listOf(new String[]{"exo", "mpv"})) {
                                    // Per-cache byte counts start at position 2 of each entry
                                    long cachedBytes = item.optLong(index + 2, 0L);
                                    // A claim is also skipped for a kind whose capacity in GB is
                                    // zero.
                                    if (cachedBytes > 0L && ((CacheIndexEntry) MapLookup.getValue(kind, this.cacheSettings)).getCapacityGb() > 0) {
                                        owner.bytesByCache.put(kind, cachedBytes);
                                    }
                                    index++;
                                }
                            }
                        }
                    }
                }
                // Trims each kind to its capacity, then removes spans that no kind claims and no
                // request overlaps.
                for (String kind : this.cacheSettings.keySet()) {
                    evictUntilFits(ko, kind, 0L);
                }
                evictIfOverCapacity(ko);
                // Published only after restore and trimming, while the cache monitor is still
                // held.
                this.database = ko;
                // Keys marked dirty while the handle was null could not queue a flush; passing one
                // of them now queues the delayed task.
                String first = (String) kotlin.collections.CollectionsKt.firstOrNull(this.dirtyKeys);
                if (first != null) {
                    scheduleFlush(first);
                }
                return ko;
            }
        } catch (Exception e) {
            this.database = null;
            if (ko != null) {
                try {
                    ko.release();
                } catch (Throwable t) {
                    new Result.Failure(t);
                }
            }
            databaseHelper.close();
            this.spansByKey.clear();
            this.dirtyKeys.clear();
            this.flushScheduled = false;
            throw sneakyThrow(e);
        }
    }

    /**
     * The key is recorded even when nothing is queued. No task is queued until the cache handle
     * exists, and the task runs one second after the mark that queued it.
     */
    public final void scheduleFlush(String key) {
        this.dirtyKeys.add(key);
        if (this.database != null && !this.flushScheduled) {
            this.flushScheduled = true;
            this.scheduler.schedule(new RefreshRateTask(27, this), 1L, TimeUnit.SECONDS);
        }
    }

    public final void persistOwners(SimpleCache ko) {
        HashSet<String> dirty = this.dirtyKeys;
        for (String str : (List<String>) ListMerge.toList(dirty)) {
            JSONArray owners = new JSONArray();
            Map map = this.spansByKey.get(str);
            if (map == null) {
                // A key with no span map is treated as having no owners.
                map = EmptyMapHolder.EMPTY;
            }
            for (SpanOwner owner : (Collection<SpanOwner>) map.values()) {
                CacheSpan span = owner.span;
                HashMap bytesByCache = owner.bytesByCache;
                // Each entry: [position, length, exo bytes, mpv bytes]
                JSONArray entry = new JSONArray().put(span.position).put(owner.span.length);
                Long exoBytes = (Long) bytesByCache.get("exo");
                long mpv = 0L;
                JSONArray withExo = entry.put(exoBytes != null ? exoBytes.longValue() : 0L);
                Long mpvBytes = (Long) bytesByCache.get("mpv");
                if (mpvBytes != null) {
                    mpv = mpvBytes;
                }
                owners.put(withExo.put(mpv));
            }
            ContentMetadataMutations mutation = new ContentMetadataMutations();
            // Writes only when there is a list to store or an old value to remove. For example, an
            // empty list for a key that never stored one is simply dropped from dirtyKeys.
            if (owners.length() != 0 || ko.getContentMetadata(str).contains("custom_capy_span_owners_v2")) {
                if (owners.length() == 0) {
                    mutation.remove("custom_capy_span_owners_v2");
                } else {
                    mutation.set("custom_capy_span_owners_v2", owners.toString());
                }
                try {
                    ko.applyContentMetadataMutations(str, mutation);
                } catch (Cache.CacheException e) {
                    throw sneakyThrow(e);
                }
                // Removed from dirtyKeys only after a successful write, so a key whose write fails
                // stays dirty while the exception propagates.
                dirty.remove(str);
            } else {
                dirty.remove(str);
            }
        }
    }

    /**
     * Drops kind key's claims under matching content keys. With keyScoped set, spanKey must be
     * listed in that kind's keys or nothing happens; with spanKey null and keyScoped false, every
     * content key matches.
     */
    public final void removeSpans(String key, String spanKey, boolean keyScoped) {
        SimpleCache ko = getDatabase();
        synchronized (ko) {
            CacheIndexEntry settings = (CacheIndexEntry) MapLookup.getValue(key, this.cacheSettings);
            if (keyScoped) {
                boolean contained;
                synchronized (settings.keys) {
                    contained = ListMerge.contains(settings.keys, spanKey);
                }
                if (!contained) {
                    return;
                }
            }
            ArrayList<CacheSpanRequest> matching = new ArrayList<>();
            for (CacheSpanRequest request : this.pendingSpans) {
                // Matching requests of this kind are deactivated so they stop pinning capacity.
                // They stay in the list, so their overlaps still protect spans from removal.
                if (CertUtil.areEqual(request.key, key) && matchesKeyFilter(spanKey, keyScoped, settings, request.ownerKey)) {
                    matching.add(request);
                }
            }
            for (CacheSpanRequest request : matching) {
                request.active = false;
            }
            // Each matching content key loses this kind's claim on all its spans and is marked
            // dirty, even if it held no such claim.
            for (Map.Entry<String, Map<Long, SpanOwner>> entry : this.spansByKey.entrySet()) {
                String currentKey = entry.getKey();
                Map<Long, SpanOwner> spans = entry.getValue();
                if (matchesKeyFilter(spanKey, keyScoped, settings, currentKey)) {
                    for (SpanOwner owner : spans.values()) {
                        owner.bytesByCache.remove(key);
                    }
                    scheduleFlush(currentKey);
                }
            }
            // Spans left unclaimed are removed from disk, then the changed owner lists are
            // written.
            evictIfOverCapacity(ko);
            persistOwners(ko);
        }
    }

    /**
     * Locking the cache here and again in removeSpans works because Java monitors are reentrant.
     */
    public final void setCapacity(int capacityMb, String kind, boolean autoClear) {
        SimpleCache ko = getDatabase();
        synchronized (ko) {
            CacheIndexEntry settings = (CacheIndexEntry) MapLookup.getValue(kind, this.cacheSettings);
            // Clamped to 0..20480 MB, so 30000 is stored as 20480; the GB value saved alongside
            // comes from getCapacityGb.
            settings.capacityMb = ModifierUtil.clamp(capacityMb, 0, 20480);
            settings.autoClear = autoClear;
            settings.prefs.edit().putInt("capacityMb", settings.capacityMb).putInt("capacityGb", settings.getCapacityGb()).putBoolean("autoClear", autoClear).apply();
            this.lastClearTime = 0L;
            // A capacity of zero drops every claim of this kind; any other value trims claims
            // until the kind fits.
            if (settings.capacityMb == 0) {
                removeSpans(kind, null, false);
            } else {
                evictUntilFits(ko, kind, 0L);
            }
            persistOwners(ko);
        }
    }

    /**
     * The key must start with keyPrefix plus ":" (a null prefix matches all). With withinKey, it
     * must also be a session key or belong to a kind with autoClear. For example, prefix "a"
     * matches "a:v2-session:1" but not "ab:x", and matches "a:x" only when autoClear is set.
     */
    public static final boolean matchesKeyFilter(String keyPrefix, boolean withinKey, CacheIndexEntry settings, String key) {
        return (keyPrefix == null || StringParser.startsWith(key, keyPrefix.concat(":"), false)) && (!withinKey || settings.autoClear || StringSearchUtil.contains(key, ":v2-session:", false));
    }

    /**
     * Checks no capacity: it gathers all owners first, then removes each span that is unclaimed
     * and not overlapped by a pending request.
     */
    public final void evictIfOverCapacity(SimpleCache ko) {
        ArrayList<SpanOwner> allOwners = new ArrayList<>();
        for (Map map : this.spansByKey.values()) {
            ListAppender.addAll((Iterable) map.values(), allOwners);
        }
        for (SpanOwner owner : allOwners) {
            evictSpanIfUnused(ko, owner);
        }
    }

    /**
     * Compares the kind's claimed span bytes plus active request bytes plus incomingBytes with
     * capacityMb in bytes. At 100 MB the limit is 104,857,600, so 100 MB cached plus 10 MB pinned
     * gives 115,343,360, and claims are dropped until the total fits.
     */
    public final void evictUntilFits(SimpleCache ko, String kind, long incomingBytes) {
        long cached = getCachedBytes(kind);
        long required = getPinnedBytes(kind) + cached + incomingBytes;
        if (required > ((CacheIndexEntry) MapLookup.getValue(kind, this.cacheSettings)).capacityMb * 1048576L) {
            ArrayList<SpanOwner> allOwners = new ArrayList<>();
            for (Map map : this.spansByKey.values()) {
                ListAppender.addAll((Iterable) map.values(), allOwners);
            }
            ArrayList<SpanOwner> candidates = new ArrayList<>();
            for (SpanOwner owner : allOwners) {
                if (owner.bytesByCache.containsKey(kind)) {
                    candidates.add(owner);
                }
            }
            outer:
            for (SpanOwner crop : (List<SpanOwner>) ListMerge.sortedWith(candidates, new KindComparator(3, kind))) {
                if (required > ((CacheIndexEntry) MapLookup.getValue(kind, this.cacheSettings)).capacityMb * 1048576L) {
                    ArrayList<CacheSpanRequest> pending = this.pendingSpans;
                    if (!pending.isEmpty()) {
                        for (CacheSpanRequest request : pending) {
                            if (request.active && CertUtil.areEqual(request.key, kind) && request.overlapBytes(crop.span) > 0L) {
                                continue outer;
                            }
                        }
                    }
                    crop.bytesByCache.remove(kind);
                    CacheSpan span = crop.span;
                    required -= span.length;
                    String str = span.key;
                    scheduleFlush(str);
                    evictSpanIfUnused(ko, crop);
                    continue;
                }
                // Stops as soon as the total fits; if the candidates run out first, the kind can
                // stay over capacity.
                return;
            }
        }
    }

    /**
     * A span is kept while any kind claims it or any pending request overlaps it, whether that
     * request is active or not and whatever its kind.
     */
    public final void evictSpanIfUnused(SimpleCache ko, SpanOwner span) {
        if (span.bytesByCache.isEmpty()) {
            ArrayList<CacheSpanRequest> pending = this.pendingSpans;
            if (!pending.isEmpty()) {
                for (CacheSpanRequest request : pending) {
                    if (request.overlapBytes(span.span) > 0L) {
                        return;
                    }
                }
            }
            CacheSpan cacheSpan = span.span;
            synchronized (ko) {
                ko.removeSpan(cacheSpan);
            }
        }
    }

    /**
     * Counts the full length of each span the kind claims, not the byte count stored in the claim.
     * For example, a 2 MiB span with a 512 KiB exo claim adds 2 MiB for exo.
     */
    public final long getCachedBytes(String kind) {
        long total = 0L;
        Iterator it = this.spansByKey.values().iterator();
        while (it.hasNext()) {
            Iterator it2 = ((Map) it.next()).values().iterator();
            long sum = 0L;
            while (it2.hasNext()) {
                SpanOwner owner = (SpanOwner) it2.next();
                sum += owner.bytesByCache.containsKey(kind) ? owner.span.length : 0L;
            }
            total += sum;
        }
        return total;
    }

    /**
     * Sums the bytes of active requests for this kind; inactive requests add nothing.
     */
    public final long getPinnedBytes(String kind) {
        ArrayList<CacheSpanRequest> pending = this.pendingSpans;
        ArrayList<CacheSpanRequest> active = new ArrayList<>();
        for (CacheSpanRequest request : pending) {
            if (request.active && CertUtil.areEqual(request.key, kind)) {
                active.add(request);
            }
        }
        long sum = 0L;
        for (CacheSpanRequest request : active) {
            sum += request.bytes;
        }
        return sum;
    }

    /**
     * With a kind, bytes is that kind's claimed span bytes, and its capacity, autoClear flag and
     * metrics are added. With null, bytes is the whole cache size and metrics are listed per kind.
     * sharedBytes is the whole cache size, and availableBytes is the usable space on the cache
     * directory's volume.
     */
    public final LinkedHashMap getCacheStats(String kind) {
        SimpleCache ko = getDatabase();
        LinkedHashMap stats;
        synchronized (ko) {
            long bytes = kind == null ? ko.getCacheSpace() : getCachedBytes(kind);
            stats = MapUtil.linkedMapOf(new Pair2[]{new Pair2("bytes", Long.valueOf(bytes)), new Pair2("sharedBytes", Long.valueOf(ko.getCacheSpace())), new Pair2("availableBytes", Long.valueOf(this.cacheDir.getUsableSpace()))});
            if (kind != null) {
                CacheIndexEntry settings = (CacheIndexEntry) MapLookup.getValue(kind, this.cacheSettings);
                stats.put("capacityGb", Integer.valueOf(settings.getCapacityGb()));
                stats.put("autoClear", Boolean.valueOf(settings.autoClear));
                stats.put("metrics", settings.metrics.snapshot());
            } else {
                LinkedHashMap<String, CacheIndexEntry> settingsByKind = this.cacheSettings;
                LinkedHashMap metricsByKind = new LinkedHashMap(MapUtil.capacityFor(settingsByKind.size()));
                for (Map.Entry<String, CacheIndexEntry> entry : settingsByKind.entrySet()) {
                    metricsByKind.put(entry.getKey(), entry.getValue().metrics.snapshot());
                }
                stats.put("metrics", metricsByKind);
            }
        }
        return stats;
    }

    /**
     * Throws a checked exception without declaring it, because the cast to T is unchecked after
     * erasure; the RuntimeException return type only lets callers write throw before the call.
     */
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
