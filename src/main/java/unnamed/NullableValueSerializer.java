/*
 * Wraps another serializer so that null round-trips. Encoding writes a null marker for null and
 * delegates otherwise. Decoding reads the not-null mark first and delegates only when it is set.
 */
package unnamed;

public final class NullableValueSerializer implements ValueSerializer {
   public final NullableValueDescriptor descriptor;
   public final ValueSerializer serializer;

   public NullableValueSerializer(ValueSerializer serializer) {
      this.serializer = serializer;
      // The descriptor wraps the inner one, so it describes the same shape plus nullability.
      this.descriptor = new NullableValueDescriptor(serializer.getDescriptor());
   }

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      Object value;
      if (decoder.decodeNotNullMark()) {
         value = decoder.decodeSerializableValue(this.serializer);
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      if (value != null) {
         encoder.encodeSerializableValue(this.serializer, value);
      } else {
         encoder.encodeNull();
      }
   }

   @Override
   public final ValueDescriptor getDescriptor() {
      return this.descriptor;
   }

   /**
    * Equality and hashCode depend only on the wrapped serializer, so two wrappers around equal
    * serializers are interchangeable.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (other != null) {
         if (this.getClass() != other.getClass()) {
            return false;
         }

         return ObjectChecks.areEqual(this.serializer, ((NullableValueSerializer)other).serializer);
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.serializer.hashCode();
   }
}
