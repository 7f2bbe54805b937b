// Replaces Compose's Velocity times operator, inlined under another name: both packed components (x high, y low) scaled.
package unnamed

object VelocityMath {
    @JvmStatic
    fun scale(velocity: Long, factor: Float): Long {
        val x = Float.fromBits((velocity shr 32).toInt()) * factor
        val y = Float.fromBits(velocity.toInt()) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
