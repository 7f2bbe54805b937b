/*
 * Walks the control words eight bytes at a time and, for each byte that marks a full slot, stores
 * the slot index in the sink and then emits that slot to the listener. The walk ends after the
 * group whose index equals length, or right after the first group that scans fewer than eight
 * bytes.
 */
package unnamed

class ControlGroupScanner(private val table: SlotTable, private val sink: IndexSink) {
    suspend operator fun invoke(listener: SlotCallback) {
        val control = table.storage.controls
        val length = control.size - 2
        if (length < 0) return
        var group = 0
        while (true) {
            var mask = control[group]
            // Skip groups that hold no full slot; a full slot has the high bit of its byte clear.
            if ((mask.inv() shl 7) and mask and -9187201950435737472L != -9187201950435737472L) {
                // Every group scans 8 bytes except the one where group equals length, which scans
                // 7 and then ends the walk.
                val count = 8 - ((group - length).inv() ushr 31)
                for (i in 0 until count) {
                    if (0xffL and mask < 128L) {
                        // The index is group times 8 plus the byte position, so group 2 byte 3
                        // gives 19.
                        val index = (group shl 3) + i
                        sink.index = index
                        val slot = table.storage.slots[index]
                        listener.emit(slot)
                    }
                    mask = mask shr 8
                }
                if (count != 8) {
                    return
                }
            }
            if (group == length) return
            group++
        }
    }
}
