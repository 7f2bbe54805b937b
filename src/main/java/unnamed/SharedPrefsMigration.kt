/*
 * Runs one of four suspend steps chosen by kind on an untyped subject: removing migrated
 * SharedPreferences keys, delegating to a persist coroutine, launching a task with a settings read
 * result, or refreshing a FlagHolder and classifying its selected text. Every kind above 2 takes
 * the last branch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharedPrefsMigration(private val subject: Any, private val kind: Int) : suspend () -> Any? {
    /**
     * The continuation is accepted and dropped; only subject and kind are kept.
     */
    constructor(subject: Any, continuation: Continuation<*>?, kind: Int) : this(subject, kind)

    override suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val cfg = subject as MigrationConfig
                val editor = cfg.prefs.value.edit()
                val keys = cfg.prefsKeys
                // A null key list clears the whole preferences file instead of removing listed
                // keys.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (k in keys) editor.remove(k)
                }
                // commit writes synchronously and returns false on failure; that case raises an
                // IOException unchecked, and null is returned if that call comes back.
                if (!editor.commit()) {
                    PluginDispatcher.throwIOExceptionUnchecked(
                        "Unable to delete migrated keys from SharedPreferences."
                    )
                    return null
                }
                // Once no entries remain, the preferences file itself is deleted by name.
                if (cfg.prefs.value.getAll().isEmpty()) {
                    PrefsDeleter.deleteSharedPreferences(cfg.context, cfg.prefsName)
                }
                // The key set is cleared only after the commit succeeded.
                keys?.clear()
                Unit
            }
            1 -> (subject as SettingsPersistCoroutine).invoke()
            2 -> {
                val outer = subject as MigrationStep
                // A failing read becomes a failed Result instead of throwing, so the launched task
                // gets the outcome either way.
                val t = runCatching { outer.bridge.readPlayerSettings() }
                // launch returns at once; this step does not wait for the task.
                outer.scope.launch(block = CoroutineTask(t, outer, null, 24))
                Unit
            }
            else -> {
                val holder = subject as FlagHolder
                holder.refresh()
                val pair = holder.currentState()
                if (pair != null) {
                    val text = pair.first as String
                    val range = (pair.second as SelectionRange).packedValue
                    val classifier = holder.textClassifier
                    if (classifier != null) {
                        val classifierHolder = classifier as TextClassifierHolder
                        // Only a non-empty text with a non-collapsed range is worth classifying.
                        if (text.isNotEmpty() && !SelectionRange.isCollapsed(range)) {
                            val task = TextSelectionSuggester(range, classifierHolder, text)
                            withContext(
                                classifierHolder.coroutineContext,
                                CoroutineTask2(classifierHolder, task, null, 17),
                            )
                        }
                    }
                }
                // loaded is set even when there is no state, no classifier or nothing to classify.
                holder.loaded = true
                Unit
            }
        }
    }
}
