// Stand-in for the Flutter engine's DartExecutor: no Dart code runs here; it is the engine's messenger.
package unnamed;

import android.content.res.AssetManager;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;

/**
 * Unlike Flutter's DartExecutor, which also runs Dart entrypoints, only relays messages and
 * handlers to its router.
 */
public final class EngineExecutor implements BinaryMessenger {
    public final FlutterJNI flutterJni;
    public final AssetManager assets;
    public final long engineId;
    public final PlatformMessageRouter messageHandler;

    public EngineExecutor(FlutterJNI flutterJni, AssetManager assets, long engineId) {
        this.flutterJni = flutterJni;
        this.assets = assets;
        this.engineId = engineId;
        this.messageHandler = new PlatformMessageRouter(flutterJni);
    }

    @Override
    public void send(String channel, ByteBuffer message, ByteReplyHandler callback) {
        messageHandler.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        messageHandler.setMessageHandler(channel, handler);
    }
}
