/*
 * Refreshes two sources in order and reads the first current value within [0, 1], otherwise 1.0.
 */
package unnamed

class ClampedPair(
    val primary: ValueSource,
    val fallback: ValueSource
) {
    suspend fun refresh() { primary.refresh(); fallback.refresh() }

    // First value within [0, 1], otherwise 1.0
    fun value(): Double {
        primary.current()?.toDouble()?.let { if (it in 0.0..1.0) return it }
        fallback.current()?.toDouble()?.let { if (it in 0.0..1.0) return it }
        return 1.0
    }
}
