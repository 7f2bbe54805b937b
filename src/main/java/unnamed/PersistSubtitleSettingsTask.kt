/*
 * Saves the base subtitle settings through the bridge, taking only the playback speed from the
 * stored settings merged with the pending map, then launches a follow-up task given both settings.
 */
package unnamed

import android.util.Log

class PersistSubtitleSettingsTask(private val owner: MigrationStep, private val map: LinkedHashMap<String, Any?>, private val base: SubtitleSettingsState) {
    suspend operator fun invoke() {
        val updated: PlayerSettings
        try {
            val fromStore = owner.bridge.readPlayerSettings()
            updated = base.copy(
                lastPlaybackSpeed = PendingSettingsMerger.merge(fromStore, map).lastPlaybackSpeed,
            ).toPlayerSettings()
            owner.bridge.writePlayerSettings(updated)
        } catch (e: Throwable) {
            Log.w("PlayerSettingsController", "persist pending subtitle settings failed: ${e.message}")
            // A failed read or write returns here, so the follow-up task is never launched.
            return
        }
        CoroutineLauncher.launch(owner.scope, null, null, CoroutineTask3(owner, base, updated, null, 12), 3)
    }
}
