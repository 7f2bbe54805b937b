package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import com.renvorio.capyplayer.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

@RunWith(RobolectricTestRunner.class)
public class BiometricPromptPluginTest {
    @Rule
    public final EngineMessages.Engine engine = new EngineMessages.Engine();

    private Object call(String method, Object args) throws InterruptedException {
        ApiCodec codec = new ApiCodec();
        return ((List) codec.decodeMessage(EngineMessages.send(engine.session, BiometricHostApiSetup.PREFIX + method, codec.encodeMessage(args)))).get(0);
    }

    @Test
    public void aRequestEndsBeforeAnyPromptWithoutAnActivityOrAnyCredential() throws Exception {
        List<Object> request = Arrays.asList(Collections.singletonList(false), Arrays.asList("Unlock the library", "Touch the sensor", "Cancel", "Sign in"));
        assertEquals(Arrays.asList(AuthErrorCode.NO_ACTIVITY.ordinal(), null), call("authenticate", request));
        // The device has no screen lock and no biometrics enrolled.
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        engine.session.pluginRegistry.attachToActivity(Robolectric.buildActivity(MainActivity.class).get());
        assertEquals(Arrays.asList(AuthErrorCode.NO_CREDENTIALS.ordinal(), null), call("authenticate", request));
        assertEquals(true, call("cancelAuthentication", null));
    }

    /** On a device with a screen lock, the prompt offers the device credential only when the request allows it; a cancel ends the request. */
    @Test
    public void thePromptOffersTheDeviceCredentialOnlyWhenTheRequestAllowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        engine.session.pluginRegistry.attachToActivity(Robolectric.buildActivity(MainActivity.class).get());
        BiometricPromptPlugin plugin = (BiometricPromptPlugin) engine.session.pluginRegistry.plugins.get(BiometricPromptPlugin.class);
        ApiCodec codec = new ApiCodec();
        for (boolean allowed : new boolean[] {true, false}) {
            List<Object> request = Arrays.asList(Collections.singletonList(allowed), Arrays.asList("Unlock the library", "Touch the sensor", "Cancel", "Sign in"));
            List<Object> answer = new ArrayList<>();
            engine.session.executor.send(BiometricHostApiSetup.PREFIX + "authenticate", codec.encodeMessage(request), reply -> answer.add(codec.decodeMessage(reply)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(allowed ? 0x80FF : 0xFF, plugin.authCoordinator.promptInfo.getAllowedAuthenticators());
            assertEquals(true, call("cancelAuthentication", null));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(Collections.singletonList(Arrays.asList(null, "Authentication canceled"))), answer);
        }
    }
}
