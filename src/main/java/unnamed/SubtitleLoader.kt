package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Imports the subtitle font the user picked and hands the settings that use it to [onUpdate]. */
object SubtitleLoader {
    suspend fun loadFromUri(
        context: Context,
        uri: Uri,
        settings: SubtitleSettingsState,
        onUpdate: (SubtitleSettingsState) -> Unit,
    ) {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment ?: ""
        // A failed import gives null and leaves the settings as they are.
        val font = withContext(Dispatchers.IO, CoroutineTask3(context, name, uri, null, 11) as suspend CoroutineScope.() -> Any?)
            ?: return
        val apply = object : ActionFunction2 {
            override fun invoke(p1: Any?): Any? = onUpdate(p1 as SubtitleSettingsState)
        }
        withContext(Dispatchers.Main, CoroutineTask3(apply, settings, font, null, 10) as suspend CoroutineScope.() -> Any?)
    }
}
