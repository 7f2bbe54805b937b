/*
 * Tests MdkBridge with its native entry points replaced by Robolectric shadows of MdkBridge. The
 * class-level config installs FailingLibMdk, so a bridge built in a test without its own config
 * has no player. The one test that names SlowLibMdk gets handle 1 and a position read that blocks
 * for 300 ms. That test checks that release on one thread waits for a read running on another. The
 * other test checks that a bridge without a player skips every call, gives empty reads and never
 * calls its listener.
 */
package com.renvorio.capyplayer.nativeplayer.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KernelMdkBridgeTest.FailingLibMdk.class)
public class KernelMdkBridgeTest {
    /** libmdk that can't make a player. */
    @Implements(value = MdkBridge.class, isInAndroidSdk = false)
    public static class FailingLibMdk {
        @Implementation
        protected long nativeCreate() {
            // Failing inside nativeCreate is what the test below expects to leave isAvailable()
            // false.
            throw new UnsatisfiedLinkError("nativeCreate");
        }
    }

    /** libmdk whose position read takes a while; it records when the read ends and when the player is destroyed. */
    @Implements(value = MdkBridge.class, isInAndroidSdk = false)
    public static class SlowLibMdk {
        /**
         * Synchronized because the reader thread adds "position" while the test thread's release
         * adds "destroy".
         */
        static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        /**
         * A count of 1 lets the reader signal that it has entered the native read, so release is
         * called while that read is still running.
         */
        static final CountDownLatch reading = new CountDownLatch(1);

        @Implementation
        protected long nativeCreate() {
            return 1L;
        }

        @Implementation
        protected long nativePosition(long handle) throws InterruptedException {
            // The latch opens before the sleep, so release starts inside the 300 ms window rather
            // than after the read returns.
            reading.countDown();
            // If release did not wait for the read, "destroy 1" would be recorded before "position
            // 1" and the order check would fail.
            Thread.sleep(300);
            calls.add("position " + handle);
            return 5000L;
        }

        @Implementation
        protected void nativeDestroy(long handle) {
            calls.add("destroy " + handle);
        }
    }

    /** A release on another thread waits for the native call in progress before it destroys the player. */
    @Test
    @Config(shadows = SlowLibMdk.class)
    public void releaseWaitsForTheNativeCallInProgress() throws Exception {
        final MdkBridge bridge = new MdkBridge(null);
        final Thread reader = new Thread(bridge::position);
        reader.start();
        // The 5 s bound makes the test fail instead of hanging if the reader never reaches the
        // native read.
        assertTrue(SlowLibMdk.reading.await(5, TimeUnit.SECONDS));
        bridge.release();
        reader.join();
        assertEquals(Arrays.asList("position 1", "destroy 1"), SlowLibMdk.calls);
        // The shadow would answer 5000, so a 0 here shows that the released bridge no longer calls
        // the native read.
        assertEquals(0L, bridge.position());
    }

    /** A bridge whose player libmdk failed to create is disabled: every call is skipped, reads give their empty values. */
    @Test
    public void withoutANativePlayerEveryCallIsSkipped() {
        final List<String> heard = new ArrayList<>();
        // Each callback adds its own name, so an empty list at the end proves that no callback
        // fired.
        final MdkBridge bridge = new MdkBridge(new MdkBridge.Listener() {
            @Override public void onMediaStatusChanged(int newStatus, int oldStatus) { heard.add("status"); }
            @Override public void onStateChanged(int newState) { heard.add("state"); }
            @Override public void onMediaEvent(long errorCode, String type, String message) { heard.add("event"); }
            @Override public void onSeekFinished(long positionMs, long seekId) { heard.add("seek"); }
            @Override public void onPrepared(long err, long durationMs) { heard.add("prepared"); }
        });

        assertFalse(bridge.isAvailable());
        bridge.setMedia("/sdcard/a.mkv");
        bridge.prepare(0L, 0L);
        bridge.setState(MdkBridge.MDK_STATE_PLAYING);
        // A seek without a player reports false instead of being sent.
        assertFalse(bridge.seek(1000L, false, 1L));
        assertEquals(0L, bridge.duration());
        assertEquals(0L, bridge.position());
        assertEquals(0L, bridge.buffered());
        assertEquals("", bridge.getMediaInfoRaw());
        // The companion's static setters must also run without a player, without throwing.
        MdkBridge.Companion.setGlobalOption("subtitle.fonts.family", "x");
        MdkBridge.Companion.setLogLevel(MdkBridge.MDK_LOG_INFO);
        bridge.release();
        // A second release on an already released bridge must be tolerated.
        bridge.release();
        assertTrue(heard.isEmpty());
    }
}
