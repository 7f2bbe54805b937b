/*
 * Reads and sets a window's screen brightness on a 0–1 scale. setBrightness clamps the value and
 * writes the window's screenBrightness attribute, remembering the last written value so it can
 * skip tiny changes. current prefers the window's own value and otherwise derives one from the
 * system brightness setting, falling back to 0.5.
 */
package unnamed;

import android.content.res.Resources;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import kotlin.Result;

public final class WindowBrightnessController implements BrightnessController {
    public final Window window;
    public float brightness;

    public WindowBrightnessController(Window window) {
        this.window = window;
        // NaN marks that nothing has been written yet, so the first setBrightness call always
        // writes.
        this.brightness = Float.NaN;
    }

    @Override
    public final void setBrightness(float value) {
        float clamped = MathUtils.coerceIn(value, 0.0f, 1.0f);
        // The comparison is against the last value this object wrote, not the window's current
        // attribute; for example, 0.5 followed by 0.502 differs by 0.002 and is skipped.
        if (!Float.isNaN(this.brightness) && Math.abs(clamped - this.brightness) < 0.003921569f) {
            return;
        }
        this.brightness = clamped;
        WindowManager.LayoutParams attributes = this.window.getAttributes();
        attributes.screenBrightness = clamped;
        this.window.setAttributes(attributes);
    }

    @Override
    public final float current() {
        float screenBrightness = this.window.getAttributes().screenBrightness;
        // A negative value means the window has no brightness override, so the code falls through
        // to the system setting.
        if (screenBrightness >= 0.0f) {
            return MathUtils.coerceIn(screenBrightness, 0.0f, 1.0f);
        }
        // Without a window override, scale the system setting by the device's maximum level.
        Object setting;
        try {
            setting = Settings.System.getInt(this.window.getContext().getContentResolver(), "screen_brightness");
        } catch (Throwable th) {
            setting = new Result.Failure(th);
        }
        // A failed read becomes null, which leads to the 0.5 fallback at the end.
        if (setting instanceof Result.Failure) {
            setting = null;
        }
        Integer level = (Integer) setting;
        if (level != null) {
            float levelValue = level.intValue();
            Resources system = Resources.getSystem();
            // getIdentifier returns 0 when the resource does not exist, and then no maximum is
            // read.
            int identifier = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            Object maximum = null;
            if (identifier != 0) {
                Object configured;
                try {
                    configured = system.getInteger(identifier);
                } catch (Throwable th2) {
                    configured = new Result.Failure(th2);
                }
                if (!(configured instanceof Result.Failure)) {
                    maximum = configured;
                }
            }
            Integer maximumValue = (Integer) maximum;
            // Without a readable maximum, 255 is assumed.
            int max = maximumValue != null ? maximumValue.intValue() : 255;
            // Example: level 128 with maximum 255 gives about 0.502. A maximum below 1 is raised
            // to 1, so the division never divides by zero.
            return MathUtils.coerceIn(levelValue / (max < 1 ? 1 : max), 0.0f, 1.0f);
        }
        // Returned when the system setting cannot be read.
        return 0.5f;
    }
}
