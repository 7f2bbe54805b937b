/*
 * Builds suspend blocks that each call the captured DeviceController when a coroutine later runs
 * them: refreshing its devices, retrying, or clearing its refresh-failure flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Suspend blocks that run against the captured [DeviceController]. */
class DeviceRetryTask(
    private val deviceController: DeviceController,
) {

    fun refreshDevices(): suspend CoroutineScope.() -> Unit = {
        deviceController.deviceCommands.refreshDevices()
    }

    fun retryNow(): suspend CoroutineScope.() -> Unit = {
        deviceController.retry()
    }

    /**
     * Always passes false, so this block can only clear the flag and never set it.
     */
    fun clearFailure(): suspend CoroutineScope.() -> Unit = {
        deviceController.setRefreshFailed(false)
    }
}
