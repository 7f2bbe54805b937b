package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import com.renvorio.capyplayer.MainActivity;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
public class BiometricPromptPluginTest {
    private FlutterEngineSession engine;

    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        engine = EngineSettings.INSTANCE.restoreEngine(app, false);
    }

    @After
    public void destroyEngine() {
        engine.destroy();
        FlutterDelegate.engineCache.clear();
    }

    private Object call(String method, Object args) throws InterruptedException {
        ByteBuffer[] reply = new ByteBuffer[1];
        boolean[] replied = new boolean[1];
        ApiCodec codec = new ApiCodec();
        engine.executor.send(BiometricHostApiSetup.PREFIX + method, codec.encodeMessage(args), r -> {
            reply[0] = r;
            replied[0] = true;
        });
        for (int i = 0; i < 500 && !replied[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("replied", true, replied[0]);
        return ((List) codec.decodeMessage(reply[0])).get(0);
    }

    @Test
    public void aRequestEndsBeforeAnyPromptWithoutAnActivityOrAnyCredential() throws Exception {
        List<Object> request = Arrays.asList(Collections.singletonList(false), Arrays.asList("Unlock the library", "Touch the sensor", "Cancel", "Sign in"));
        assertEquals(Arrays.asList(AuthErrorCode.NO_ACTIVITY.ordinal(), null), call("authenticate", request));
        // The device has no screen lock and no biometrics enrolled.
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        engine.pluginRegistry.attachToActivity(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals(Arrays.asList(AuthErrorCode.NO_CREDENTIALS.ordinal(), null), call("authenticate", request));
        assertEquals(true, call("cancelAuthentication", null));
    }
}
