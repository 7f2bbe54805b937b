// Replaces renamed Compose state helpers: a Boolean written to a state, and a state's value read as a long.
package unnamed

object StateValues {
    @JvmStatic
    fun setFlag(state: BooleanState, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun readLong(state: BooleanState): Long = (state.value as Number).toLong()
}
