/*
 * Caches one float per instance. Built from a LayoutSource, it memoizes the last horizontal
 * position for a packed offset key. Built from a FloatDirectionCoroutine, it adds suspended deltas
 * to the same value. computeOffset and accumulate each cast source to one of those types, so each
 * instance fits only the path matching its constructor.
 */
package unnamed

class LineOffsetCache {

    var cachedKey: Int = -1
    var cachedValue: Float = 0f
    val source: Any

    constructor(source: LayoutSource) {
        this.source = source as LayoutSource
    }

    constructor(cachedKey: Int, source: FloatDirectionCoroutine) {
        this.cachedKey = cachedKey
        this.source = source as FloatDirectionCoroutine
    }

    fun computeOffset(offset: Int, isStart: Boolean, isRtl: Boolean, resolveVertical: Boolean): Float {
        val layout = source as LayoutSource
        // The boundary test runs only for start positions, so end positions always take the
        // non-boundary key.
        val isLineBoundary = if (isStart) {
            val lineIndex = MediaUtil.lineForOffset(layout.layout, offset, isStart)
            val lineStart = layout.layout.getLineStart(lineIndex)
            val lineEnd = layout.getLineEnd(lineIndex)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        // The key packs the offset with the direction and line-boundary flags
        val cacheKey = offset * 4 + if (isRtl) (if (isLineBoundary) 0 else 1) else (if (isLineBoundary) 2 else 3)
        if (cachedKey == cacheKey) {
            return cachedValue
        }
        val result = if (isRtl) {
            layout.getPrimaryPosition(offset, isStart)
        } else {
            layout.getSecondaryPosition(offset, isStart)
        }
        // Calls without resolveVertical can still return a cached hit, but they never replace it.
        if (resolveVertical) {
            cachedKey = cacheKey
            cachedValue = result
        }
        return result
    }

    suspend fun accumulate(start: Float) {
        val delta = (source as FloatDirectionCoroutine).invoke(start)
        cachedValue += delta
    }
}
