/*
 * Writes a ClientMetrics object as four tagged fields through a FieldWriter. The static block
 * builds one FieldInfo per field, each carrying a ProtoField annotation instance with tags 1
 * through 4. encode then adds the fields in tag order, and the shared INSTANCE can be used for
 * every call.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ClientMetricsEncoder implements FieldEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldInfo windowDescriptor;
    public static final FieldInfo logSourceMetricsDescriptor;
    public static final FieldInfo globalMetricsDescriptor;
    public static final FieldInfo appNamespaceDescriptor;

    static {
        // Each descriptor's property map holds a single entry keyed by the ProtoField annotation
        // class. The map is copied into a fresh HashMap and wrapped as unmodifiable, so a
        // descriptor's metadata cannot change after class initialization.
        ProtoFieldImpl tag1 = new ProtoFieldImpl(1);
        HashMap map = new HashMap();
        map.put(ProtoField.class, tag1);
        windowDescriptor = new FieldInfo("window", Collections.unmodifiableMap(new HashMap(map)));
        ProtoFieldImpl tag2 = new ProtoFieldImpl(2);
        HashMap map2 = new HashMap();
        map2.put(ProtoField.class, tag2);
        logSourceMetricsDescriptor = new FieldInfo("logSourceMetrics", Collections.unmodifiableMap(new HashMap(map2)));
        ProtoFieldImpl tag3 = new ProtoFieldImpl(3);
        HashMap map3 = new HashMap();
        map3.put(ProtoField.class, tag3);
        globalMetricsDescriptor = new FieldInfo("globalMetrics", Collections.unmodifiableMap(new HashMap(map3)));
        ProtoFieldImpl tag4 = new ProtoFieldImpl(4);
        HashMap map4 = new HashMap();
        map4.put(ProtoField.class, tag4);
        appNamespaceDescriptor = new FieldInfo("appNamespace", Collections.unmodifiableMap(new HashMap(map4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientMetrics metrics = (ClientMetrics) obj;
        FieldWriter writer = (FieldWriter) obj2;
        writer.add(windowDescriptor, metrics.window);
        writer.add(logSourceMetricsDescriptor, metrics.logSourceMetrics);
        writer.add(globalMetricsDescriptor, metrics.globalMetrics);
        writer.add(appNamespaceDescriptor, metrics.appNamespace);
    }
}
