package com.renvorio.capyplayer.nativeplayer.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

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
            throw new UnsatisfiedLinkError("nativeCreate");
        }
    }

    /** A bridge whose player libmdk failed to create is disabled: every call is skipped, reads give their empty values. */
    @Test
    public void withoutANativePlayerEveryCallIsSkipped() {
        final List<String> heard = new ArrayList<>();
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
        assertFalse(bridge.seek(1000L, false, 1L));
        assertEquals(0L, bridge.duration());
        assertEquals(0L, bridge.position());
        assertEquals(0L, bridge.buffered());
        assertEquals("", bridge.getMediaInfoRaw());
        MdkBridge.Companion.setGlobalOption("subtitle.fonts.family", "x");
        MdkBridge.Companion.setLogLevel(MdkBridge.MDK_LOG_INFO);
        bridge.release();
        bridge.release();
        assertTrue(heard.isEmpty());
    }
}
