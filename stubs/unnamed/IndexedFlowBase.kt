// Replaces the Kotlin compiler's restricted suspend lambda base under another name: a gesture block run on a pointer scope, once per gesture (DownDetector.eachGesture).
package unnamed

abstract class IndexedFlowBase : suspend (SuspendingHost) -> Unit
