/*
 * Builds a real Exo screen and Compose overlay under Robolectric, then plays a generated WAV with
 * a side-loaded ASS file through the screen's ExoKernel. The test pumps the main looper until the
 * kernel's asynchronous setup settles. It then drives the ASS view's surface callbacks by hand, in
 * the order surface available, layout, surface destroyed, before releasing the player.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.text.Cue;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The Exo screen places its kernel's own video view: with an ASS subtitle on what plays, the ASS
// view the kernel makes lies in the screen's overlay and draws that item's ASS session.
@RunWith(RobolectricTestRunner.class)
public class ExoVideoViewTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Clears the global session registry so the session this test creates does not reach later
     * tests.
     */
    @After
    public void clear() {
        PlaybackSessions.sessions.clear();
    }

    /**
     * Advances the paused main looper 50 ms at a time for at most 1000 rounds, with a short real
     * sleep so background threads can progress; on timeout it simply returns, and the assertions
     * that follow fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * Depth-first search for the first AssTextureView under view, or null when there is none.
     */
    private static AssTextureView assView(View view) {
        if (view instanceof AssTextureView) return (AssTextureView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AssTextureView found = assView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theKernelsAssViewJoinsTheScreenAndDrawsTheItemsAssSession() throws Exception {
        // A 44-byte PCM WAV header for mono 16-bit audio at 8000 Hz, followed by 160,000 zero
        // bytes: at 16,000 bytes per second that gives ten seconds of silence to play.
        ByteBuffer wav = ByteBuffer.allocate(44 + 160000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 160000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(160000);
        File video = folder.newFile("tone.wav");
        Files.write(video.toPath(), wav.array());
        File ass = folder.newFile("signs.ass");
        // A single dialogue line running from zero to one hour, so it is active at any point of
        // the ten-second audio.
        Files.write(ass.toPath(), ("[Script Info]\nScriptType: v4.00+\nPlayResX: 640\nPlayResY: 360\n\n[V4+ Styles]\n"
                + "Format: Name, Fontname, Fontsize, PrimaryColour, Alignment\nStyle: Default,Arial,20,&H00FFFFFF,2\n\n[Events]\n"
                + "Format: Layer, Start, End, Style, Text\nDialogue: 0,0:00:00.00,1:00:00.00,Default,Hello from ASS\n")
                .getBytes(StandardCharsets.UTF_8));

        // get() without setup gives the activity object without running its lifecycle; the test
        // fills in the launch payload and player core itself.
        BasePlayerActivity screen = Robolectric.buildActivity(ExoActivity.class).get();
        screen.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1", "playbackInfo", Map.of("url", video.getPath())));
        // The switch task builds the playback session whose listener is the ExoKernel under test.
        NativePlaybackSession session = (NativePlaybackSession) new SwitchTask2(screen, "title", StringResources.DEFAULT, 2).invoke();
        ExoKernel kernel = (ExoKernel) session.listener;
        screen.playerCore = kernel;
        OverlayComposeView overlay = new OverlayComposeView(screen);
        overlay.setContent(new ComposableLambda(221979474, true, new PlayerOverlay(new StringResources(Collections.emptyMap()), screen, null, 2)));
        // The overlay goes into a separate, fully set-up activity so that it is attached to a
        // window and composes when the looper idles.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(overlay);
        shadowOf(Looper.getMainLooper()).idle();

        PreparedEpisode episode = new PreparedEpisode(video.getPath(), Map.of(), 0L, 0L, null, "ep-1",
                List.of(new ExternalSubtitle(1, ass.getPath(), "ass", "en", "Signs", false)), 1, false, true, null, null, null, null, null, "auto", false);
        // initialize is a suspend function, so Java calls it through runBlocking on the unconfined
        // dispatcher.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, continuation) -> kernel.initialize(episode, continuation));
        // The screen follows the kernel's ASS sessions: each new one gets a new view.
        idleUntil(() -> assView(overlay) != null && kernel.assSession != null && assView(overlay).assHandler == kernel.assSession.handler
                && !kernel.subtitlePresenter.pendingCues.isEmpty());

        AssTextureView view = assView(overlay);
        assertSame(kernel.assSession.handler, view.assHandler);
        assertTrue(kernel.getPlaybackState().assOverlayVisible);
        // The ASS lines reach the kernel while the text overlay stays suspended: the ASS view draws them.
        assertEquals("Hello from ASS", String.valueOf(((Cue) kernel.subtitlePresenter.pendingCues.get(0)).text));
        assertTrue(kernel.subtitlePresenter.suspended);

        // Once the view has a surface, a new layout asks it to draw the frame at the player's position.
        view.onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        AssRenderThread thread = view.renderer;
        while (thread.handler == null) Thread.sleep(5);
        // Pausing the render looper keeps the message the layout posts in the queue, so
        // hasMessages can still see it.
        shadowOf(thread.getLooper()).pause();
        view.layout(0, 0, 640, 360);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(thread.handler.hasMessages(2));
        // The render looper is resumed so the queued draw and the surface teardown can run before
        // the player is released.
        shadowOf(thread.getLooper()).unPause();
        view.onSurfaceTextureDestroyed(thread.surfaceTexture);
        kernel.releasePlayer();
    }
}
