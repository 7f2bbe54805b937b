// Replaces a Compose animation's run mode, inlined under another name: ordinal 0 runs as the caller's child, 1 past its cancellation.
package unnamed

enum class LoopMode { Default, NonCancellable }
