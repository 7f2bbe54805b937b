package unnamed;

import java.util.Arrays;
import kotlin.Unit;

/**
 * One slider row: kind 0 is the delay slider, any other kind the scale slider.
 */
public final class SubtitleSliderSetting implements ContentRenderer
{
    public final double value;
    public final StringResources strings;
    public final int kind;
    public final boolean flag;
    public final FallbackLoader theme;
    public final ActionFunction2 onValueChange;
    public final SubtitleSettingsState shape;

    public SubtitleSliderSetting(final StringResources strings, final double value, final FallbackLoader theme, final ActionFunction2 onValueChange, final boolean flag, final SubtitleSettingsState shape, final int kind) {
        this.kind = kind;
        this.strings = strings;
        this.value = value;
        this.theme = theme;
        this.onValueChange = onValueChange;
        this.flag = flag;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        final SubtitleSettingsState shape = this.shape;
        final boolean flag = this.flag;
        final ActionFunction2 onValueChange = this.onValueChange;
        final double value = this.value;
        switch (kind) {
            default: {
                final SettingsScope settingsScope = (SettingsScope)o;
                final b82 composer = (b82)o2;
                final int intValue = (int)o3;
                settingsScope.getClass();
                if (!composer.T(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    composer.W();
                    break;
                }
                final String resolve = this.strings.resolve("subtitleScale", "\u5b57\u5e55\u7f29\u653e");
                // The double value is narrowed to float for the slider; the label text keeps full
                // precision.
                final float n = (float)value;
                final tk0 range = new tk0(0.5f, 2.5f);
                // Two decimals, e.g. 1.0 shows as 1.00. String.format uses the default locale, so
                // the separator may be a comma.
                final String format = String.format("%.2f", Arrays.copyOf(new Object[] { value }, 1));
                // The callback is rebuilt only when onValueChange, flag or shape changed, or
                // nothing is stored yet; the non-short-circuit | makes all three comparisons run
                // every time.
                final boolean changed = composer.g(onValueChange) | composer.h(flag) | composer.g(shape);
                Object updateValue = composer.Q();
                if (changed || updateValue == ComposerConstants.EMPTY) {
                    // The trailing 1 here and 2 in the delay branch differ; keep each with its own
                    // slider.
                    updateValue = new SliderValueChange(onValueChange, flag, shape, 1);
                    composer.n0(updateValue);
                }
                final ActionFunction2 actionFunction = (ActionFunction2)updateValue;
                final FallbackLoader theme = this.theme;
                SettingsComposablesKt.showColorSlider(resolve, n, range, format, theme, actionFunction, composer, 0);
                break;
            }
            case 0: {
                final SettingsScope settingsScope2 = (SettingsScope)o;
                final b82 composer2 = (b82)o2;
                final int intValue2 = (int)o3;
                settingsScope2.getClass();
                if (!composer2.T(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                    composer2.W();
                    break;
                }
                final String resolve2 = this.strings.resolve("subtitleDelaySeconds", "\u5b57\u5e55\u5ef6\u8fdf (\u79d2)");
                final float n2 = (float)value;
                final tk0 range2 = new tk0(-10.0f, 10.0f);
                // Always signed with one decimal, e.g. 2 shows as +2.0 and -1.5 as -1.5.
                final String format2 = String.format("%+.1f", Arrays.copyOf(new Object[] { value }, 1));
                // Same change test as the scale branch.
                final boolean changed2 = composer2.g(onValueChange) | composer2.h(flag) | composer2.g(shape);
                Object updateValue2 = composer2.Q();
                if (changed2 || updateValue2 == ComposerConstants.EMPTY) {
                    updateValue2 = new SliderValueChange(onValueChange, flag, shape, 2);
                    composer2.n0(updateValue2);
                }
                final ActionFunction2 actionFunction2 = (ActionFunction2)updateValue2;
                final FallbackLoader theme2 = this.theme;
                SettingsComposablesKt.showColorSlider(resolve2, n2, range2, format2, theme2, actionFunction2, composer2, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
