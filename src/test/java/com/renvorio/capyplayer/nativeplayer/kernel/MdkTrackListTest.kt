/*
 * Tests how MdkPlayerCore parses libmdk's media-info string into a video track, audio tracks and
 * subtitle tracks. ReportedTracks extends the LibMdk shadow and changes only the media-info read.
 * The test then reads the track choices that LibMdk records in activeTracks. The preferred audio
 * and subtitle languages are applied on the first parse and not again on later ones.
 */
package com.renvorio.capyplayer.nativeplayer.kernel

import com.renvorio.capyplayer.nativeplayer.activity.MdkActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import unnamed.AudioTrack
import unnamed.PlayerSettings
import unnamed.PreparedEpisode
import unnamed.SubtitleTrack
import unnamed.VideoTrackInfo

// The mdk kernel lists the tracks libmdk reports for the opened file and picks the preferred
// languages once. libmdk's stand-in answers here with a given media-info string.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MdkTrackListTest.ReportedTracks::class])
class MdkTrackListTest {
    @Implements(value = MdkBridge::class, isInAndroidSdk = false)
    class ReportedTracks : LibMdk() {
        /**
         * Every handle gets the same string, which the test sets in the companion.
         */
        @Implementation protected fun nativeGetMediaInfo(handle: Long) = mediaInfo

        companion object {
            /**
             * Empty while initialize runs, so any parse done at that point finds no tracks.
             */
            var mediaInfo = ""
        }
    }

    @Test
    fun tracksAreParsedFromTheMediaInfoAndThePreferredLanguagesPickedOnce() = runBlocking {
        val core = Robolectric.buildActivity(MdkActivity::class.java).get().createPlayerCore() as MdkPlayerCore
        val settings = PlayerSettings(mapOf<String, Any?>("preferredAudioLanguage" to "eng", "preferredSubtitleLanguage" to "jpn"))
        core.initialize(PreparedEpisode("/videos/a.mkv", null, 0L, 0L, settings, null, null, null, false, false, null, null, null, null, 0xF3EA))
        shadowOf(core.playbackHandler.looper).idle()
        val chosen = Shadow.extract<LibMdk>(core.bridge).activeTracks
        // Drops the choices recorded during initialize, so only those made by the later parse are
        // counted.
        chosen.clear()
        // Records end with U+001E and fields with U+001F; a backslash keeps the next character.
        ReportedTracks.mediaInfo = listOf(
            "V\u001fhevc\u001f1920\u001f1080\u001f23.976\u001f8000000",
            "A\u001f1\u001f \u001fjpn\u001faac\u001f2",
            "A\u001f2\u001fCommentary\u001feng\u001fac3\u001f6",
            "A\u001f3\u001fshort",
            "S\u001fx\u001fbad\u001feng\u001fass",
            "S\u001f4\u001fSigns \\\u001f Songs\u001feng\u001fass",
            "S\u001f5\u001fFull\u001fjpn\u001fsubrip",
        ).joinToString("\u001e")

        // The prepared callback is what triggers the parse of the string set above.
        core.onPrepared(0L, 100_000L)
        shadowOf(core.playbackHandler.looper).idle()

        val info = core.getTrackInfo()!!
        assertEquals(VideoTrackInfo("hevc", 1920, 1080, 23.976, 8_000_000), info.video)
        // Audio 1 has a blank title, so its language "jpn" is used in its place. Audio 2 is
        // selected because it matches the preferred language "eng". Audio 3 has too few fields and
        // is left out.
        assertEquals(listOf(AudioTrack(1, 2, "jpn", "jpn", "aac", false), AudioTrack(2, 6, "Commentary", "eng", "ac3", true)),
            info.audioTracks)
        // Subtitle "x" has no numeric id and is left out. The escaped separator stays inside the
        // title of subtitle 4. Subtitle 5 is selected because it matches the preferred language
        // "jpn".
        assertEquals(listOf(SubtitleTrack(4, "Signs \u001f Songs", "eng", "ass", false, false),
            SubtitleTrack(5, "Full", "jpn", "subrip", true, false)), info.subtitleTracks)
        // The preferred picks, audio 2 and subtitle 5, recorded under keys 1 and 3.
        assertEquals(mapOf(1 to listOf(2), 3 to listOf(5)), chosen.mapValues { it.value.toList() })

        // A later parse keeps what was chosen and picks nothing again.
        chosen.clear()
        // A buffering status (16) causes another parse, which must not pick tracks again.
        core.onMediaStatusChanged(16, 0)
        shadowOf(core.playbackHandler.looper).idle()
        assertEquals(emptyMap<Int, IntArray>(), chosen)
        assertEquals(info, core.getTrackInfo())
    }
}
