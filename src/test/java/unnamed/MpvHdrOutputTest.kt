package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The mpv kernel's HDR and SDR-to-HDR output, set up from the player settings when mpv is made,
// then checked against what this mpv build reports (here: no HDR support) and shown in diagnostics.
@RunWith(RobolectricTestRunner::class)
class MpvHdrOutputTest {
    private fun opened(vararg settings: Pair<String, Any?>): MpvPlayerCore = runBlocking {
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        core.open(OpenRequest("/videos/a.mkv", 0L, PlayerSettings(mapOf(*settings))))
        core
    }

    @Test
    fun hdrOptionsFollowTheSettingsAndAnMpvWithoutHdrFallsBackToSdr() {
        val hdr = opened("mpvHdrDisplayOutput" to true, "mpvSdrToHdrLevel" to 9)
        val mpv = hdr.mpv!!
        assertEquals("yes", mpv.getPropertyString("capy-android-native-hdr"))
        // The level is clamped to 3, whose peak is 1000 nits.
        assertEquals("1000", mpv.getPropertyString("capy-sdr-peak"))
        assertEquals("opengl", mpv.getPropertyString("gpu-api"))
        assertEquals("gpu", mpv.getPropertyString("vo"))
        // mpv reports no HDR version, so the output is switched off again.
        assertEquals("no", mpv.getPropertyString("capy-android-hdr"))
        val status = hdr.diagnostics()
        assertEquals("sdr", status["hdrOutputStatus"])
        assertEquals("KERNEL_UNAVAILABLE", status["hdrOutputReason"])
        assertEquals("3", status["sdrToHdrLevel"])
        assertEquals("KERNEL_UNAVAILABLE", status["sdrToHdrReason"])
        assertEquals("fallback", status["sdrToHdrStatus"])

        // Super resolution alone asks for the gpu-next output with gpu as its fallback.
        assertEquals("gpu-next,gpu", opened("mpvSuperResolutionType" to 3).mpv!!.getPropertyString("vo"))
        val plain = opened().diagnostics()
        assertEquals("DISABLED", plain["hdrOutputReason"])
        assertEquals("off", plain["sdrToHdrStatus"])
    }

    // The renderer chosen in the settings stays the output once the screen's surface is attached.
    @Test
    fun theChosenRendererOutlivesTheSurfaceAttach() {
        val core = opened("mpvVideoRenderer" to "gpu-next")
        core.attachSurface(Surface(SurfaceTexture(0)))
        assertEquals("gpu-next", core.mpv!!.getPropertyString("vo"))
    }
}
