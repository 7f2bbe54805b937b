// Replaces the state a Compose animation advances, inlined under another name.
package unnamed

interface StepTarget {
    // Advances to the frame time (Long.MIN_VALUE off a frame) by at most limit steps; true while steps remain.
    fun step(frameTimeNanos: Long, limit: Int): Boolean
}
