/*
 * Turns channel messages into ByteBuffers and back with StructuredCodec's standard encoding.
 * Before writing, toWire recursively flattens the plug-in's data classes into positional lists of
 * their fields, so the writer only sees lists and plain values. Decoding does not rebuild data
 * classes, so a receiver gets plain lists and unpacks them by index, as BiometricHostApiSetup
 * does.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The casting channels' message codec: each value in the standard message encoding. */
public final class ApiCodec implements ReplyDecoder {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message gives a null buffer, not an encoded null value.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StructuredCodec.writeValue(out, toWire(message));
        return StructuredCodec.wrap(out);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Reading expects native byte order, so the buffer's order is set first, whatever order it
        // arrived with.
        message.order(ByteOrder.nativeOrder());
        return StructuredCodec.readValue(message);
    }

    // The plug-in's data classes travel as their field lists, the form Pigeon writes them in.
    private static Object toWire(Object value) {
        // Lists are rebuilt item by item so data classes nested in them are converted too; a list
        // of two DeviceInfo values becomes a list of two field lists.
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(toWire(item));
            }
            return items;
        }
        if (value instanceof RequestArgs) {
            return Collections.singletonList(((RequestArgs) value).udn);
        }
        if (value instanceof ServiceUrl) {
            return Collections.singletonList(((ServiceUrl) value).value);
        }
        // Each URL field goes back through toWire, so a wrapper such as ServiceUrl inside it
        // becomes a one-element list.
        if (value instanceof DlnaService) {
            DlnaService service = (DlnaService) value;
            return Arrays.asList(service.serviceType, service.serviceId, toWire(service.scpdUrl), toWire(service.controlUrl), toWire(service.eventSubUrl));
        }
        // The list position of each field is what a reader indexes by, so reordering these entries
        // changes the meaning of every later field.
        if (value instanceof DeviceInfo) {
            DeviceInfo device = (DeviceInfo) value;
            return Arrays.asList(toWire(device.id), device.name, device.type, toWire(device.manufacturer), toWire(device.model), toWire(device.address),
                    toWire(device.lastSeen), toWire(device.presentationUrl), toWire(device.icons));
        }
        if (value instanceof Manufacturer) {
            return Arrays.asList(((Manufacturer) value).name, toWire(((Manufacturer) value).url));
        }
        if (value instanceof DeviceModel) {
            DeviceModel model = (DeviceModel) value;
            return Arrays.asList(model.name, model.description, model.number, toWire(model.url));
        }
        if (value instanceof DeviceAddress) {
            return Collections.singletonList(((DeviceAddress) value).value);
        }
        if (value instanceof LastSeen) {
            return Collections.singletonList(((LastSeen) value).value);
        }
        if (value instanceof DeviceIcon) {
            DeviceIcon icon = (DeviceIcon) value;
            return Arrays.asList(icon.mimeType, icon.width, icon.height, toWire(icon.url));
        }
        // Strings, numbers, booleans, null and maps pass through unchanged; data classes inside a
        // map are not converted.
        return value;
    }
}
