// Replaces Kotlin's suspend function type of one argument (suspend (Any?) -> Any?) under another name.
package unnamed

interface SuspendBlock {
    suspend operator fun invoke(receiver: Any?): Any?
}
