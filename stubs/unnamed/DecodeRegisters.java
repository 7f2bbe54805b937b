// Replaces protobuf-lite's ArrayDecoders.Registers (package-private in Tink's shaded protobuf): the values a decode step hands back.
package unnamed;

public final class DecodeRegisters {
    public int int1;
    public long long1;
    public Object object1;
    // Nested messages and groups read so far; the decoders refuse a depth of 100.
    public int recursionDepth;
}
