/*
 * Emits each value held by the source to the callback: extra values first, then each set bit of
 * the lower word as baseValue plus its index, then each set bit of the upper word shifted up by a
 * further 64.
 */
package unnamed

class BitmaskEmitCoroutine(
  private val source: LongBitSet,
) {
  public suspend fun run(emitter: SlotCallback): Unit {
    val upperBits = source.upperBits
    val baseValue = source.baseValue
    val lowerBits = source.lowerBits
    val extraValues = source.extraValues
    if (extraValues != null) {
      for (value in extraValues) {
        emitter.emit(value)
      }
    }
    if (lowerBits != 0L) {
      for (index in 0 until 64) {
        if (((1L shl index) and lowerBits) != 0L) {
          emitter.emit(index + baseValue)
        }
      }
    }
    if (upperBits == 0L) {
      return
    }
    for (index in 0 until 64) {
      if (((1L shl index) and upperBits) != 0L) {
        // For example, bit 3 with baseValue 10 emits 77.
        emitter.emit(index + baseValue + 64L)
      }
    }
  }
}
