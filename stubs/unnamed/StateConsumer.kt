// Stand-in for a consumer of state values, inlined under another name: takes each value a state stream sends.
package unnamed

fun interface StateConsumer {
    fun accept(value: Any?)
}
