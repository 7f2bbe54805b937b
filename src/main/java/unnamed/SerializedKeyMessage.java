/*
 * A protobuf message type with no fields, built on the shaded Tink protobuf base class. The class
 * keeps one default instance, created and passed to a base-class call when the class loads. The
 * override j answers by case number with a flag byte, schema info, a new instance, a builder, the
 * default instance, or a parser created once on first request. parseFrom reads into the
 * default-instance type but drops the result, so callers learn only whether it throws.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * Tink protobuf message without fields.
 */
public final class SerializedKeyMessage extends com.google.crypto.tink.shaded.protobuf.e {

  public static void parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws
          InvalidProtocolBufferException {
    // The parsed message is discarded, so only an InvalidProtocolBufferException, if thrown,
    // reaches the caller.
    SerializedKeyMessage msg = (SerializedKeyMessage) com.google.crypto.tink.shaded.protobuf.e.t(
            DEFAULT_INSTANCE,
            input,
            extensionRegistryLite
    );
    return;
  }

  private static volatile MessageParser
      PARSER;

  private static final SerializedKeyMessage DEFAULT_INSTANCE;
  static {
    SerializedKeyMessage msg = new SerializedKeyMessage();
    DEFAULT_INSTANCE = msg;
    com.google.crypto.tink.shaded.protobuf.e.w(
        SerializedKeyMessage.class, msg
    );
  }

  public static SerializedKeyMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object j(
      int method) {
    // Only the mapped value picks the branch; the raw argument is not used after this.
    int methodToInvoke = HashUtil.ordinalOf(method);

    switch (methodToInvoke) {
      case 0:
        return Byte.valueOf((byte) 1);
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new SerializedKeyMessage();
      case 4:
        return new ProtoBuilder(DEFAULT_INSTANCE, 0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Lazily create the parser once.
        MessageParser parser = PARSER;
        // Double-checked locking on the volatile field: the second read inside the lock stops two
        // racing threads from each creating and storing a parser.
        if (parser == null) {
          synchronized (SerializedKeyMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // Any value without a case, including 1, throws NullPointerException, since throw null does
      // so.
      default:
        throw null;
    }
  }
}
