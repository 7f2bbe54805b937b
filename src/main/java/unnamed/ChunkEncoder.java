/*
 * Serializes one frame record by writing five FrameData fields to a ValueWriter under fixed named
 * descriptors. The fields are written in the order pc, symbol, file, offset, importance, and the
 * single shared INSTANCE serves every call.
 */
package unnamed;

import java.io.IOException;

public final class ChunkEncoder implements Encoder {
        public static final ChunkEncoder INSTANCE = new ChunkEncoder();

        @Override
        public final void encode(Object obj, Object obj2) throws IOException {
            FieldDescriptor fieldDescriptor;
            // Both casts, and the later cast to FrameData, throw ClassCastException when the
            // arguments are of other types.
            Frame frame = (Frame) obj;
            ValueWriter valueWriter = (ValueWriter) obj2;
            long pc = ((FrameData) frame).pc;
            fieldDescriptor = pcKey;
            valueWriter.writeLong(fieldDescriptor, pc);
            FrameData frameData = (FrameData) frame;
            fieldDescriptor = symbolKey;
            valueWriter.writeString(fieldDescriptor, frameData.symbol);
            fieldDescriptor = fileKey;
            valueWriter.writeString(fieldDescriptor, frameData.file);
            fieldDescriptor = offsetKey;
            valueWriter.writeLong(fieldDescriptor, frameData.offset);
            fieldDescriptor = importanceKey;
            valueWriter.writeInt(fieldDescriptor, frameData.importance);
        }

    /**
     * INSTANCE is created before these fields are assigned, which does no harm because encode
     * reads them only when it is called.
     */
    public static final FieldDescriptor pcKey = FieldDescriptor.of("pc");
    public static final FieldDescriptor symbolKey = FieldDescriptor.of("symbol");
    public static final FieldDescriptor fileKey = FieldDescriptor.of("file");
    public static final FieldDescriptor offsetKey = FieldDescriptor.of("offset");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
}
