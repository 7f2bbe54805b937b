package unnamed

import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Imports the subtitle font picked at [uri] and applies it through the settings controller [step]. */
class SubtitleLoadTask(
    private val context: Context,
    private val uri: Uri,
    private val step: MigrationStep,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SubtitleLoader.loadFromUri(context, uri, step.currentState(), step::updateSubtitle)
    }
}
