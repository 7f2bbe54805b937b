/*
 * Runs one of three suspend tasks chosen by mode, casting the receiver, source and target to the
 * types that branch needs. Modes 0 and 2 expect a CoroutineScope receiver and mode 1 a
 * MutableValueHolder, so a mismatched receiver fails with a cast error. Any mode other than 0 or 1
 * falls through to emitState. The bond flag changes each branch: it allows a reload, enables
 * polling, or picks the event wrapper.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/**
 * Coroutine body shared by three danmaku tasks, selected by [mode]:
 *
 *   mode 0 — persists the enabled flag and reloads when requested
 *   mode 1 — polls a status value once per second while [bond] is set
 *   mode 2 — emits the pending progress snapshot and clears it
 */
internal class DanmakuSyncCoroutine(
    val mode: Int,
    val bond: Boolean,
    val source: Any?,
    val target: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        return when (mode) {
            0 -> persistEnabled(receiver as CoroutineScope)
            1 -> pollBattery(receiver as MutableValueHolder<Any?>)
            else -> emitState(receiver as CoroutineScope)
        }
    }

    private suspend fun persistEnabled(scope: CoroutineScope): Any? {
        val settings = source as DanmakuSettings
        val controller = target as PlayerDanmakuController
        val settingsMap = settings.toMap()
        val writable = if (settingsMap.isEmpty()) {
            java.util.Collections.singletonMap("updateGlobalEnabled", true)
        } else {
            // The copy leaves the settings' own map untouched; an existing updateGlobalEnabled
            // entry is overwritten with true.
            LinkedHashMap(settingsMap).apply { put("updateGlobalEnabled", true) }
        }
        val writeResult = runCatching {
            controller.bridge.writeNativeDanmakuSettings(writable)
        }
        // A failed write is only logged and not rethrown, and it also skips the reload below.
        writeResult.exceptionOrNull()?.let {
            Log.i("PlayerDanmakuController", "Persist danmaku enabled failed: ${it.message}")
        }
        if (writeResult.isSuccess && bond) {
            val state = controller.settings()
            // Reload only when danmaku is enabled, no error is recorded and no load is running, so
            // a reload never overlaps an in-flight load.
            if (state.enabled && controller.errorState.value == null && !controller.isLoading.value) {
                controller.reload()
            }
        }
        return Unit
    }

    private suspend fun pollBattery(holder: MutableValueHolder<Any?>): Any? {
        val context = target as Context
        if (!bond) return Unit
        // The loop has no exit; it ends only when the coroutine is cancelled at withContext or
        // delay, so each cycle takes one second plus the status call.
        while (true) {
            holder.value =
                withContext(
                    CoroutineContextHolder.INSTANCE,
                    BatteryNetworkStatusLambda(context, null, 6) as suspend CoroutineScope.() -> Any?,
                )
            delay(1000L)
        }
    }

    private suspend fun emitState(scope: CoroutineScope): Any? {
        val state = source as MutableState<ProgressSnapshot?>
        val collector = target as FlowCollector<Any?>?
        val snapshot = state.value ?: return Unit
        // bond picks the wrapper type; the same snapshot goes into either one.
        val event = if (bond) EnabledCommand(snapshot) else StateHolderImpl(snapshot)
        collector?.emit(event)
        // Cleared only after emit returns, so a throwing emit leaves the snapshot pending; with a
        // null collector it is dropped undelivered.
        state.value = null
        return Unit
    }
}
