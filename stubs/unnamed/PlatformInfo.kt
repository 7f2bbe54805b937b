// Replaces Compose's floating text toolbar on Android, inlined under other names: the host view, the session a shown toolbar holds open, and the ActionMode that shows the request's items.
package unnamed

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlinx.coroutines.CompletableDeferred

/** The view a text toolbar floats over and what it has shown there. */
class PlatformInfo(@JvmField val view: View, @JvmField val session: ToolbarSession) {
    /** Lets the host swap the callback a toolbar is shown with; null keeps it. */
    @JvmField var callbackTransformer: ((ToolbarCallback) -> ToolbarCallback?)? = null
    @JvmField var showRunnable: Runnable? = null
    @JvmField var actionMode: ActionMode? = null
}

/** Held open while a toolbar shows. */
fun interface ToolbarSession {
    fun end()
}

/** What a toolbar shows: the area (in view coordinates) it floats over, and its items, each a title and what a tap does. */
class ToolbarRequest(@JvmField val bounds: Rect, @JvmField val items: List<Pair<CharSequence, () -> Unit>>)

/** Completed once what it stands for is done: a toolbar gone, a request answered. */
class ResultSlot {
    @JvmField val completion = CompletableDeferred<Unit>()
}

/** Kind 0 gives the area the toolbar floats over, any other kind its items. */
class ToolbarPart(private val info: PlatformInfo, private val request: ToolbarRequest, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) request.bounds else request.items
}

/** Fills the toolbar's menu, runs a tapped item and completes the slot when the toolbar goes. */
class ToolbarCallback(
    private val slot: ResultSlot,
    private val bounds: () -> Any,
    private val items: () -> Any,
    private val view: View,
) {
    @Suppress("UNCHECKED_CAST")
    private fun entries() = items() as List<Pair<CharSequence, () -> Unit>>

    fun onCreate(menu: Menu): Boolean {
        entries().forEachIndexed { index, entry -> menu.add(0, index, index, entry.first) }
        return true
    }

    fun onClicked(mode: ActionMode, item: MenuItem): Boolean {
        entries().getOrNull(item.itemId)?.second?.invoke() ?: return false
        mode.finish()
        return true
    }

    fun contentRect(outRect: Rect) {
        outRect.set(bounds() as Rect)
    }

    fun onDestroy() {
        slot.completion.complete(Unit)
    }
}

/** The platform's face of a [ToolbarCallback]. */
class ActionModeCallback(private val callback: ToolbarCallback) : ActionMode.Callback2() {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onCreate(menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = callback.onClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroy()

    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) = callback.contentRect(outRect)
}

/** Shows the toolbar from the view's thread; when no mode starts, the slot completes so the waiting caller ends. */
class ShowToolbarRunnable(
    private val info: PlatformInfo,
    private val callback: ToolbarCallback,
    private val slot: ResultSlot,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        info.actionMode = info.view.startActionMode(ActionModeCallback(callback), ActionMode.TYPE_FLOATING)
        if (info.actionMode == null) slot.completion.complete(Unit)
    }
}
