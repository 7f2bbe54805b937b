/*
 * Builds AssMediaSource objects from PlaylistItem values under Robolectric on SDK 35 and checks
 * the MediaItem each one produces: its URI, its MIME guess, its tag, the request extras, and the
 * subtitle configurations made from the external subtitles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExoAssMediaSourceTest {

    /**
     * Only the URL, episode id, subtitle list and selected id vary. The other PlaylistItem
     * arguments are empty, null or zero, and each source gets a new MemoryBudget and a default
     * data source factory.
     */
    private static AssMediaSource source(String url, String episodeId, List<ExternalSubtitle> subtitles, Integer selectedId) {
        Context context = RuntimeEnvironment.getApplication();
        PlaylistItem item = new PlaylistItem(url, Collections.emptyMap(), null, episodeId, subtitles, selectedId, 0L, null);
        return new AssMediaSource(context, item, new DefaultDataSource.Factory(context), new MemoryBudget(), null);
    }

    // The item an ExoKernel plays: its URI, the source itself as tag, and the episode id in the
    // request extras; an HLS guess only for http(s) links.
    @Test
    public void mediaItemCarriesUriTagAndEpisode() {
        // The path ends in "m3u8" with no dot in front of it, and the HLS type is still expected
        // for this https link.
        AssMediaSource source = source("https://cdn.example/live/m3u8", "ep-7", Collections.emptyList(), null);
        MediaItem item = source.getMediaItem();
        assertEquals("https://cdn.example/live/m3u8", item.localConfiguration.uri.toString());
        assertEquals("application/x-mpegURL", item.localConfiguration.mimeType);
        assertSame(source, item.localConfiguration.tag);
        assertEquals("ep-7", item.requestMetadata.extras.getString("capy_episode_id"));
        assertEquals(0, item.localConfiguration.subtitleConfigurations.size());

        // A file URL with the same ending gets no MIME type, and without an episode id the request
        // metadata has no extras bundle at all.
        MediaItem local = source("file:///sdcard/m3u8", null, Collections.emptyList(), null).getMediaItem();
        assertNull(local.localConfiguration.mimeType);
        assertNull(local.requestMetadata.extras);
    }

    // Without a codec the subtitle type comes from the URL's extension (query and case ignored,
    // SubRip when unknown); a repeated track id keeps its first track, and only the selected id is
    // flagged default.
    @Test
    public void subtitleConfigsFollowUrlExtensionAndSelection() {
        // Ids arrive as 1, 1, 2, 3, 4. The second id 1 must be dropped, the first URL's extension
        // is in upper case and followed by a query, and the last URL has no extension at all.
        List<ExternalSubtitle> subtitles = Arrays.asList(
                new ExternalSubtitle(1, "http://h/a.ASS?sig=1", null, "", "Signs", false),
                new ExternalSubtitle(1, "http://h/dup.vtt", null, "en", "Dup", false),
                new ExternalSubtitle(2, "http://h/b.vtt", null, "en", "English", false),
                new ExternalSubtitle(3, "http://h/c.sup", null, "ja", "PGS", false),
                new ExternalSubtitle(4, "http://h/d", null, "fr", "Plain", false));
        // With id 2 selected, the third input, which becomes the second config, is the only
        // default.
        List<MediaItem.SubtitleConfiguration> configs = source("file:///v.mkv", null, subtitles, 2)
                .getMediaItem().localConfiguration.subtitleConfigurations;

        // Five inputs leave four configs, each id prefixed with ext-.
        assertEquals(4, configs.size());
        assertEquals(Arrays.asList("ext-1", "ext-2", "ext-3", "ext-4"),
                Arrays.asList(configs.get(0).id, configs.get(1).id, configs.get(2).id, configs.get(3).id));
        assertEquals("text/x-ssa", configs.get(0).mimeType);
        // An empty language string comes out as und.
        assertEquals("und", configs.get(0).language);
        assertEquals("Signs", configs.get(0).label);
        assertEquals("text/vtt", configs.get(1).mimeType);
        assertEquals("application/pgs", configs.get(2).mimeType);
        assertEquals("application/x-subrip", configs.get(3).mimeType);
        assertEquals(0, configs.get(0).selectionFlags);
        assertEquals(C.SELECTION_FLAG_DEFAULT, configs.get(1).selectionFlags);
        assertEquals(0, configs.get(2).selectionFlags);
    }
}
