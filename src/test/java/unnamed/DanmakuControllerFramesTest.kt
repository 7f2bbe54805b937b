package unnamed

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The player's danmaku: comments matched through the bridge are laid out over the video for the
// play position on each of the screen's frames, under the settings.
@RunWith(RobolectricTestRunner::class)
class DanmakuControllerFramesTest {
    @After
    fun detachLauncher() {
        NativePlayerLauncher.current = null
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 300) {
            if (condition()) return
            // A frame's time passes, for the engine thread's frame callbacks too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        assertTrue("waited", condition())
    }

    @Test
    fun matchedCommentsMoveAcrossTheScreenFrameAfterFrame() {
        val dart = object : BinaryMessenger {
            override fun send(channel: String, message: java.nio.ByteBuffer, callback: ByteReplyHandler) {
                val call = StructuredCodec.INSTANCE.decodeEnvelope(message)
                assertEquals("matchEpisode", call.method)
                val comment = { time: Int, mode: Int, text: String -> mapOf("timeMs" to time, "mode" to mode, "color" to 0xFFFFFF, "text" to text) }
                callback.reply(StructuredCodec.INSTANCE.encodeSuccess(mapOf("status" to "ok",
                    "items" to listOf(comment(1_000, 1, "scrolls"), comment(1_000, 5, "on top"), comment(60_000, 1, "later")))))
            }

            override fun setMessageHandler(channel: String, handler: MessageHandler?) {}
        }
        NativePlayerLauncher.current = NativePlayerLauncher(PlayerFragment()).apply { channel = BridgeChannel(dart, "com.example.capyplayer/native_player") }
        val controller = PlayerDanmakuController(CoroutineScope(Dispatchers.Unconfined), PlayerDataBridge(), DanmakuSettings.DEFAULT)
        val view = DanmakuView(RuntimeEnvironment.getApplication())
        controller.attach(view)
        view.layout(0, 0, 1000, 500)
        controller.reload()
        try {
            framesShowTheComments(controller)
        } finally {
            // The screen's teardown of the view stops the engine's thread.
            ActionDispatcher(11).invoke(view)
        }
    }

    private fun framesShowTheComments(controller: PlayerDanmakuController) {
        val engine = controller.engine!!
        val layout = engine.context.systems.getSystem(RendererConfig::class.java) as RendererConfig
        // One frame of the screen: the engine's pass lays out at the position, then waits for the next.
        fun frame(positionMs: Long) {
            controller.onFrame(positionMs)
            waitFor { engine.readySignal.availablePermits() == 0 }
            waitFor { engine.readySignal.hasQueuedThreads() }
        }
        fun item(text: String) = layout.items.map { EngineUtils.infoOf(it as DanmakuEntity).entry }.single { it.data.text == text }

        val data = engine.context.systems.getSystem(CacheEvictionController::class.java) as CacheEvictionController
        waitFor { data.visibleItems.isNotEmpty() }
        frame(0L)
        // The comment a minute in is outside the engine's data window.
        assertEquals(2, layout.items.size)
        frame(1_500L)
        val x1 = item("scrolls").layout.x
        frame(2_500L)
        val x2 = item("scrolls").layout.x

        assertTrue(item("scrolls").layout.positioned)
        assertTrue("moves left", x2 < x1 && x1 < 1000f)
        assertTrue(item("on top").layout.positioned)
        assertEquals((1000f - item("on top").layout.width) / 2f, item("on top").layout.x, 0.01f)

        // With no top lines allowed, the top comment is no longer shown.
        controller.settingsFlow.value = DanmakuSettings.copy(controller.settings(), false, 0f, 0f, 0f, 0, 0, 0, 0f, 0f, 0f, false, 0f, false, false, false, 32767 and 32.inv())
        frame(2_600L)
        frame(2_700L)
        assertFalse(item("on top").layout.positioned)
        assertTrue(item("scrolls").layout.positioned)
    }
}
