/*
 * Measures the owner's duration source from 0 to delayMillis, or with the two bounds swapped when
 * reversed.
 */
package unnamed

internal class SeekDelayJob(
    private val reversed: Boolean,
    private val owner: PlaybackOwner,
    private val delayMillis: Long,
) {
    suspend fun run() {
        if (!reversed) {
            owner.durationSource.measure(0L, delayMillis)
        } else {
            owner.durationSource.measure(delayMillis, 0L)
        }
    }
}
