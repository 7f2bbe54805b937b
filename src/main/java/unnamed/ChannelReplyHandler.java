/*
 * Decodes a binary reply from a Flutter platform channel and hands it to the waiting callback,
 * with classIntVal picking the channel style. Case 0 decodes a basic-message reply with the
 * channel's codec; the default path treats it as a method-call result envelope; cases 6 and 7 drop
 * it. Any RuntimeException from decoding or from the callback is logged under a tag built from the
 * channel name instead of propagating. The constructor stores its first argument as listener and
 * its second as handler.
 */
package unnamed;

import android.util.Log;

import io.flutter.plugin.common.FlutterException;

import java.nio.ByteBuffer;

public final class ChannelReplyHandler implements ByteReplyHandler {
    public final int classIntVal;
    public final Object handler;
    public final Object listener;

    public ChannelReplyHandler(Object obj, Object obj2, int i) {
        this.classIntVal = i;
        this.listener = obj;
        this.handler = obj2;
    }

    @Override
    public final void reply(ByteBuffer byteBuffer) {
        int i = this.classIntVal;
        Object obj = this.handler;
        Object obj2 = this.listener;
        switch (i) {
            case 6:
            case 7:
                // A Pigeon FlutterApi reply to a discovery event; the event's callback ignores it.
                return;
            case 0:
                BasicChannel basicChannel = (BasicChannel) obj2;
                try {
                    ((ReplyCallback) obj).reply(((ReplyDecoder) basicChannel.codec).decodeMessage(byteBuffer));
                    return;
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#".concat((String) basicChannel.name), "Failed to handle message reply", e);
                    return;
                }
            default:
                BridgeChannel bridgeChannel = (BridgeChannel) obj2;
                StatusListener statusListener = (StatusListener) obj;
                try {
                    // A null buffer has no envelope to decode, so it is reported through
                    // onComplete rather than onResult.
                    if (byteBuffer == null) {
                        statusListener.onComplete();
                        return;
                    }
                    try {
                        statusListener.onResult(bridgeChannel.codec.decodeEnvelope(byteBuffer));
                        return;
                    } catch (FlutterException e2) {
                        statusListener.onError(e2.code, e2.getMessage(), e2.details);
                        return;
                    }
                } catch (RuntimeException e3) {
                    Log.e("MethodChannel#" + bridgeChannel.name, "Failed to handle method call result", e3);
                    return;
                }
        }
    }
}
