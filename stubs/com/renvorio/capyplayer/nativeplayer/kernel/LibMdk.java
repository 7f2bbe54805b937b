// Stand-in for libmdk (libfvp), the native player behind MdkBridge's JNI methods: it can't be had here, so this Robolectric shadow (named in robolectric.properties) answers them; it reads the file's duration through media3's extractors and decodes and draws nothing.
package com.renvorio.capyplayer.nativeplayer.kernel;

import android.net.Uri;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = MdkBridge.class, isInAndroidSdk = false)
public class LibMdk {
    private static final AtomicLong handles = new AtomicLong();

    @RealObject
    private MdkBridge bridge;

    /** What the player was told: its properties, its media by type (0 the main one), its active tracks by type and its buffer range. */
    public final Map<String, String> properties = new HashMap<>();
    public final Map<Integer, String> media = new HashMap<>();
    public final Map<Integer, int[]> activeTracks = new HashMap<>();
    public String bufferRange;

    private int status;
    private int state = MdkBridge.MDK_STATE_STOPPED;
    private long durationMs;
    private long positionMs;
    // The clock reading the position was last brought up to, and the playback rate.
    private long clockMs;
    private float rate = 1.0f;

    @Implementation
    protected long nativeCreate() {
        return handles.incrementAndGet();
    }

    @Implementation
    protected void nativeSetProperty(long handle, String name, String value) {
        properties.put(name, value);
    }

    @Implementation
    protected void nativeSetMedia(long handle, String path) {
        media.put(MdkBridge.MDK_MEDIA_VIDEO, path);
    }

    @Implementation
    protected void nativeSetMediaForType(long handle, String path, int mediaType) {
        media.put(mediaType, path);
    }

    @Implementation
    protected void nativeSetActiveTracks(long handle, int mediaType, int[] trackArray) {
        activeTracks.put(mediaType, trackArray);
    }

    @Implementation
    protected void nativeSetBufferRange(long handle, long minMs, long maxMs) {
        bufferRange = minMs + ".." + maxMs;
    }

    /** Opens the main media at the start position: loading, then loaded and prepared, or an error event and invalid media. */
    @Implementation
    protected synchronized void nativePrepare(long handle, long startPositionMs, long endPositionMs) {
        state = MdkBridge.MDK_STATE_STOPPED;
        setStatus(2);
        try {
            durationMs = readDurationMs(media.get(MdkBridge.MDK_MEDIA_VIDEO));
        } catch (IOException | RuntimeException e) {
            call("onNativeMediaEvent", -1L, "reader.open", String.valueOf(e.getMessage()));
            setStatus(Integer.MIN_VALUE);
            return;
        }
        positionMs = Math.min(Math.max(0L, startPositionMs), durationMs);
        setStatus(4 | 256);
        call("onNativePrepared", 0L, durationMs);
    }

    @Implementation
    protected synchronized boolean nativeSeek(long handle, long positionMS, boolean fastSeek, long seekId) {
        nativePosition(handle);
        positionMs = Math.min(Math.max(0L, positionMS), durationMs);
        call("onNativeSeekFinished", positionMs, seekId);
        return true;
    }

    @Implementation
    protected synchronized void nativeSetState(long handle, int state) {
        nativePosition(handle);
        if (this.state == state) return;
        this.state = state;
        call("onNativeStateChanged", state);
    }

    @Implementation
    protected synchronized void nativeSetPlaybackRate(long handle, float speed) {
        nativePosition(handle);
        rate = speed;
    }

    @Implementation
    protected long nativeDuration(long handle) {
        return durationMs;
    }

    /** While playing the position follows the clock; at the duration playback stops at the media's end. */
    @Implementation
    protected synchronized long nativePosition(long handle) {
        // The position moves only when one of these native methods is called, so a playing file is
        // stopped at its end only when one of them is next called; a real player reaches the end
        // and reports it on its own.
        long now = SystemClock.uptimeMillis();
        if (state == MdkBridge.MDK_STATE_PLAYING) {
            positionMs = Math.min(durationMs, positionMs + (long) ((now - clockMs) * rate));
            if (positionMs == durationMs) {
                state = MdkBridge.MDK_STATE_STOPPED;
                setStatus(status | 64);
                call("onNativeStateChanged", state);
            }
        }
        clockMs = now;
        return positionMs;
    }

    private void setStatus(int next) {
        int old = status;
        status = next;
        call("onNativeMediaStatusChanged", next, old);
    }

    // The bridge's own callbacks, which libmdk reaches through JNI.
    private void call(String name, Object... args) {
        try {
            for (Method method : MdkBridge.class.getDeclaredMethods()) {
                if (!method.getName().equals(name)) continue;
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The media's duration, from its seek map; the extractor may ask to read on from another offset.
    private static long readDurationMs(String url) throws IOException {
        Uri uri = Uri.parse(url);
        DataSource source = url.startsWith("http") ? new DefaultHttpDataSource.Factory().createDataSource() : new FileDataSource();
        BundledExtractorsAdapter extractor = new BundledExtractorsAdapter(new DefaultExtractorsFactory());
        SeekMap[] seekMap = new SeekMap[1];
        ExtractorOutput output = new ExtractorOutput() {
            @Override
            public TrackOutput track(int id, int type) {
                return new DiscardingTrackOutput();
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(SeekMap map) {
                seekMap[0] = map;
            }
        };
        PositionHolder next = new PositionHolder();
        int result = Extractor.RESULT_SEEK;
        try {
            while (seekMap[0] == null && result != Extractor.RESULT_END_OF_INPUT) {
                if (result == Extractor.RESULT_SEEK) {
                    source.close();
                    long length = source.open(new DataSpec.Builder().setUri(uri).setPosition(next.position).build());
                    extractor.init(source, uri, source.getResponseHeaders(), next.position,
                            length == C.LENGTH_UNSET ? C.LENGTH_UNSET : next.position + length, output);
                }
                result = extractor.read(next);
            }
        } finally {
            source.close();
        }
        long durationUs = seekMap[0] == null ? C.TIME_UNSET : seekMap[0].getDurationUs();
        return durationUs == C.TIME_UNSET ? 0L : durationUs / 1000;
    }
}
