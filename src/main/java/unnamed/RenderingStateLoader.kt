/*
 * Reads a UPnP renderer's volume and mute state at the same time through its RenderingControl
 * service. Both reads start as async children of the given scope before either is awaited.
 * Cancellation is rethrown unchanged, and any other failure is wrapped in an
 * IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import org.jupnp.controlpoint.ControlPoint
import org.jupnp.model.meta.Service

class RenderingStateLoader(
    private val actions: RenderingControlActions,
    private val request: RequestArgs
) {
    suspend fun load(scope: CoroutineScope): VolumeResult {
        // Looked up before the try, so a failing lookup or cast here is not wrapped.
        val service = actions.findService(request.deviceId, "RenderingControl").service as Service<*, *>
        val controlPoint: ControlPoint = actions.upnpService().controlPoint
        return try {
            val volumeDeferred = scope.async { readVolume(controlPoint, service) }
            val muteDeferred = scope.async { readMute(controlPoint, service) }
            // Volume is awaited first, so when both reads fail, the volume error is the one
            // wrapped.
            VolumeResult(VolumeLevel(volumeDeferred.await().toLong()), BoolResult(muteDeferred.await()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw IllegalStateException("Failed to read volume and mute state", e)
        }
    }
}
