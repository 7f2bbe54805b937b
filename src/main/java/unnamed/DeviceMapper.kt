package unnamed

import java.net.URL
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.DeviceDetails
import org.jupnp.model.meta.DeviceIdentity
import org.jupnp.model.meta.Icon
import org.jupnp.model.meta.LocalDevice
import org.jupnp.model.meta.ManufacturerDetails
import org.jupnp.model.meta.ModelDetails
import org.jupnp.model.meta.RemoteDevice
import org.jupnp.util.MimeType

// The plug-in's device id and URL messages are its request's UDN and the service URL under other names.
typealias DeviceId = RequestArgs
typealias WebUrl = ServiceUrl

/** Where a device was found and when: its base URL for relative paths, its address and the time in ms. */
class DeviceDescriptor(val baseUrl: String, val address: String, val lastSeen: Long)

/** The casting plug-in's device message for a device of the UPnP registry, as Dart reads it. */
object DeviceMapper {
    // A remote device's relative paths resolve against the host of its description URL.
    @JvmStatic
    fun fromRemote(device: RemoteDevice): DeviceInfo {
        val url = device.identity.descriptorURL
        return toDeviceInfo(device, DeviceDescriptor(URL(url.protocol, url.host, url.port, "").toString(), url.host, System.currentTimeMillis()), "Unknown Device")
    }

    // A local device is this one: no description URL, the loopback address.
    @JvmStatic
    fun fromLocal(device: LocalDevice): DeviceInfo =
        toDeviceInfo(device, DeviceDescriptor("", "127.0.0.1", System.currentTimeMillis()), "Unknown Device")

    fun toDeviceInfo(device: Device<*, *, *>, descriptor: DeviceDescriptor, fallbackName: String): DeviceInfo {
        val details: DeviceDetails = device.details
        val identity: DeviceIdentity = device.identity
        val basePath = descriptor.baseUrl
        val icons: Array<out Icon>? = device.icons
        // A device without icons gets a null list rather than an empty one.
        val list: ArrayList<DeviceIcon>?
        if (icons != null) {
            list = ArrayList(icons.size)
            for (icon in icons) {
                var absPath = icon.uri.toString()
                // Relative icon paths are resolved against the device's base URL.
                if (!absPath.startsWith("http://") && !absPath.startsWith("https://")) {
                    // Leading slashes are stripped from the icon path, so "/icon.png" and
                    // "icon.png" resolve the same way.
                    absPath = basePath.trimEnd('/') + "/" + absPath.trimStart('/')
                }
                val mimeType: MimeType? = icon.mimeType
                // An icon without a MIME type is reported as image/png.
                val iconType = mimeType?.toString() ?: "image/png"
                list.add(DeviceIcon(iconType, icon.width.toLong(), icon.height.toLong(), WebUrl(absPath)))
            }
        } else {
            list = null
        }
        val deviceId = DeviceId(identity.udn.identifierString)
        val friendlyName = details.friendlyName
        // The caller's fallback name is used only when the device reports no friendly name.
        val name = friendlyName ?: fallbackName
        val type = device.type.type
        val manufacturerDetails: ManufacturerDetails? = details.manufacturerDetails
        val manufacturerName = manufacturerDetails?.manufacturer ?: "Unknown Manufacturer"
        val manufacturerUrl = manufacturerDetails?.manufacturerURI?.toString()?.let { WebUrl(it) }
        val manufacturer = Manufacturer(manufacturerName, manufacturerUrl)
        val modelDetails: ModelDetails? = details.modelDetails
        val modelName = modelDetails?.modelName ?: "Unknown Model"
        val modelDescription = modelDetails?.modelDescription
        val modelNumber = modelDetails?.modelNumber
        val modelUrl = modelDetails?.modelURI?.toString()?.let { WebUrl(it) }
        val model = DeviceModel(modelName, modelDescription, modelNumber, modelUrl)
        val address = DeviceAddress(descriptor.address)
        val lastSeen = LastSeen(descriptor.lastSeen)
        val presentationUrl = details.presentationURI?.toString()?.let { WebUrl(it) }
        return DeviceInfo(deviceId, name, type, manufacturer, model, address, lastSeen, presentationUrl, list)
    }
}
