// Replaces Compose's drag-stopped event of a scrollable, inlined under another name: the velocity (packed x and y) and whether the direction is reversed.
package unnamed

class FlingEvent(@JvmField val velocity: Long, @JvmField val reversed: Boolean)
