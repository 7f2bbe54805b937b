// Replaces Compose's gesture wait result for a release, inlined under another name.
package unnamed

object ReleaseOutcome
