// Replaces a renamed coroutine lambda class of Compose's text classification (kind 17): runs a selection suggestion with the holder's classifier, if it has one.
package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CoroutineTask2(
    private val holder: TextClassifierHolder,
    private val task: TextSelectionSuggester,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> SelectionRange? {
    override suspend fun invoke(scope: CoroutineScope): SelectionRange? {
        val classifier: TextClassifier = holder.classifier ?: return null
        return task(classifier)
    }
}
