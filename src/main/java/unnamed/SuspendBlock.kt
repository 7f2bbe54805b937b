/*
 * Three suspending helpers wait on a result. One shows a floating action-mode toolbar for a view
 * until its ResultSlot completes, then tears the toolbar down. One exposes a ResultSlot through
 * Compose state while awaiting it. One loads a source and turns a failure into FailedLoad.
 */
package unnamed

import android.os.Looper
import android.view.ActionMode
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

suspend fun suspendBlock(
    platformInfo: PlatformInfo,
    request: ToolbarRequest
) {
    val session = platformInfo.session
    val view = platformInfo.view

    val slot = ResultSlot()
    var callback = ToolbarCallback(
        slot,
        ToolbarPart(platformInfo, request, 0),
        ToolbarPart(platformInfo, request, 1),
        view
    )

    val transformer = platformInfo.callbackTransformer
    if (transformer != null) {
        val transformed = transformer.invoke(callback)
        // A transformer that returns null leaves the original callback in place.
        if (transformed != null) {
            callback = transformed
        }
    }

    // Off the view's thread the action mode is started through a posted runnable
    if (Looper.myLooper() != view.handler?.looper) {
        val runnable = ShowToolbarRunnable(platformInfo, callback, slot, 0).also { platformInfo.showRunnable = it }
        view.post(runnable)
    } else {
        platformInfo.actionMode = view.startActionMode(
            ActionModeCallback(callback),
            ActionMode.TYPE_FLOATING
        ) ?: return
    }

    try {
        slot.completion.await()
    } finally {
        session.end()
        if (Looper.myLooper() != view.handler?.looper) {
            // The mode is captured now because actionMode is set to null before the posted finish
            // runs.
            val mode = platformInfo.actionMode
            view.post { mode?.finish() }
        } else {
            platformInfo.actionMode?.finish()
        }
        platformInfo.showRunnable?.let { view.removeCallbacks(it) }
        platformInfo.actionMode = null
    }
}

suspend fun suspendBlock(
    state: MutableState<ResultSlot?>,
    value: ResultSlot
) {
    try {
        state.value = value
        value.completion.await()
    } finally {
        // Cleared after cancellation as well as after completion.
        state.value = null
    }
}

// A failed load is reported as a result carrying the error and the current attempt count
suspend fun suspendBlock(
    source: ReloadableSource
): Pair<LoadOutcome, Boolean> {
    val state = try {
        source.load(true)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Throwable) {
        FailedLoad(error, source.attempts().current())
    }
    return state to true
}
