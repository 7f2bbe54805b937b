package unnamed

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// An imported font's directory is stored relative to filesDir (CoroutineTask3 kind 11); mpv gets it
// resolved there, as the mdk kernel does, and an absolute one as it is.
@RunWith(RobolectricTestRunner::class)
class MpvSubtitleFontTest {
    @Test
    fun theFontsDirIsResolvedUnderFilesDir() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val core = MpvPlayerCore(context)
        core.initialize(PreparedEpisode("/videos/a.mkv", emptyMap<String, String>(), 0L, 0L, PlayerSettings(emptyMap<String, Any?>()), null, emptyList<Any>(), null,
            false, false, null, null, null, null, null, "auto", true))
        val mpv = core.mpv!!
        core.applySubtitleSettings(PlayerSettings(mapOf("subtitleFont" to "Noto Sans", "subtitleFontDir" to "subtitle_fonts/Noto.ttf")))
        assertEquals(File(context.filesDir, "subtitle_fonts/Noto.ttf").absolutePath, mpv.getPropertyString("sub-fonts-dir"))
        assertEquals("Noto Sans", mpv.getPropertyString("sub-font"))
        core.applySubtitleSettings(PlayerSettings(mapOf("subtitleFontDir" to "/system/fonts")))
        assertEquals("/system/fonts", mpv.getPropertyString("sub-fonts-dir"))
    }
}
