package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.biometrics.BiometricManager;

import com.renvorio.capyplayer.MainActivity;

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
        ApiCodec codec = new ApiCodec();
        return ((List) codec.decodeMessage(EngineMessages.send(engine, BiometricHostApiSetup.PREFIX + method, codec.encodeMessage(args)))).get(0);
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
