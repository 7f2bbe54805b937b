/*
 * Groups the iterator's items into lists of five and emits each one; a shorter final list is
 * emitted too, so 12 items give lists of 5, 5 and 2.
 */
package unnamed

internal suspend fun SlotCallback.chunkInto(
    sourceEpisodes: Iterator<Any?>
) {
    var skipCount = 0
    var chunk = ArrayList<Any?>(5)
    while (sourceEpisodes.hasNext()) {
        val item = sourceEpisodes.next()
        if (skipCount > 0) {
            skipCount--
            continue
        }
        chunk.add(item)
        if (chunk.size == 5) {
            emit(chunk)
            chunk = ArrayList(5)
            skipCount = 0
        }
    }
    if (chunk.isNotEmpty()) emit(chunk)
}
