// Stand-in for something refreshed once a job ends, inlined under another name.
package unnamed

fun interface Refresher {
    fun refresh()
}
