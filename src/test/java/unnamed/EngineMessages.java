package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.ByteBuffer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** The Dart side of a channel in tests: sends a message on the engine and waits for its reply. */
final class EngineMessages {
    private EngineMessages() {
    }

    /** The engine as the app restores it, started before each test and destroyed after it. */
    static final class Engine extends ExternalResource {
        FlutterEngineSession session;

        @Override
        protected void before() {
            session = EngineSettings.INSTANCE.restoreEngine(RuntimeEnvironment.getApplication(), false);
        }

        @Override
        protected void after() {
            session.destroy();
            FlutterDelegate.engineCache.clear();
        }
    }

    /** The reply's bytes; null is the empty reply of a channel that implements nothing. */
    static ByteBuffer send(FlutterEngineSession engine, String channel, ByteBuffer message) throws InterruptedException {
        ByteBuffer[] reply = new ByteBuffer[1];
        boolean[] replied = new boolean[1];
        engine.executor.send(channel, message, r -> {
            reply[0] = r;
            replied[0] = true;
        });
        for (int i = 0; i < 3000 && !replied[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("replied", replied[0]);
        return reply[0];
    }
}
