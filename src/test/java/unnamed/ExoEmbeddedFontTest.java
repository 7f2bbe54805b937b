/*
 * Builds the Exo screen without running its lifecycle, gives it a launch payload with the file's
 * path, and lets SwitchTask2 create the native playback session, whose listener is the ExoKernel.
 * The kernel is initialized with a PreparedEpisode for that file, and the main looper is idled
 * until the ASS session's handler holds a font. The session registry is cleared after each test so
 * that sessions do not carry over.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvorio.capyplayer.nativeplayer.activity.ExoActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Exo plays a Matroska file (made with mkvmerge: a WAV, an ASS track and Noto Sans Lydian, OFL,
// attached as Lydian.ttf): the attached font reaches the ASS handler of what plays, within the
// renderer's font budget.
@RunWith(RobolectricTestRunner.class)
public class ExoEmbeddedFontTest {
    @After
    public void clear() {
        PlaybackSessions.sessions.clear();
    }

    @Test
    public void theMatroskaFilesAttachedFontReachesTheAssHandler() throws Exception {
        File video = new File(getClass().getResource("embedded-font.mkv").toURI());
        // get() returns the activity without driving it through onCreate or later lifecycle steps.
        BasePlayerActivity screen = Robolectric.buildActivity(ExoActivity.class).get();
        screen.launchPayload = AppUtils.fromMap(Map.of("mediaItem", "item-1", "playbackInfo", Map.of("url", video.getPath())));
        ExoKernel kernel = (ExoKernel) ((NativePlaybackSession) new SwitchTask2(screen, "title", StringResources.DEFAULT, 2).invoke()).listener;
        PreparedEpisode episode = new PreparedEpisode(video.getPath(), Map.of(), 0L, 0L, null, "ep-1",
                List.of(), null, false, true, null, null, null, null, null, "auto", false);
        // initialize is a suspend function. runBlocking on the unconfined dispatcher lets Java
        // pass the continuation straight through and wait for it.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, continuation) -> kernel.initialize(episode, continuation));
        // Tries up to 400 rounds, each advancing the looper by 50 ms and sleeping 5 ms, until the
        // session exists and has a font.
        for (int i = 0; i < 400 && (kernel.assSession == null || kernel.assSession.handler.fonts.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }

        byte[] font = kernel.assSession.handler.fonts.get("Lydian.ttf");
        assertEquals(List.of("Lydian.ttf"), List.copyOf(kernel.assSession.handler.fonts.keySet()));
        // The attachment is 4336 bytes, and its first four bytes are the TrueType version tag
        // 0x00010000.
        assertEquals(4336, font.length);
        assertArrayEquals(new byte[]{0, 1, 0, 0}, Arrays.copyOf(font, 4));
        // The limiter's remaining bytes equal the font's length after it has loaded.
        assertEquals(4336L, kernel.assSession.limiter.remainingBytes);
        kernel.releasePlayer();
    }
}
