// Replaces Compose's text-field selection state for text classification, inlined under another name: the field's text and selection, the classifier holder it uses, and whether a classification ran.
package unnamed

class FlagHolder(private val text: () -> CharSequence, private val selection: () -> Long) {
    @JvmField var textClassifier: TextClassifierHolder? = null
    @JvmField var loaded = false
    private var current: Pair<CharSequence, SelectionRange>? = null

    /** Takes the field's text and selection as they are now. */
    fun refresh() {
        current = text() to SelectionRange(selection())
    }

    /** The text and selection taken by the last refresh, or null before the first. */
    fun currentState(): Pair<CharSequence, SelectionRange>? = current
}
