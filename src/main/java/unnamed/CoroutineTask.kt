package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The settings controller's first load (kind 24): applies the player settings read from the
 * Flutter side, filled up with the defaults; a failed read keeps the defaults.
 */
class CoroutineTask(
    private val result: Result<PlayerSettings>,
    private val step: MigrationStep,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = result.getOrElse {
            Log.w("PlayerSettingsController", "read player settings failed: ${it.message}")
            return
        }
        // A write that already applied newer settings wins over this load.
        if (step.done) return
        val migrated = SettingsMigrator.migrate(loaded, step.defaults)
        step.settings = migrated
        step.lastSettings = migrated
        step.emit(SubtitleSettingsState.copy(step.currentState(), 0.0, null, null, null, null, 0.0, 0.0, 0.0, 0, 0, 0.0, 0.0, null, false, null, migrated.options, 16777215))
        step.secondaryEnabledState.value = migrated.getBoolean("mpvSecondarySubtitleEnabled", false)
    }
}
