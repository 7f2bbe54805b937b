// Replaces protobuf-lite's CodedInputStreamReader: reads field by field, keeping the last tag.
package unnamed;

import java.io.IOException;

public final class Host {
    public final Object reader;
    public int tag;

    public Host(CodedReader reader) {
        this.reader = reader;
    }

    /** Reads the next tag; Integer.MAX_VALUE once the input ends, else the field number. */
    public int bytesUntilLimit() throws IOException {
        tag = ((CodedReader) reader).readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    /** Requires the last tag to have the given wire type. */
    public void setLastTag(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            ProtoErrors.invalidMessage("Protocol message tag had invalid wire type.");
        }
    }

    public Object readBytes() throws IOException {
        setLastTag(2);
        return ((CodedReader) reader).readBytes();
    }
}
