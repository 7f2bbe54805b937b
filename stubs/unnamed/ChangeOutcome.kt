// Replaces Compose's gesture wait result for a new press, inlined under another name: the change that went down.
package unnamed

class ChangeOutcome(@JvmField val change: TrackItem)
