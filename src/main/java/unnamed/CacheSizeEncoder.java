/*
 * Writes cache-size statistics into an encoder context as two tagged fields. The static block
 * builds one FieldDescriptor per field, pairing its name with a ProtobufTag stored under
 * ProtobufAnnotation. encode then reads both sizes from a CacheSizeStats and adds them to the
 * context in tag order, current size first.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeEncoder implements Encoder {
    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();
    public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES;
    public static final FieldDescriptor MAX_CACHE_SIZE_BYTES;

    static {
        ProtobufTag currentTag = new ProtobufTag(1);
        HashMap map = new HashMap();
        map.put(ProtobufAnnotation.class, currentTag);
        // The map is copied before it is wrapped, so the descriptor's annotation map does not
        // follow later changes to map.
        CURRENT_CACHE_SIZE_BYTES = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap(map)));
        ProtobufTag maxTag = new ProtobufTag(2);
        HashMap map2 = new HashMap();
        map2.put(ProtobufAnnotation.class, maxTag);
        MAX_CACHE_SIZE_BYTES = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap(map2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CacheSizeStats stats = (CacheSizeStats) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(CURRENT_CACHE_SIZE_BYTES, stats.currentCacheSizeBytes);
        context.add(MAX_CACHE_SIZE_BYTES, stats.maxCacheSizeBytes);
    }
}
