package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WindowBrightnessControllerTest {

    // The player's saved brightness becomes the window's override, clamped to 0..1; a step under
    // 1/255 leaves the window as it is.
    @Test
    public void setBrightnessClampsAndSkipsTinySteps() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        WindowBrightnessController controller = new WindowBrightnessController(window);

        controller.setBrightness(1.5f);
        assertEquals(1.0f, window.getAttributes().screenBrightness, 0.0f);

        controller.setBrightness(0.4f);
        assertEquals(0.4f, window.getAttributes().screenBrightness, 0.0f);

        controller.setBrightness(0.402f);
        assertEquals(0.4f, window.getAttributes().screenBrightness, 0.0f);
        assertEquals(0.4f, controller.current(), 0.0f);
    }

    // Without a window override, current() is the system setting over the device maximum.
    @Test
    public void currentFallsBackToTheSystemSetting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.System.putInt(activity.getContentResolver(), "screen_brightness", 51);
        WindowBrightnessController controller = new WindowBrightnessController(activity.getWindow());

        assertEquals(51f / 255f, controller.current(), 0.001f);
    }
}
