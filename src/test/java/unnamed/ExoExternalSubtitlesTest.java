/*
 * Builds an ExoPlayer through the kernel's own track selector and buffer config and plays one
 * playlist item, with one external subtitle, from 5000 ms. The test then adds subtitles and shows
 * one, checking the playlist entry, the player's position and its current MediaItem after each
 * step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Subtitles found for the playing item join it on the ExoKernel without losing its place.
@RunWith(RobolectricTestRunner.class)
public class ExoExternalSubtitlesTest {
    @Test
    public void newSubtitlesReplaceTheSourceInPlaceAndAKnownOneIsOnlySelected() {
        ExoKernel kernel = new ExoKernel(RuntimeEnvironment.getApplication());
        ExoPlayer player = kernel.buildPlayer(kernel.buildTrackSelector(), ExoKernel.createBufferConfig(15000, 50));
        kernel.player = player;
        ExternalSubtitle english = new ExternalSubtitle(1, "http://media.lan/1.srt", null, "en", "English", false);
        kernel.playlist = List.of(new PlaylistItem("file:///videos/a.mkv", Map.of(), null, "ep-1", List.of(english), 1, 0L, null));
        // Starts the single item at index 0 and 5000 ms, the position checked again after the
        // source is rebuilt.
        kernel.setPlaylistInternal(kernel.playlist, 0, 5_000L, false, 1, 0L);

        // A known id or a known URL is no new subtitle.
        kernel.addExternalSubtitles(new ArrayList<>(List.of(new ExternalSubtitle(1, "http://media.lan/x.srt", "srt", "en", "X", false),
                new ExternalSubtitle(7, "http://media.lan/1.srt", "srt", "en", "Y", false),
                new ExternalSubtitle(8, "http://media.lan/8.ass", "ass", "ja", "Found", false))));

        PlaylistItem item = kernel.playlist.get(0);
        // Of the three candidates only id 8 is new: the first repeats known id 1, and the second
        // reuses the known URL. The new subtitle is appended after the existing one, and the
        // selection stays on 1.
        assertEquals(List.of(english, new ExternalSubtitle(8, "http://media.lan/8.ass", "ass", "ja", "Found", false)), item.externalSubtitles);
        assertEquals(Integer.valueOf(1), item.selectedExternalSubtitleId);
        // The position still reads 5000 ms after the subtitles join the item.
        assertEquals(5_000L, player.getCurrentPosition());
        List<MediaItem.SubtitleConfiguration> configs = player.getCurrentMediaItem().localConfiguration.subtitleConfigurations;
        // The new subtitle's config comes second, after the existing subtitle's, with the id
        // ext-8.
        assertEquals("ext-8", configs.get(1).id);
        assertEquals(new ExternalSubtitle(8, "http://media.lan/8.ass", "ass", "ja", "Found", false), kernel.findExternalSubtitle(8));

        MediaItem playing = player.getCurrentMediaItem();
        // Id 8 is already known, so showing it only selects it. The different URL and label add
        // nothing, the list keeps two entries, and the player keeps the same MediaItem.
        kernel.showExternalSubtitle(new ExternalSubtitle(8, "http://media.lan/other.ass", "ass", "ja", "Other", false));
        assertEquals(Integer.valueOf(8), kernel.playlist.get(0).selectedExternalSubtitleId);
        assertEquals(2, kernel.playlist.get(0).externalSubtitles.size());
        assertEquals(playing, player.getCurrentMediaItem());
        kernel.releasePlayer();
    }
}
