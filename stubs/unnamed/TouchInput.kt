// Replaces Compose's suspending pointer-input modifier node under another name: each block starts at the node view's first touch, on the main thread, and each touch event goes to the blocks that await one, in their order, as Compose's changes (consumed by one, seen consumed by the next); an event no block awaits is dropped, as in Compose.
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TouchInput(vararg handlers: PointerInputEventHandler) : tt3, o92 {
    private var view: View? = null
    private val scopes = handlers.map { Scope(it) }
    private val last = HashMap<Long, TrackItem>()

    override fun apply(view: View) {
        this.view = view
        (view as ab2.Node).pointer = this
    }

    override fun a(value: Any?): Any? {
        val event = value as MotionEvent
        val action = event.actionMasked
        val items = (0 until event.pointerCount).map { i ->
            val id = event.getPointerId(i).toLong()
            val up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
                (action == MotionEvent.ACTION_POINTER_UP && i == event.actionIndex)
            val position = (event.getX(i).toRawBits().toLong() shl 32) or (event.getY(i).toRawBits().toLong() and 0xFFFFFFFFL)
            // Each pointer is typed 1 (touch), unlike Compose, which maps the MotionEvent's tool
            // type to mouse, stylus or eraser.
            TrackItem(id, event.eventTime, position, !up, 1).also { item ->
                last[id]?.let { item.previousPosition = it.position; item.previousPressed = it.pressed }
                last[id] = item
            }
        }
        val list = TrackList(items, event)
        list.kind = when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> 1
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> 2
            else -> 3
        }
        for (scope in scopes) scope.deliver(list)
        if (list.kind == 2 && event.pointerCount == 1) last.clear()
        return null
    }

    private inner class Scope(val handler: PointerInputEventHandler) : PointerScope {
        var waiting: CancellableContinuation<TrackList>? = null
        var started = false

        override val host = object : SuspendingHost.Node {
            override val boundsSize: Long
                get() = (view!!.width.toLong() shl 32) or (view!!.height.toLong() and 0xFFFFFFFFL)
        }

        override val pressed: Boolean
            get() = last.values.any { it.pressed }

        override fun touchPadding(): Long = 0L

        /**
         * The requested pass is ignored, so each block gets each event once, whereas Compose
         * delivers it in the Initial, Main and Final passes.
         */
        override suspend fun nextEvent(pass: LoadStrategy): TrackList = suspendCancellableCoroutine { waiting = it }

        fun deliver(list: TrackList) {
            if (!started) {
                started = true
                CoroutineScope(Dispatchers.Main.immediate).launch(start = CoroutineStart.UNDISPATCHED) { handler.invoke(this@Scope) }
            }
            val awaiting = waiting ?: return
            waiting = null
            awaiting.resume(list)
        }
    }
}
