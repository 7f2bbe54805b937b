package unnamed

class IndexedFlowCollector(
    private val source: ObjectSetWrapper,
    private val cursor: SlotCursor
) {

    suspend fun collectFrom(collector: SlotCallback) {
        val table = source.mutableSet
        val links = table.links
        var index = table.head
        // Int.MAX_VALUE marks the end of the chain. A head equal to it emits nothing.
        while (index != Int.MAX_VALUE) {
            // The next index is kept in the upper bits of the link entry
            val next = 2147483647L.and(links[index].shr(31)).toInt()
            // Set before emit so the collector can see which slot it received.
            cursor.index = index
            // Element stored at this index
            val element = source.mutableSet.elements[index]
            collector.emit(element)
            index = next
        }
    }

}
