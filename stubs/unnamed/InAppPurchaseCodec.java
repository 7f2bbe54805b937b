// Stand-in for the in_app_purchase plug-in's Pigeon codec (in_app_purchase_android, not served): the standard message encoding, with the types its handler reads as custom values (a type byte from 129, then the enum's ordinal or the class's field list).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InAppPurchaseCodec implements ReplyDecoder {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, message);
        return StructuredCodec.wrap(out);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        message.order(ByteOrder.nativeOrder());
        // Only the first value is read and any bytes left after it are ignored, unlike Flutter's
        // StandardMessageCodec, whose decodeMessage throws "Message corrupted" when bytes remain.
        return read(message);
    }

    private static void write(ByteArrayOutputStream out, Object value) {
        if (value instanceof ProductType) {
            out.write(129);
            write(out, ((ProductType) value).ordinal());
        } else if (value instanceof BillingChoiceMode) {
            out.write(130);
            write(out, ((BillingChoiceMode) value).ordinal());
        } else if (value instanceof BillingSettings) {
            out.write(131);
            write(out, Collections.singletonList(((BillingSettings) value).enablePendingPurchases));
        } else if (value instanceof PurchaseHistoryRequest) {
            out.write(132);
            write(out, Collections.singletonList(((PurchaseHistoryRequest) value).productId));
        } else if (value instanceof ProductDetailsRequest) {
            out.write(133);
            write(out, Collections.singletonList(((ProductDetailsRequest) value).feature));
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.write(12);
            StructuredCodec.writeSize(out, list.size());
            for (Object item : list) {
                write(out, item);
            }
        } else {
            StructuredCodec.writeValue(out, value);
        }
    }

    private static Object read(ByteBuffer buffer) {
        int type = buffer.get(buffer.position()) & 0xff;
        if (type < 129 && type != 12) {
            return StructuredCodec.readValue(buffer);
        }
        buffer.get();
        if (type == 12) {
            int size = StructuredCodec.readSize(buffer);
            List<Object> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                list.add(read(buffer));
            }
            return list;
        }
        Object value = read(buffer);
        switch (type) {
            case 129:
                return ProductType.values()[(Integer) value];
            case 130:
                return BillingChoiceMode.values()[(Integer) value];
            case 131:
                return new BillingSettings((Boolean) ((List<?>) value).get(0));
            case 132:
                return new PurchaseHistoryRequest((String) ((List<?>) value).get(0));
            case 133:
                return new ProductDetailsRequest((String) ((List<?>) value).get(0));
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
