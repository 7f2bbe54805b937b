/*
 * Writes player settings through the step's bridge and logs a warning on any failure instead of
 * letting it propagate.
 */
package unnamed

import android.util.Log

class PlayerSettingsWriter(
    private val step: MigrationStep,
    private val settings: PlayerSettings,
    private val caseId: Int
) {
    suspend fun run() {
        // caseId 0 labels the failure as a flush; any other value uses the plain prefix.
        val logPrefix = if (caseId == 0) {
            "flush writePlayerSettings failed: "
        } else {
            "writePlayerSettings failed: "
        }
        try {
            step.bridge.writePlayerSettings(settings)
        } catch (throwable: Throwable) {
            // A null message is appended as the text "null".
            val errorMessage = throwable.message
            val logMessage = logPrefix + errorMessage
            Log.w("PlayerSettingsController", logMessage)
        }
    }
}
