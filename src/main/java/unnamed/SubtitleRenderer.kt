package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The AI subtitle translator as a kernel sees it (AiTranslateTask makes it and attaches it to the
 * kernel): it is handed the subtitle lines on screen and to come, translates those it has not had
 * through [translate] (a TranslateCall, the bridge's call) and keeps each line's translation for
 * the kernel to show under it; [listener] hears of each answer or failure.
 */
class SubtitleRenderer(
    private val scope: CoroutineScope,
    private val translate: suspend (List<String>) -> List<String>,
    private val listener: (Result<List<String>>) -> Unit,
) {
    @JvmField val translations: MutableMap<String, String> = ConcurrentHashMap()
    // Set by the kernel it is attached to: shows the current line again once its translation is in.
    @JvmField var output: Runnable? = null
    private val pending: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun setCues(lines: List<*>) {
        val fresh = lines.map { it.toString().trim() }.filter { it !in translations && pending.add(it) }
        if (fresh.isEmpty()) return
        scope.launch {
            val result = runCatching { translate(fresh) }
            pending.removeAll(fresh.toSet())
            result.getOrNull()?.let { answer -> fresh.zip(answer).forEach { (line, translated) -> translations[line] = translated } }
            output?.run()
            listener(result)
        }
    }
}
