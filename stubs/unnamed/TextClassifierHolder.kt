// Replaces Compose's text classification holder, inlined under another name: the classifier session made from a context and configuration, and the last classification result, written under its mutex.
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TextClassifierHolder(@JvmField val context: Context, @JvmField val config: TextClassificationContext) {
    @JvmField var classifier: TextClassifier? = null

    // Classification runs off the main thread.
    @JvmField val coroutineContext: CoroutineContext = Dispatchers.Default

    @JvmField val mutex = Mutex()

    @JvmField val resultState = MutableStateFlow<Result?>(null)

    fun getDefaultLocales(): LocaleList = context.resources.configuration.locales

    fun buildResult(text: CharSequence, range: Long, classification: TextClassification): Result =
        Result(text, range, classification)

    // A suggestion that came back without a classification has its range classified here.
    suspend fun fallbackSelection(text: CharSequence, range: Long, classifier: TextClassifier) {
        val request = TextClassification.Request.Builder(text, SelectionRange.getStart(range), SelectionRange.getEnd(range))
            .setDefaultLocales(getDefaultLocales())
            .build()
        val result = buildResult(text, range, classifier.classifyText(request))
        mutex.withLock { resultState.value = result }
    }

    /** The text, the packed range (start in the high 32 bits) and what the classifier made of it. */
    class Result(@JvmField val text: CharSequence, @JvmField val range: Long, @JvmField val classification: TextClassification)
}
