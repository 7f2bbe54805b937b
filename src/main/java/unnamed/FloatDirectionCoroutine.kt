/*
 * Applies a one-dimensional float delta through the node's offsetBy action by packing it into the
 * low half of a PackedOffset, then unpacks the amount that was consumed.
 */
package unnamed

class FloatDirectionCoroutine(
  private val host: OffsetActionHost,
) {
  public suspend fun run(input: Float): Float {
    val config = host.node.config
    val offsetBy = checkNotNull(
      config.entries.get(ActionKeys.offsetBy) as (suspend (PackedOffset) -> PackedOffset)?
    )
    val negative = (host.node.config.get(PropertyKeys.direction) as DirectionInfo).reversed
    val delta = if (negative) -input else input
    // x stays 0, the delta goes into the low 32 bits
    val packed = (0.0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
    val consumed = offsetBy(PackedOffset(packed)).packedValue
    val value = Float.fromBits((consumed and 0xffffffffL).toInt())
    // Negating again maps the consumed amount back to the caller's direction.
    return if (negative) -value else value
  }
}
