/*
 * Tests the budget the manager applies to writes into its SimpleCache. A write is taken only when
 * announced as a pending CacheSpanRequest of a kind with capacity, and its bytes then count under
 * that kind. A new chunk evicts the oldest span that is no longer pending. removeSpans with auto
 * clear drops only a released scope. The static write() goes through a cache sink's steps:
 * register the request, lock the hole, mark the owner, write and commit, then undo the owner and
 * hole.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.SimpleCache;

import com.renvorio.capyplayer.player.cache.VideoCacheBudgetException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {
    private static final int KB = 1024;

    private final VideoCacheManager manager = new VideoCacheManager(RuntimeEnvironment.getApplication());

    @After
    public void releaseCache() {
        // Only a created database is released.
        if (manager.database != null) {
            manager.database.release();
        }
    }

    private CacheSpanRequest write(String key, long position, int length) throws Exception {
        return write(manager, key, position, length);
    }

    /** Writes [position, position + length) of key as kind "exo", the way a chunk's cache sink does. */
    static CacheSpanRequest write(VideoCacheManager manager, String key, long position, int length) throws Exception {
        SimpleCache cache = manager.getDatabase();
        CacheSpanRequest request = new CacheSpanRequest(cache, "exo", key, position, length, length);
        // The pending set is changed under the cache's lock, the same lock the tests use when they
        // remove requests.
        synchronized (cache) {
            manager.pendingSpans.add(request);
        }
        // The hole span locks the range for this write and is released in the finally block.
        CacheSpan hole = cache.startReadWriteNonBlocking(key, position, length);
        // startFile checks this owner; without one the write is refused, as the second test shows.
        // It is cleared in the finally block so later writes on this thread do not inherit it.
        manager.reentrantSpanOwner.set(request);
        try {
            File file = cache.startFile(key, position, length);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[length]);
            }
            cache.commitFile(file, length);
        } finally {
            manager.reentrantSpanOwner.set(null);
            cache.releaseHoleSpan(hole);
        }
        return request;
    }

    @Test
    public void aWriteInsideTheBudgetIsClaimedByItsKind() throws Exception {
        manager.setCapacity(1, "exo", false);
        CacheSpanRequest request = write("movie:1000:e1", 0L, 600 * KB);

        // With a capacity of 1, the 600 KiB written are counted under "exo" only.
        assertEquals(600L * KB, manager.getCachedBytes("exo"));
        assertEquals(0L, manager.getCachedBytes("mpv"));
        // Written bytes no longer pin space as pending.
        assertEquals(0L, request.bytes);
    }

    @Test
    public void aWriteWithNoRequestOrNoCapacityIsRefused() throws Exception {
        SimpleCache cache = manager.getDatabase();
        CacheSpan hole = cache.startReadWriteNonBlocking("movie:1000:e1", 0L, 1000L);
        try {
            // No request is registered, so startFile throws VideoCacheBudgetException, and the
            // hole is released afterwards.
            cache.startFile("movie:1000:e1", 0L, 1000L);
            fail("a write with no chunk request must be refused");
        } catch (Exception e) {
            assertTrue(e instanceof VideoCacheBudgetException);
        }
        cache.releaseHoleSpan(hole);
        // A capacity of 0 MB holds nothing.
        try {
            // No capacity was set for "exo" in this test, so the request is refused with an
            // IOException subclass.
            write("movie:1000:e1", 0L, 1000);
            fail("a kind with no capacity must not cache");
        } catch (IOException e) {
            assertTrue(e instanceof VideoCacheBudgetException);
        }
    }

    @Test
    public void aNewChunkEvictsTheOldestUnpinnedSpanOfItsKind() throws Exception {
        manager.setCapacity(1, "exo", false);
        CacheSpanRequest first = write("old:700:e", 0L, 600 * KB);
        // Taking the first request out of the pending set unpins its span, so eviction can remove
        // it.
        synchronized (manager.getDatabase()) {
            manager.pendingSpans.remove(first);
        }
        // 600 + 600 KiB is more than the 1024 KiB of a 1 MB capacity, so the old span is evicted
        // and 600 KiB remains.
        write("new:700:e", 0L, 600 * KB);

        SimpleCache cache = manager.getDatabase();
        assertTrue(cache.getCachedSpans("old:700:e").isEmpty());
        assertFalse(cache.getCachedSpans("new:700:e").isEmpty());
        assertEquals(600L * KB, manager.getCachedBytes("exo"));
    }

    @Test
    public void removeSpansWithAutoClearDropsOnlyTheReleasedScope() throws Exception {
        // Capacity 2 with auto clear on.
        manager.setCapacity(2, "exo", true);
        CacheSpanRequest a = write("a:1000:e", 0L, 100 * KB);
        CacheSpanRequest b = write("b:1000:e", 0L, 100 * KB);
        SimpleCache cache = manager.getDatabase();
        synchronized (cache) {
            manager.pendingSpans.remove(a);
            manager.pendingSpans.remove(b);
        }
        CacheIndexEntry settings = manager.cacheSettings.get("exo");
        synchronized (settings.keys) {
            // Adding scope "a" to the kind's keys is what marks it released here.
            settings.keys.add("a");
        }

        // Drops the spans of keys under scope "a", such as "a:1000:e", and leaves "b:1000:e"
        // alone.
        manager.removeSpans("exo", "a", true);
        // "b" is not released, so removeSpans on it returns at once.
        manager.removeSpans("exo", "b", true);

        assertTrue(cache.getCachedSpans("a:1000:e").isEmpty());
        assertFalse(cache.getCachedSpans("b:1000:e").isEmpty());
    }
}
