// Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common.BinaryMessenger): carries an encoded message on a channel name.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, ByteReplyHandler callback);

    void setMessageHandler(String channel, MessageHandler handler);
}
