/*
 * Renders one subtitle slider as a composable lambda, and kind chooses which one. Kind 0 is the
 * delay slider, ranging from -10 to 10 with a signed one-decimal label; every other kind is the
 * scale slider, ranging from 0.5 to 2.5 with a two-decimal label. Each branch resolves its title
 * by key with a fallback, keeps a remembered SliderValueChange callback, and passes everything to
 * showColorSlider.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;

public final class SubtitleSliderSetting implements ContentRenderer
{
    public final double value;
    public final StringResources strings;
    /**
     * 0 selects the delay slider; any other value selects the scale slider.
     */
    public final int kind;
    public final boolean flag;
    public final Task theme;
    public final ActionFunction2 onValueChange;
    public final SubtitleSettingsState shape;

    public SubtitleSliderSetting(final StringResources strings, final double value, final Task theme, final ActionFunction2 onValueChange, final boolean flag, final SubtitleSettingsState shape, final int kind) {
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
                final Object settingsScope = o;
                final Composer composer = (Composer)o2;
                final int intValue = (int)o3;
                settingsScope.getClass();
                // The first argument is bit 0x1 of the flags; the second is false only when the
                // bits in 0x11 equal exactly 0x10. When the check fails, the group is skipped and
                // nothing is drawn.
                if (!composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    composer.skipToGroupEnd();
                    break;
                }
                final String resolve = this.strings.resolve("subtitleScale", "\u5b57\u5e55\u7f29\u653e");
                // The slider position is the value narrowed to float, while the label below
                // formats the full double.
                final float n = (float)value;
                final SliderRange range = new SliderRange(0.5f, 2.5f);
                // Two decimals, so the value 1.234 shows as "1.23".
                final String format = String.format("%.2f", Arrays.copyOf(new Object[] { value }, 1));
                // The non-short-circuit | makes all three changed checks run every time, even once
                // one is true.
                final boolean changed = composer.changed(onValueChange) | composer.changedBoolean(flag) | composer.changed(shape);
                Object updateValue = composer.rememberedValue();
                // The callback is rebuilt when onValueChange, flag or shape changed, or when
                // nothing is remembered yet; 1 tags it for the scale setting.
                if (changed || updateValue == ComposerConstants.EMPTY) {
                    updateValue = new SliderValueChange(onValueChange, flag, shape, 1);
                    composer.updateRememberedValue(updateValue);
                }
                final ActionFunction2 actionFunction = (ActionFunction2)updateValue;
                final Task theme = this.theme;
                SettingsComposablesKt.showColorSlider(resolve, n, range, format, theme, actionFunction, composer, 0);
                break;
            }
            case 0: {
                final Object settingsScope2 = o;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (int)o3;
                settingsScope2.getClass();
                if (!composer2.shouldExecute(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                    composer2.skipToGroupEnd();
                    break;
                }
                final String resolve2 = this.strings.resolve("subtitleDelaySeconds", "\u5b57\u5e55\u5ef6\u8fdf (\u79d2)");
                final float n2 = (float)value;
                final SliderRange range2 = new SliderRange(-10.0f, 10.0f);
                // The + flag always prints a sign, so 2 shows as "+2.0" and -3 as "-3.0".
                final String format2 = String.format("%+.1f", Arrays.copyOf(new Object[] { value }, 1));
                final boolean changed2 = composer2.changed(onValueChange) | composer2.changedBoolean(flag) | composer2.changed(shape);
                Object updateValue2 = composer2.rememberedValue();
                if (changed2 || updateValue2 == ComposerConstants.EMPTY) {
                    // Same rule as the scale branch, but tagged 2 for the delay setting.
                    updateValue2 = new SliderValueChange(onValueChange, flag, shape, 2);
                    composer2.updateRememberedValue(updateValue2);
                }
                final ActionFunction2 actionFunction2 = (ActionFunction2)updateValue2;
                final Task theme2 = this.theme;
                SettingsComposablesKt.showColorSlider(resolve2, n2, range2, format2, theme2, actionFunction2, composer2, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
