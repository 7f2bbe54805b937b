package unnamed

/**
 * Emits what the full slots of a hash table hold, in slot order: entries (kind 0), keys (kind 1),
 * set elements (kind 2) or values (kind 3).
 */
class ControlGroupScan(private val kind: Int, private val input: Any) {

    private fun slots(): Pair<LongArray, (Int) -> Any> = when (kind) {
        0 -> {
            val table = (input as MapHolder).map; table.metadata to { i: Int -> SlotKey(table.keys[i], table.values[i], 1) }
        }

        1 -> {
            val table = (input as MapHolder).map; table.metadata to { i: Int -> table.keys[i] }
        }

        2 -> {
            val set = (input as SetHolder).set; set.metadata to { i: Int -> set.elements[i] }
        }

        else -> {
            val table = (input as BoxedMapHolder).map as SlotMap; table.metadata to { i: Int -> table.values[i] }
        }
    }

    suspend operator fun invoke(callback: SlotCallback) {
        val (ls, item) = slots()
        // Scans every metadata word except the final one, and the last scanned group stops after 7
        // slots. With 3 words, groups 0 and 1 cover slots 0 through 14.
        for (g in 0..ls.size - 2) {
            var word = ls[g]
            // Each byte is a slot's control byte; a slot is full when bit 7 is clear.
            // Groups holding only empty or deleted slots are skipped.
            if ((word.inv() shl 7) and word and EMPTY_OR_DELETED_MASK == EMPTY_OR_DELETED_MASK) continue
            repeat(if (g < ls.size - 2) 8 else 7) { s ->
                if ((word and 0xffL) < 128L) callback.emit(item(g shl 3 or s))
                word = word shr 8
            }
        }
    }

    private companion object {
        // Bit 7 of every byte (0x8080808080808080).
        const val EMPTY_OR_DELETED_MASK = -9187201950435737472L
    }
}
