/*
 * Listens to one ExoPlayer at a time and keeps its latest cue group. Cues go to the sink unless an
 * ASS handler is attached. attachPlayer sets the mode and moves the listener. renderGeneration is
 * shared by attachPlayer, reset and requestRender: each increment makes every render already
 * posted stale, so only the newest request draws. detachView and reset both report the overlay
 * hidden through onOverlayVisible(false).
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import io.github.dradavo.ass.media.AssHandler

/**
 * The media3 kernel's subtitle presenter. Text cues go to the sink; while an ASS handler renders
 * the current item, the presenter is suspended and the ASS view draws instead.
 */
class NativeSubtitlePresenter(
    @JvmField val context: Context,
    @JvmField val cueCallback: (List<Any?>, Long) -> Unit,
    @JvmField val onOverlayVisible: (Boolean) -> Unit,
) : Player.Listener {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    @JvmField var player: ExoPlayer? = null
    @JvmField var assEnabled = false
    @JvmField var assHandler: AssHandler? = null
    @JvmField var view: View? = null
    @JvmField var layoutListener: View.OnLayoutChangeListener? = null
    @JvmField var pendingCues: List<Any?> = emptyList()
    @JvmField var renderGeneration = 0L
    @JvmField var suspended = false
    @JvmField var sink: SubtitleOverlayView? = null
    @JvmField var style: ResolvedSubtitleStyle? = null

    fun attachPlayer(player: ExoPlayer, handler: AssHandler?) {
        // Identity check so that attaching the same player again does not add this listener twice;
        // a different player first loses the listener, so cues stop arriving from it.
        if (this.player !== player) {
            this.player?.removeListener(this)
            player.addListener(this)
            this.player = player
        }
        assHandler = handler
        assEnabled = handler != null
        suspended = handler != null
        // Clearing the sink keeps old text cues from showing over the ASS view. In cue mode, cues
        // that arrived while suspended are replayed, for example after attaching again with a null
        // handler.
        if (suspended) {
            sink?.showCues(emptyList())
        } else if (!pendingCues.isEmpty()) {
            deliverCues(pendingCues)
        }
        // Pre-incrementing gives this request the newest generation, so any render still queued is
        // dropped; a delay of 0 still posts to the main looper rather than drawing now.
        if (view != null) requestRender(++renderGeneration, 0)
        onOverlayVisible(assEnabled && view != null)
    }

    override fun onCues(cueGroup: CueGroup) {
        // The callback gets every group even while suspended; pendingCues is kept so that
        // attachPlayer can replay it.
        pendingCues = cueGroup.cues
        cueCallback(pendingCues, cueGroup.presentationTimeUs)
        if (!suspended) deliverCues(pendingCues)
    }

    fun deliverCues(cues: List<Any?>) {
        sink?.showCues(cues)
    }

    /** Draws the ASS frame at the player's position; a request older than the latest is dropped. */
    fun requestRender(generation: Long, delayMs: Int) {
        mainHandler.postDelayed({
            val target = view as? SubtitleRenderTarget
            val current = player
            // Example: a request posted with generation 3 is followed by reset, which raises
            // renderGeneration to 4, so that task draws nothing. A view that is not a
            // SubtitleRenderTarget, or a detached player, also skips drawing.
            if (generation == renderGeneration && target != null && current != null) {
                target.render(current.currentPosition)
            }
        }, delayMs.toLong())
    }

    fun detachView() {
        // With no view attached, this returns before onOverlayVisible is called.
        val current = view ?: return
        layoutListener?.let { current.removeOnLayoutChangeListener(it) }
        layoutListener = null
        view = null
        onOverlayVisible(false)
    }

    fun reset() {
        player?.removeListener(this)
        player = null
        assHandler = null
        assEnabled = false
        suspended = false
        pendingCues = emptyList()
        // Makes every render already posted stale, so none draws after the player is gone.
        renderGeneration++
        sink?.showCues(emptyList())
        onOverlayVisible(false)
    }
}
