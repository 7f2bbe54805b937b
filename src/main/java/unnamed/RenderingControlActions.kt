/*
 * Sends RenderingControl SetMute and SetVolume actions to a UPnP device through the jUPnP control
 * point. Each method looks up the device's service, fetches the action by name, and reports and
 * returns if the action is absent. It then fills an invocation for instance 0 on the Master
 * channel and hands it to `ControlPointExecutor` with a task code.
 */
package unnamed

import org.jupnp.controlpoint.ControlPoint
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.meta.Service
import org.jupnp.model.types.UnsignedIntegerFourBytes
import org.jupnp.model.types.UnsignedIntegerTwoBytes

class RenderingControlActions(deviceId: Int, owner: Any?) : ServiceHost(deviceId, owner) {

    suspend fun setMute(deviceAddress: String, shouldMute: Boolean) {
        val service = findService(deviceAddress, "RenderingControl").service as Service<*, *>
        val upnp = getUpnpService()
        val controlPoint: ControlPoint = upnp.controlPoint
        val action = service.getAction("SetMute")
        if (action == null) {
            CoroutineErrors.report("SetMute action not available on device $deviceAddress")
            return
        }

        val invocation = ActionInvocation(action)
        // InstanceID 0 and channel "Master" are the default instance and channel defined by the
        // UPnP RenderingControl service.
        invocation.setInput("InstanceID", UnsignedIntegerFourBytes(0))
        invocation.setInput("Channel", "Master")
        invocation.setInput("DesiredMute", shouldMute)
        ControlPointExecutor.execute(controlPoint, ActionTask(invocation, 4))
    }

    suspend fun setVolume(deviceAddress: String, volume: Long) {
        val service = findService(deviceAddress, "RenderingControl").service as Service<*, *>
        val upnp = getUpnpService()
        val controlPoint: ControlPoint = upnp.controlPoint
        val action = service.getAction("SetVolume")
        if (action == null) {
            CoroutineErrors.report("SetVolume action not available on device $deviceAddress")
            return
        }

        val invocation = ActionInvocation(action)
        invocation.setInput("InstanceID", UnsignedIntegerFourBytes(0))
        invocation.setInput("Channel", "Master")
        // The volume is wrapped as an unsigned 16-bit UPnP value, so it must lie between 0 and
        // 65535.
        invocation.setInput("DesiredVolume", UnsignedIntegerTwoBytes(volume))
        ControlPointExecutor.execute(controlPoint, ActionTask(invocation, 5))
    }
}
