/*
 * Composable content for a subtitle settings slider: kind 0 shows border size and any other kind
 * shows shadow offset, both on a 0 to 10 range with the current value formatted to one decimal.
 * Each branch keeps a SubtitleSliderUpdater in the composer and rebuilds it only when the callback
 * or the state object changed, or when nothing has been remembered yet. When the composer reports
 * no work is needed, the branch skips to the end of its group.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;

public final class SubtitleSliderAction implements ContentRenderer {
    public final int kind;
    public final StringResources strings;
    public final SubtitleSettingsState style;
    public final Task onChange;
    public final ActionFunction2 onValue;

    public SubtitleSliderAction(StringResources strings, SubtitleSettingsState state, Task task, ActionFunction2 callback, int kind) {
        this.kind = kind;
        this.strings = strings;
        this.style = state;
        this.onChange = task;
        this.onValue = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        ActionFunction2 callback = this.onValue;
        StringResources resources = this.strings;
        Unit unit = Unit.INSTANCE;
        Object empty = ComposerConstants.EMPTY;
        SubtitleSettingsState state = this.style;
        switch (i) {
            case 0 -> {
                obj.getClass();
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Passes bit 0 of the flags and whether bits 0 and 4 differ from the pattern 16
                // (bit 4 set, bit 0 clear); e.g. flags 16 pass false, and flags 17 pass true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String str = resources.get("subtitleBorderSize", "描边粗细");
                    float f = (float) state.borderSize;
                    SliderRange range = new SliderRange(0.0f, 10.0f);
                    Object[] objArr = {Double.valueOf(state.borderSize)};
                    // Java's Formatter rounds half up and uses the default locale, so 2.25 shows
                    // as 2.3, and some locales print a comma.
                    String format = String.format("%.1f", Arrays.copyOf(objArr, 1));
                    // The non-short-circuit | makes both changed() calls run on every pass, so the
                    // composer checks both inputs each time.
                    boolean changed = composer.changed(callback) | composer.changed(state);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // The border branch uses updater kind 1, while the shadow branch below
                        // uses kind 0.
                        remembered = new SubtitleSliderUpdater(callback, state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    SettingsComposablesKt.showColorSlider(str, f, range, format, this.onChange, (ActionFunction2) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                obj.getClass();
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String str = resources.get("subtitleShadowOffset", "阴影偏移");
                    // Same layout as the border branch, but reading shadowOffset; the double is
                    // narrowed to float for the slider position.
                    float f = (float) state.shadowOffset;
                    SliderRange range = new SliderRange(0.0f, 10.0f);
                    Object[] objArr = {Double.valueOf(state.shadowOffset)};
                    String format = String.format("%.1f", Arrays.copyOf(objArr, 1));
                    boolean changed = composer.changed(callback) | composer.changed(state);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new SubtitleSliderUpdater(callback, state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    SettingsComposablesKt.showColorSlider(str, f, range, format, this.onChange, (ActionFunction2) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
