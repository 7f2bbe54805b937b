// Replaces Compose's TextRange, inlined under another name: a text selection packed into one Long, start in the high 32 bits and end in the low.
package unnamed

class SelectionRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun getStart(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun getEnd(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = getStart(packed) == getEnd(packed)
    }
}
