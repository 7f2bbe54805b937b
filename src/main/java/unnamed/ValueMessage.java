/*
 * Holds a label and at most one typed value (long, boolean, double, string or bytes) as a
 * protobuf-lite style message. Each setter overwrites the shared value slot and records its case
 * number; each getter returns the slot only when the recorded case matches, and that type's
 * default otherwise. One DEFAULT_INSTANCE is built and registered at class load, and dynamicMethod
 * hands out the builder, parser and fresh instances.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Objects;

public final class ValueMessage extends GeneratedMessageBase {
   private static final ValueMessage DEFAULT_INSTANCE;
   /**
    * Bit 0 is set once a label has been given.
    */
   private int bitField;
   private int valueCase = 0;
   private String label = "";
   /**
    * Holds the boxed value of whichever case valueCase names; switching cases simply replaces it.
    */
   private Object value;
   private static volatile ValueMessageParser PARSER;

   public ValueMessage() {
   }

   public final void setLongValue(long value) {
      this.valueCase = 1;
      this.value = value;
   }

   public final void setBoolValue(boolean value) {
      this.valueCase = 2;
      this.value = value;
   }

   public final void setDoubleValue(double value) {
      this.valueCase = 3;
      this.value = value;
   }

   /**
    * Throws NullPointerException on null before touching any field, so the old case and value
    * stay.
    */
   public final void setStringValue(String value) {
      Objects.requireNonNull(value);
      this.valueCase = 4;
      this.value = value;
   }

   public final void setBytesValue(ByteString value) {
      Objects.requireNonNull(value);
      this.valueCase = 5;
      this.value = value;
   }

   public final void setLabel(String value) {
      Objects.requireNonNull(value);
      this.bitField |= 1;
      this.label = value;
   }

   // 6 stands for a message without any value set
   public final int getValueCase() {
      // Internal 0 maps to 6, cases 1 to 5 keep their number, and anything else gives 0.
      switch (this.valueCase) {
         case 0:
            return 6;
         case 1:
            return 1;
         case 2:
            return 2;
         case 3:
            return 3;
         case 4:
            return 4;
         case 5:
            return 5;
         default:
            return 0;
      }
   }

   public static NamedWrapper newBuilder() {
      return (NamedWrapper)DEFAULT_INSTANCE.createBuilder();
   }

   public static ValueMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final String getLabel() {
      return this.label;
   }

   public final long getLongValue() {
      // For example, after setBoolValue(true), getLongValue returns 0 while getBoolValue returns
      // true.
      return this.valueCase == 1 ? (Long)this.value : 0L;
   }

   public final boolean getBoolValue() {
      return this.valueCase == 2 ? (Boolean)this.value : false;
   }

   public final double getDoubleValue() {
      return this.valueCase == 3 ? (Double)this.value : 0.0;
   }

   public final String getStringValue() {
      return this.valueCase == 4 ? (String)this.value : "";
   }

   public final ByteString getBytesValue() {
      return this.valueCase == 5 ? (ByteString)this.value : ByteString.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The request number is shifted down by one before the switch; request 2, like any unlisted
      // number, ends in a NullPointerException from throw null.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ValueMessage();
         case 4:
            return new NamedWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The parser is created lazily with double-checked locking on the class, and the
            // volatile field publishes it to other threads.
            ValueMessageParser parser = PARSER;
            if (parser == null) {
               synchronized (ValueMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }

   static {
      ValueMessage defaultInstance = new ValueMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefaultInstance(ValueMessage.class, defaultInstance);
   }
}
