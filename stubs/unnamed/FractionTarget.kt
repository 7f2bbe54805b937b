// Replaces a Compose fraction state, inlined under another name: the last fraction received.
package unnamed

class FractionTarget {
    @JvmField var fraction = 0f
}
