package unnamed

import dev.jdtech.mpv.MPVLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The mpv kernel applies the launch's track choices to the first track list of a load, as the
// mdk kernel does: the remembered or preferred language unless the user chose, an ordinal first.
@RunWith(RobolectricTestRunner::class)
class MpvLaunchTracksTest {
    private fun kernelWithTracks(vararg tracks: Pair<String, String>): Pair<MpvPlayerCore, MPVLib> {
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        val lib = MPVLib.Companion.create(RuntimeEnvironment.getApplication())
        lib.init()
        lib.setPropertyInt("track-list/count", tracks.size)
        tracks.forEachIndexed { i, (type, lang) ->
            lib.setPropertyInt("track-list/$i/id", i + 1)
            lib.setPropertyString("track-list/$i/type", type)
            lib.setPropertyString("track-list/$i/lang", lang)
        }
        core.mpv = lib
        core.settings = PlayerSettings(mapOf<String, Any?>("preferredAudioLanguage" to "eng", "rememberAudio" to false,
            "preferredSubtitleLanguage" to "jpn", "rememberSubtitles" to false))
        return core to lib
    }

    @Test
    fun preferredLanguagesOnceAndTheLaunchsOrdinalsFirst() {
        val (core, lib) = kernelWithTracks("audio" to "jpn", "audio" to "eng", "sub" to "eng", "sub" to "jpn")
        core.updateTrackList("[1]")
        assertEquals("2", lib.getPropertyString("aid"))
        assertEquals("4", lib.getPropertyString("sid"))
        // Later track lists of the same load keep what mpv now plays.
        lib.setPropertyString("aid", "1")
        core.updateTrackList("[2]")
        assertEquals("1", lib.getPropertyString("aid"))

        val (chosen, chosenLib) = kernelWithTracks("audio" to "jpn", "audio" to "eng", "sub" to "jpn")
        chosen.pendingAudioTrack = 0
        chosen.pendingSubtitleTrack = -1
        // A list mpv reports before the file has opened holds no tracks and takes no choice.
        chosenLib.setPropertyInt("track-list/count", 0)
        chosen.updateTrackList("[]")
        chosenLib.setPropertyInt("track-list/count", 3)
        chosen.updateTrackList("[1]")
        assertEquals("1", chosenLib.getPropertyString("aid"))
        assertEquals("no", chosenLib.getPropertyString("sid"))
    }
}
