/*
 * Calls the channels a PlayerFragment serves on a restored engine session and checks what they
 * answer and what static state they change. The fragment is hosted on a MainActivity, and each
 * test has a three-byte temporary file that the SharedFiles provider serves under the
 * capy.test.files authority. send posts a call on a BridgeChannel over the engine's executor
 * without waiting; call steps the main looper until a reply lands. The checks look at the returned
 * maps and "error CODE" strings and at statics such as MediaAccessRegistry, AppIntegrity and
 * NativePlayerLauncher. destroyEngine clears the proxy properties and those statics after each
 * test so no test's state reaches the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.renvorio.capyplayer.MainActivity;
import com.renvorio.capyplayer.nativeplayer.activity.MpvActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// The channels PlayerFragment opens on the engine, called as the Dart side calls them.
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentChannelsTest {
    /**
     * Channel names the Dart side uses; the native player channel is written out inline in its
     * test.
     */
    private static final String INCOMING = "com.example.capyplayer/incoming_file";
    private static final String PROXY = "com.example.capyplayer/proxy";
    private static final String INTEGRITY = "com.example.capyplayer/integrity";
    private static final String VIDEO_CACHE = "com.example.capyplayer/video_cache";

    /** A file shared into the app: its provider gives a name, a size and a seekable descriptor. */
    public static class SharedFiles extends ContentProvider {
        /**
         * Static, so a test can set the file and the size before the provider it cannot reach
         * answers a query.
         */
        static File file;
        /**
         * May differ from the file's real length: one test reports more than 20 MiB for a
         * three-byte file.
         */
        static long reportedSize;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_size"});
            // A single row. Its name holds spaces and parentheses, so the cached copy's name shows
            // how they are replaced.
            cursor.addRow(new Object[]{"My clip (1).mkv", reportedSize});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // openFile here declares no checked exception, so a failure to open is rethrown
                // unchecked.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private FlutterEngineSession engine;
    private PlayerFragment fragment;

    @Before
    public void configureFragment() throws Exception {
        // A fresh engine session per test; destroyEngine destroys it afterwards.
        engine = EngineSettings.INSTANCE.restoreEngine(RuntimeEnvironment.getApplication(), false);
        fragment = new PlayerFragment();
        fragment.host = new HostCallbacks(Robolectric.buildActivity(MainActivity.class).get());
        fragment.T(engine);
        // The file is written with three bytes and the reported size is set to match, so a full
        // copy can be checked by length.
        SharedFiles.file = File.createTempFile("shared", ".mkv");
        Files.write(SharedFiles.file.toPath(), new byte[]{1, 2, 3});
        SharedFiles.reportedSize = 3;
        Robolectric.setupContentProvider(SharedFiles.class, "capy.test.files");
    }

    @After
    public void destroyEngine() {
        // The proxy test sets these JVM-wide properties, so they are cleared even when that test
        // fails.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        engine.destroy();
        // Static state some tests fill: pending startup callbacks, the integrity status and the
        // engine cache.
        AppIntegrity.pendingCallbacks.clear();
        AppIntegrity.currentStatus = null;
        FlutterDelegate.engineCache.clear();
    }

    /** The Dart side's call; its slot 0 takes the answer, or "error CODE", and slot 1 is set on reply. */
    private Object[] send(String channel, String method, Object args) {
        // Slot 1 stays null until the listener fires, so "no reply yet" can be told apart from a
        // null answer; onComplete sets only slot 1 and leaves the answer null.
        Object[] reply = new Object[2];
        new BridgeChannel(engine.executor, channel).invokeMethod(method, args, new StatusListener() {
            @Override
            public void onComplete() {
                reply[1] = true;
            }

            @Override
            public void onError(String code, String message, Object details) {
                reply[0] = "error " + code;
                reply[1] = true;
            }

            @Override
            public void onResult(Object result) {
                reply[0] = result;
                reply[1] = true;
            }
        });
        return reply;
    }

    private Object call(String channel, String method, Object args) throws InterruptedException {
        Object[] reply = send(channel, method, args);
        // Up to 500 rounds of looper work plus 10 ms real sleep, about 5 s, before the assert
        // below fails.
        for (int i = 0; i < 500 && reply[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(method + " replied", reply[1] != null);
        return reply[0];
    }

    private Object call(String channel, String method, String key, String value) throws InterruptedException {
        // A null key sends null arguments. Otherwise it sends a one-entry map, and singletonMap
        // accepts a null value where Map.of would not.
        return call(channel, method, key == null ? null : Collections.singletonMap(key, value));
    }

    @Test
    public void aSharedFileIsCopiedIntoTheCacheOrOpenedUntilClosed() throws Exception {
        Map copied = (Map) call(INCOMING, "resolveUri", "uri", "content://capy.test.files/clip");
        assertEquals("My clip (1).mkv", copied.get("displayName"));
        String path = (String) copied.get("path");
        // The space and both parentheses become underscores ("My clip (1).mkv" to
        // "My_clip__1_.mkv"), and the leading underscore joins it to the cache file's prefix.
        assertTrue(path, path.endsWith("_My_clip__1_.mkv"));
        // Three bytes in the cache means the whole file was copied.
        assertEquals(3, new File(path).length());

        Map local = (Map) call(INCOMING, "resolveUri", "uri", "file:///storage/emulated/0/Movies/clip.mkv");
        // A file URI is not copied: its path comes back as given and the display name is its last
        // segment.
        assertEquals("/storage/emulated/0/Movies/clip.mkv", local.get("path"));
        assertEquals("clip.mkv", local.get("displayName"));

        assertEquals("My clip (1).mkv", ((Map) call(INCOMING, "describeMediaUri", "uri", "content://capy.test.files/clip")).get("displayName"));
        Map opened = (Map) call(INCOMING, "openMediaUri", "uri", "content://capy.test.files/clip");
        String token = (String) opened.get("token");
        // openMediaUri copies nothing; it hands back a token, and the path is that token under the
        // capy-media scheme.
        assertEquals("capy-media://" + token, opened.get("path"));
        assertEquals("My clip (1).mkv", MediaAccessRegistry.findByUri("capy-media://" + token).displayName);
        call(INCOMING, "closeMediaUri", "token", token);
        // closeMediaUri removes the token from the registry.
        assertFalse(MediaAccessRegistry.registry.containsKey(token));
    }

    @Test
    public void refusedFilesAreAnsweredWithTheirErrorCodes() throws Exception {
        // One byte over 20 MiB reported by the provider, though the file itself holds three bytes.
        SharedFiles.reportedSize = 20L * 1024 * 1024 + 1;
        assertEquals("error FILE_TOO_LARGE", call(INCOMING, "resolveUri", "uri", "content://capy.test.files/big"));
        assertEquals("error INVALID_ARGUMENT", call(INCOMING, "resolveUri", "uri", " "));
        // openMediaUri refuses a file URI that resolveUri accepts.
        assertEquals("error INVALID_URI", call(INCOMING, "openMediaUri", "uri", "file:///storage/emulated/0/clip.mkv"));
    }

    @Test
    public void theSystemProxyIsReportedForThePlayerAndForOneUrl() throws Exception {
        // With no proxy properties set, the answer is DIRECT.
        assertEquals("DIRECT", call(PROXY, "getSystemProxy", null, null));
        System.setProperty("http.proxyHost", "proxy.lan");
        System.setProperty("http.proxyPort", "3128");
        assertEquals("PROXY proxy.lan:3128", call(PROXY, "getSystemProxy", null, null));
        // An http URL gets the proxy as an http URL, and an ftp URL gets null.
        assertEquals("http://proxy.lan:3128", call(PROXY, "getSystemProxyForUrl", "url", "http://media.lan/v.m3u8"));
        assertEquals(null, call(PROXY, "getSystemProxyForUrl", "url", "ftp://media.lan/v.m3u8"));
    }

    @Test
    public void theIntegrityCheckAnswersUnavailableAndStartupWaitsPastIt() throws Exception {
        // awaitStartup is sent without waiting. After check has answered, it still has no reply
        // and waits as the one pending callback.
        Object[] startup = send(INTEGRITY, "awaitStartup", null);
        assertEquals("unavailable", call(INTEGRITY, "check", null));
        assertEquals(null, startup[1]);
        assertEquals(1, AppIntegrity.pendingCallbacks.size());
        assertEquals(null, call(INTEGRITY, "configure", null));
    }

    @Test
    public void theVideoCacheIsConfiguredMeasuredAndClearedPerKernel() throws Exception {
        Map exo = (Map) call(VIDEO_CACHE, "configure", Map.of("kernel", "exo", "capacityGb", 25, "autoClear", true));
        // A capacity of 25 GB is answered as 20, while autoClear is echoed back.
        assertEquals(20, exo.get("capacityGb"));
        assertEquals(true, exo.get("autoClear"));
        try {
            VideoCacheManager manager = CacheContext.create(fragment.getActivity(), "exo").manager;
            // Writes 1000 bytes under one key and releases the span, and the snapshot then counts
            // exactly those bytes.
            CacheContext.create(fragment.getActivity(), "exo").releaseSpan(VideoCacheManagerTest.write(manager, "movie:1000:e1", 0L, 1000));
            assertEquals(1000L, ((Map) call(VIDEO_CACHE, "snapshot", Map.of("kernel", "exo"))).get("bytes"));
            assertEquals(0L, ((Map) call(VIDEO_CACHE, "snapshot", Map.of("kernel", "mpv"))).get("bytes"));
            // Without a kernel, the snapshot's metrics carry both exo and mpv.
            assertTrue(((Map) ((Map) call(VIDEO_CACHE, "snapshot", null)).get("metrics")).keySet().containsAll(List.of("exo", "mpv")));
            assertEquals(0L, ((Map) call(VIDEO_CACHE, "clear", Map.of("kernel", "exo"))).get("bytes"));
            // configure without a kernel is answered with error EXO_CACHE.
            assertEquals("error EXO_CACHE", call(VIDEO_CACHE, "configure", Map.of("capacityGb", 1)));
            assertEquals(null, call(VIDEO_CACHE, "check", null));
        } finally {
            // Runs even when an assertion fails, so the exo cache setting does not carry into
            // other tests.
            call(VIDEO_CACHE, "configure", Map.of("kernel", "exo", "capacityGb", 0));
        }
    }

    @Test
    public void aLaunchStartsTheKernelsScreenAndItsResultAnswersTheLaunch() throws Exception {
        Object[] launch = send("com.example.capyplayer/native_player", "launchPlayer", Map.of("mediaItem", "item-1", "kernel", "mpv"));
        ShadowActivity.IntentForResult started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertEquals(MpvActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("item-1", started.intent.getStringExtra("mediaItem"));
        // While that launch is still active, a second one is refused.
        assertEquals("error PLAYER_ALREADY_ACTIVE", call("com.example.capyplayer/native_player", "launchPlayer", Map.of("mediaItem", "item-2")));

        // Carries the same session id as the started intent, with 0 if that extra is missing.
        Intent result = new Intent().putExtra("com.renvorio.capyplayer.native_player_session_id", started.intent.getLongExtra("com.renvorio.capyplayer.native_player_session_id", 0));
        // A result at 90 000 of 100 000 ms, ended by the user going back.
        new ExitResult("item-1", null, 90_000L, 100_000L, false, ExitReason.USER_BACK, null, null, null, null).writeTo(result);
        fragment.onActivityResult(started.requestCode, Activity.RESULT_OK, result);
        // The launch's reply carries the result's position, and the active session is cleared once
        // the result is handled.
        assertEquals(90_000L, ((Map) launch[0]).get("positionMs"));
        assertEquals(null, NativePlayerLauncher.activeSession);
    }

    @Test
    public void networkSpeedIsSentEverySecondWhileListened() throws Exception {
        List<Object> samples = new ArrayList<>();
        NetworkSpeedMonitor monitor = fragment.speedMonitor;
        monitor.onListen(null, new f55.EventSink() {
            @Override
            public void success(Object event) {
                samples.add(event);
            }

            @Override
            public void error(String code, String message, Object details) {
            }

            @Override
            public void endOfStream() {
            }
        });
        // The short real sleep before stepping the looper lets the monitor's first sample come
        // due.
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time yields exactly one sample with download, upload and total
        // counters.
        assertEquals(1, samples.size());
        assertTrue(((Map) samples.get(0)).keySet().containsAll(List.of("downloadSpeed", "uploadSpeed", "totalReceived", "totalSent")));
        monitor.onCancel(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After onCancel, three more seconds bring no further samples.
        assertEquals(1, samples.size());
    }
}
