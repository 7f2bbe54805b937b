package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The player's settings controller: holds the subtitle settings the screen shows and writes the
 * player settings to the Flutter side through bridge.
 */
class MigrationStep(
    @JvmField val scope: CoroutineScope,
    @JvmField val bridge: PlayerDataBridge,
    @JvmField val defaults: PlayerSettings,
    initial: SubtitleSettingsState,
) {
    private val state = mutableStateOf(initial)
    @JvmField val secondaryEnabledState: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var settings: PlayerSettings = initial.toMpvOptions()
    @JvmField var lastSettings: PlayerSettings = settings
    @JvmField var pendingState: SubtitleSettingsState? = null
    @JvmField var job: Job? = null
    @JvmField var done = false
    @JvmField var dirty = false
    // While set, a previewed state is shown but not kept as the one to write.
    @JvmField var deferred = false
    // Set when reading the stored settings failed; disposed once the screen is gone.
    @JvmField var failed = false
    @JvmField var disposed = false

    fun currentState(): SubtitleSettingsState = state.value

    fun emit(value: SubtitleSettingsState) {
        state.value = value
    }

    fun updateSubtitle(value: SubtitleSettingsState) {
        emit(value)
        settings = value.toMpvOptions()
        lastSettings = settings
        pendingState = value
        dirty = true
        run()
    }

    // Keeps the previewed state as the one to write.
    fun commitSubtitlePreview() {
        deferred = false
        updateSubtitle(currentState())
    }

    // Writes the settings changed since the last write.
    fun run() {
        if (!dirty) return
        dirty = false
        val changed = lastSettings
        scope.launch { PlayerSettingsWriter(this@MigrationStep, changed, 0).run() }
    }

    // Writes the given settings, logging a failure instead of throwing.
    fun save(changed: PlayerSettings) {
        scope.launch { PlayerSettingsWriter(this@MigrationStep, changed, 1).run() }
    }

    fun write(value: Any?, name: String) {
        scope.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { PlayerSettingWriter(this@MigrationStep, name, value, null).invoke(it) }
        }
    }
}
