/*
 * A kotlinx serialization codec for Time, built from three long elements: ms, us and seconds.
 * serialize always writes ms, and writes us and seconds only when they differ from the values
 * derived from ms or when the encoder asks for defaults. deserialize accepts the elements in any
 * order and records which ones appeared in a bit mask that it passes to Time. The descriptor is
 * built once in the static block.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

public final class TimeSerializer implements Codec {
    public static final TimeSerializer INSTANCE = new TimeSerializer();
    private static final Descriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        Descriptor desc = TimeSerializer.descriptor;
        Decoder composite = decoder.beginStructure(desc);
        long msVal = 0L;
        long secondsVal = 0L;
        long usVal = 0L;
        // Bit 1 marks ms, bit 2 marks us and bit 4 marks seconds; input containing only ms gives
        // 1.
        int flags = 0;
        boolean loop = true;
        while (loop) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                // -1 is the kotlinx marker that the decoder has no more elements.
                case -1:
                    loop = false;
                    break;
                case 0:
                    msVal = composite.decodeLongElement(desc, 0);
                    flags |= 1;
                    break;
                case 1:
                    usVal = composite.decodeLongElement(desc, 1);
                    flags |= 2;
                    break;
                case 2:
                    secondsVal = composite.decodeLongElement(desc, 2);
                    flags |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new Time(msVal, usVal, secondsVal, flags);
    }

    @Override
    public Serializer[] childSerializers() {
        Serializer serializer = LongSerializer.INSTANCE;
        return new Serializer[]{serializer, serializer, serializer};
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Time time = (Time) value;
        Descriptor desc = TimeSerializer.descriptor;
        Encoder composite = encoder.beginStructure(desc);
        long ms = time.ms;
        long seconds = time.seconds;
        long us = time.us;
        composite.encodeLongElement(desc, 0, ms);
        // us is omitted when it equals ms * 1000; for example, ms 1500 with us 1500000 is not
        // written.
        if (composite.shouldEncodeElementDefault(desc) || us != ms * 1000L) {
            composite.encodeLongElement(desc, 1, us);
        }
        // seconds is omitted when it equals ms / 1000 using integer division, so ms 1500 with
        // seconds 1 is not written.
        if (composite.shouldEncodeElementDefault(desc) || seconds != ms / 1000L) {
            composite.encodeLongElement(desc, 2, seconds);
        }
        composite.endStructure(desc);
    }

    static {
        // Element 0 is required and elements 1 and 2 are optional, matching the two elements
        // serialize may leave out.
        ClassDescriptor classDesc = new ClassDescriptor("com.google.firebase.sessions.Time", INSTANCE, 3);
        classDesc.addElement("ms", false);
        classDesc.addElement("us", true);
        classDesc.addElement("seconds", true);
        descriptor = classDesc;
    }
}
