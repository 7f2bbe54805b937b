/*
 * Asks the platform TextClassifier for a suggested selection around the packed start and end, and
 * returns the suggested bounds packed into a new SelectionRange. On API 31 and up, the request
 * also asks for a classification; when one comes back, the holder builds a result and stores it
 * under its mutex, and otherwise the holder's fallback gets the text, range and classifier.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class TextSelectionSuggester(
    private val range: Long,
    private val holder: TextClassifierHolder,
    private val text: CharSequence
) {
    suspend operator fun invoke(classifier: TextClassifier): SelectionRange {
        val start = SelectionRange.getStart(range)
        val end = SelectionRange.getEnd(range)
        val sel = TextSelection.Request.Builder(text, start, end)
        val b1 = sel.setDefaultLocales(holder.getDefaultLocales())
        // Including a classification in a selection request is only available from API 31, hence
        // the guard.
        if (Build.VERSION.SDK_INT >= 31) {
            PlatformHelpers.setIncludeTextClassification(b1)
        }
        val req = b1.build()
        val selection = classifier.suggestSelection(req)
        val mappedRange = Longs.pack(selection.getSelectionStartIndex(), selection.getSelectionEndIndex())
        val textClassification = selection.getTextClassification()
        // Below API 31 no classification was requested, so the fallback is taken even if one is
        // present.
        if (Build.VERSION.SDK_INT < 31 || textClassification == null) {
            holder.fallbackSelection(text, mappedRange, classifier)
        } else {
            val result = holder.buildResult(text, mappedRange, textClassification)
            val mutex = holder.mutex
            // The lock is released in finally, so a failing state write cannot leave it held.
            mutex.lock()
            try {
                holder.resultState.value = result
            } finally {
                mutex.unlock(null)
            }
        }
        return SelectionRange(mappedRange)
    }
}
