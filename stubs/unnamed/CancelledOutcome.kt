// Replaces Compose's gesture wait result for a cancelled gesture, inlined under another name.
package unnamed

object CancelledOutcome
