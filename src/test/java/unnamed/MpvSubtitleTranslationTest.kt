/*
 * A fake BinaryMessenger takes Dart's place. It decodes each envelope, records the call and
 * replies with Bonjour for Hello and a question mark for any other line, one answer per line in
 * order. The test installs it as the current launcher's channel, gives mpv a sub-lines list and a
 * position, and attaches a SubtitleRenderer. It then reports a sub-text change and drives the main
 * looper. The checks cover a single translateLines call, the renderer's one answer, and the last
 * frame's cues holding the line followed by its translation.
 */
package unnamed

import android.os.Looper
import dev.jdtech.mpv.MPVLib
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The AI translator attached to the mpv kernel: mpv's queued subtitle lines go to Dart through the
// bridge, and the answer shows under the line on screen.
@RunWith(RobolectricTestRunner::class)
class MpvSubtitleTranslationTest {
    @After
    fun detachLauncher() {
        // NativePlayerLauncher.current is shared, so clearing it keeps this fake messenger from
        // reaching later tests.
        NativePlayerLauncher.current = null
    }

    @Test
    fun aQueuedLineIsTranslatedOnceAndShownUnderItsLine() = runBlocking {
        val asked = mutableListOf<MethodCall>()
        val dart = object : BinaryMessenger {
            override fun send(channel: String, message: java.nio.ByteBuffer, callback: ByteReplyHandler) {
                val call = StructuredCodec.INSTANCE.decodeEnvelope(message)
                asked += call
                val lines = (call.args as Map<*, *>)["lines"] as List<*>
                callback.reply(StructuredCodec.INSTANCE.encodeSuccess(lines.map { if (it == "Hello") "Bonjour" else "?" }))
            }

            override fun setMessageHandler(channel: String, handler: MessageHandler?) {}
        }
        NativePlayerLauncher.current = NativePlayerLauncher(PlayerFragment()).apply { channel = BridgeChannel(dart, "com.example.capyplayer/native_player") }
        val core = MpvPlayerCore(RuntimeEnvironment.getApplication())
        val lib = MPVLib.Companion.create(RuntimeEnvironment.getApplication())
        lib.init()
        // A line that ended before the position (1 s) is not sent.
        lib.setPropertyString("sub-lines", """[{"text":"Old","end":0.5},{"text":"Hello ","end":5.0}]""")
        core.mpv = lib
        core.positionMs = 1_000L
        val answers = mutableListOf<Result<List<String>>>()
        val events = CopyOnWriteArrayList<PlayerEvent>()
        val collector = launch(Dispatchers.Unconfined) { core.eventFlow.collect { events += it } }

        // The unconfined scope runs the renderer's coroutines on the calling thread, and each
        // result is appended to answers.
        core.attachTranslator(SubtitleRenderer(CoroutineScope(Dispatchers.Unconfined), TranslateCall(PlayerDataBridge(), "fr", null, 1)) { answers += it })
        shadowOf(Looper.getMainLooper()).idle()
        core.eventProperty("sub-text", "Hello")
        shadowOf(Looper.getMainLooper()).idle()
        // The next poll has nothing new to translate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000))
        collector.cancel()

        // Only one call is expected, even after 3 s of further polling.
        assertEquals(listOf("translateLines"), asked.map { it.method })
        assertEquals(mapOf("lines" to listOf("Hello"), "target" to "fr"), asked[0].args)
        assertEquals(listOf(Result.success(listOf("Bonjour"))), answers)
        val shown = events.filterIsInstance<FrameEvent>().last().frame.textCues.map { (it as androidx.media3.common.text.Cue).text.toString() }
        assertEquals(listOf("Hello", "Bonjour"), shown)
    }
}
