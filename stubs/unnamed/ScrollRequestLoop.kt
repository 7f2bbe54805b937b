// Replaces a Compose scroll-request loop, inlined under another name: the requests waiting, the scrollable and density they run against and the loop running them; running a request is the UI engine's work, which is not here.
package unnamed

import kotlinx.coroutines.Job

class ScrollRequestLoop(@JvmField val scrollable: Any?, @JvmField val density: Any?) {
    @JvmField val requests = ItemQueue()
    @JvmField var runningLoop: Job? = null

    suspend fun handleRequest(driver: ScrollDriver, request: ScrollRequest, threshold: Float, step: Float) {
    }
}
