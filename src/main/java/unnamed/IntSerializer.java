/*
 * Serializes Int values as primitives through a single shared instance. serialize unboxes any
 * Number to an int for the encoder, deserialize reads one int back, and both use a fixed primitive
 * descriptor.
 */
package unnamed;

public final class IntSerializer implements ValueSerializer {
   public static final IntSerializer INSTANCE = new IntSerializer();
   public static final PrimitiveDescriptor descriptor;

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveType.INT);
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      return decoder.decodeInt();
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // Any Number is accepted, and intValue truncates wider or fractional values; for example 3.9
      // is written as 3.
      encoder.encodeInt(((Number) value).intValue());
   }
}
