/*
 * Tests the static VideoCacheStreams entry points that mpv's native side calls. They run against a
 * descriptor registered under KEY with a size of 1000 bytes. Streams are opened by key and then
 * used by their returned id. Retiring the key after each test removes the descriptor and cancels
 * every stream still open on it.
 */
package com.renvorio.capyplayer.player.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CacheDescriptor;
import unnamed.VideoCacheIdentity;
import unnamed.VideoRedirectResolver;

// The capycache:// stream calls mpv's native side makes on a prepared descriptor, by stream id;
// 0 or -1 tells mpv the call failed. No byte is fetched here.
@RunWith(RobolectricTestRunner.class)
public class MpvCacheStreamCallbacksTest {
    private static final String KEY = "capycache://a";
    /**
     * Filled through the descriptor's errors::add callback, so the test can count how many
     * failures were reported.
     */
    private final List<Object> errors = new ArrayList<>();

    @After
    public void retire() {
        VideoCacheStreams.INSTANCE.retire(KEY);
    }

    private void describe() {
        // Registers the descriptor with a size of 1000, which is the bound checked by the seek
        // asserts below.
        VideoCacheStreams.descriptors.put(KEY, new CacheDescriptor(RuntimeEnvironment.getApplication(), Collections.emptyMap(),
                false, new VideoRedirectResolver("https://media.lan/v/1.mkv", new VideoCacheIdentity("item-1"), null),
                1000L, errors::add, null, false, null, null));
    }

    @Test
    public void streamsSeekWithinTheSizeAndAFailedReadClosesTheStream() {
        describe();
        // A key with no descriptor cannot be opened, so open returns 0.
        assertEquals(0L, VideoCacheStreams.open("capycache://unknown"));
        long id = VideoCacheStreams.open(KEY);
        assertEquals(1000L, VideoCacheStreams.size(id));
        // A seek to exactly the size is allowed. 1001, past the end, and -1, before the start, are
        // both refused with -1.
        assertEquals(1000L, VideoCacheStreams.seek(id, 1000L));
        assertEquals(-1L, VideoCacheStreams.seek(id, 1001L));
        assertEquals(-1L, VideoCacheStreams.seek(id, -1L));

        // A read mpv asks wrongly closes its stream and is reported once.
        assertEquals(-1, VideoCacheStreams.read(id, new byte[16], 32));
        // The stream is already closed, so this read fails without a second report.
        assertEquals(-1, VideoCacheStreams.read(id, new byte[16], 8));
        assertEquals(-1L, VideoCacheStreams.seek(id, 0L));
        assertEquals(1, errors.size());
        VideoCacheStreams.close(id);
        // After close the id is unknown, so size returns -1.
        assertEquals(-1L, VideoCacheStreams.size(id));
    }

    @Test
    public void atMost32StreamsAreOpenAndARetiredDescriptorCancelsItsOwn() {
        describe();
        long[] ids = new long[32];
        for (int i = 0; i < 32; i++) {
            ids[i] = VideoCacheStreams.open(KEY);
        }
        // The 33rd open on the key is refused with 0.
        assertEquals(0L, VideoCacheStreams.open(KEY));

        // After retire, new opens are refused and the 32 open streams are cancelled, as the seek
        // on the first one shows.
        VideoCacheStreams.INSTANCE.retire(KEY);
        assertEquals(0L, VideoCacheStreams.open(KEY));
        assertEquals(-1L, VideoCacheStreams.seek(ids[0], 10L));
        for (long id : ids) {
            VideoCacheStreams.close(id);
        }
        // The cancellation from retire is not reported as an error.
        assertTrue(errors.isEmpty());
    }
}
