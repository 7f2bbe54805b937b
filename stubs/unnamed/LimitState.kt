// Replaces the job view of a Compose animation, inlined under another name: whether its steps may run with no frame limit.
package unnamed

interface LimitState {
    fun isUnlimited(): Boolean
}
