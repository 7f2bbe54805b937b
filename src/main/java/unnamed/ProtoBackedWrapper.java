/*
 * Builder over a protobuf message: getKeysetMessage returns the inherited defaultInstance, and
 * clone returns the result of copyBuilder.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

public final class ProtoBackedWrapper extends MessageBuilder implements KeysetHandleProvider {
    @Override
    public final e getKeysetMessage() {
        return this.defaultInstance;
    }

    public ProtoBackedWrapper(e protoBackedWrapper) {
        super(protoBackedWrapper);
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
