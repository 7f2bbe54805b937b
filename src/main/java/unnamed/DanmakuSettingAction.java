/*
 * Renders one row of the danmaku settings screen, chosen by an index fixed at construction. Each
 * invoke call reads the current value from DanmakuSettings, looks up a title through
 * StringResources, builds a range and a display label, and hands them to a ComposeUtils slider,
 * integer slider or switch. The change callback is kept in the composer's remembered slot and
 * rebuilt only when the listener or the settings object changes, so repeated invocations reuse the
 * same DanmakuSettingChange. When the composer says the row need not run, the call skips to the
 * end of its group instead.
 */
package unnamed;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

/**
 * Three-argument function whose first argument is never read. The second must be a Composer and
 * the third a Number carrying flag bits, otherwise the casts in invoke throw ClassCastException.
 */
public final class DanmakuSettingAction implements Function3<Object, Object, Object, Object> {
    /**
     * Selects which setting row invoke renders. Values 0 to 12 map to specific settings, and every
     * other value, negative ones included, falls to the scroll speed row.
     */
    public final int settingIndex;
    /**
     * Source of the row titles; each lookup passes a key and a fallback string.
     */
    public final StringResources provider;
    /**
     * Settings whose current values are displayed; the object is also compared for changes and
     * handed to each new change callback.
     */
    public final DanmakuSettings config;
    /**
     * Passed into every change callback; a different listener instance forces the remembered
     * callback to be rebuilt.
     */
    public final ActionFunction2 listener;

    /**
     * The index is the last parameter although it is the first field: callers pass resources,
     * settings, listener, then index.
     */
    public DanmakuSettingAction(StringResources stringResources, DanmakuSettings danmakuSettings, ActionFunction2 listener, int i) {
        this.settingIndex = i;
        this.provider = stringResources;
        this.config = danmakuSettings;
        this.listener = listener;
    }

    /**
     * Returns Unit on every path; the early returns inside the reuse branches end the same way as
     * falling through to the case's own return.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.settingIndex;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet; it is compared
        // by identity below.
        EmptyValue empty = ComposerConstants.EMPTY;
        ActionFunction2 listener = this.listener;
        DanmakuSettings danmakuSettings = this.config;
        StringResources stringResources = this.provider;
        // Each case follows the same steps: test shouldExecute, read one setting, build title,
        // range and label, then reuse or create the callback before drawing the control.
        switch (i) {
            case 0:
                Composer composers = (Composer) obj2;
                // The second argument is false only when bit 4 of the flags is set and bit 0 is
                // clear. Flags 16 give 16 & 17 = 16, so false, while 17 and 0 both give true. The
                // first argument is the low bit alone.
                if (composers.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title = stringResources.getString("danmakuSync", "");
                    float value = danmakuSettings.delay;
                    // The delay slider spans minus 30 to plus 30.
                    SliderRange range = new SliderRange(-30.0f, 30.0f);
                    // Zero skips formatting entirely. A positive delay picks the pattern with a
                    // plus sign concatenated in front, a negative one the plain pattern, and the
                    // value is the single format argument.
                    String label = value == 0.0f ? "" : String.format((value > 0.0f ? 1 : 0) != 0 ? "+".concat("") : "", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
                    // The non-short-circuit | makes both changed calls run every time, so the
                    // composer sees the listener and the settings on each pass. Switching to ||
                    // would skip the second call whenever the first reports a change.
                    boolean changed = composers.changed(listener) | composers.changed(danmakuSettings);
                    Object onChange = composers.rememberedValue();
                    // The stored callback is reused only if neither input changed and a value was
                    // actually remembered. On the first pass the slot holds the EMPTY sentinel, so
                    // the else branch runs.
                    if (!changed && onChange != empty) {
                        ComposeUtils.sliderSetting(title, value, range, label, (ActionFunction2) onChange, composers, 0);
                        return unit;
                    } else {
                        // The numeric argument selects what DanmakuSettingChange updates and does
                        // not match the case number (7 here for case 0), so edit the pair
                        // together.
                        onChange = new DanmakuSettingChange(listener, danmakuSettings, 7);
                        // Storing the new callback lets later passes take the reuse branch above.
                        composers.updateRememberedValue(onChange);
                        ComposeUtils.sliderSetting(title, value, range, label, (ActionFunction2) onChange, composers, 0);
                    }
                } else {
                    // Skipping leaves the previously drawn row in place and still returns Unit.
                    composers.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composers2 = (Composer) obj2;
                if (composers2.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    // Switch row for the bold flag, with the same reuse rule as above and change
                    // selector 9.
                    String title2 = stringResources.getString("bold", "");
                    boolean value2 = danmakuSettings.bold;
                    boolean changed2 = composers2.changed(listener) | composers2.changed(danmakuSettings);
                    Object onChange2 = composers2.rememberedValue();
                    if (!changed2 && onChange2 != empty) {
                        ComposeUtils.switchSetting(title2, value2, (ActionFunction2) onChange2, composers2, 0);
                        return unit;
                    } else {
                        onChange2 = new DanmakuSettingChange(listener, danmakuSettings, 9);
                        composers2.updateRememberedValue(onChange2);
                        ComposeUtils.switchSetting(title2, value2, (ActionFunction2) onChange2, composers2, 0);
                    }
                } else {
                    composers2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composers3 = (Composer) obj2;
                if (composers3.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    // Switch row for merging duplicates, change selector 13.
                    String title3 = stringResources.getString("danmakuMergeDuplicates", "");
                    boolean value3 = danmakuSettings.mergeDuplicates;
                    boolean changed3 = composers3.changed(listener) | composers3.changed(danmakuSettings);
                    Object onChange3 = composers3.rememberedValue();
                    if (!changed3 && onChange3 != empty) {
                        ComposeUtils.switchSetting(title3, value3, (ActionFunction2) onChange3, composers3, 0);
                        return unit;
                    } else {
                        onChange3 = new DanmakuSettingChange(listener, danmakuSettings, 13);
                        composers3.updateRememberedValue(onChange3);
                        ComposeUtils.switchSetting(title3, value3, (ActionFunction2) onChange3, composers3, 0);
                    }
                } else {
                    composers3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composers4 = (Composer) obj2;
                if (composers4.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    // Switch row for overlap prevention, change selector 1.
                    String title4 = stringResources.getString("danmakuPreventOverlap", "");
                    boolean value4 = danmakuSettings.preventOverlap;
                    boolean changed4 = composers4.changed(listener) | composers4.changed(danmakuSettings);
                    Object onChange4 = composers4.rememberedValue();
                    if (!changed4 && onChange4 != empty) {
                        ComposeUtils.switchSetting(title4, value4, (ActionFunction2) onChange4, composers4, 0);
                        return unit;
                    } else {
                        onChange4 = new DanmakuSettingChange(listener, danmakuSettings, 1);
                        composers4.updateRememberedValue(onChange4);
                        ComposeUtils.switchSetting(title4, value4, (ActionFunction2) onChange4, composers4, 0);
                    }
                } else {
                    composers4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composers5 = (Composer) obj2;
                if (composers5.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    // Switch row for the heatmap flag, change selector 12.
                    String title5 = stringResources.getString("danmakuHeatmap", "");
                    boolean value5 = danmakuSettings.showHeatmap;
                    boolean changed5 = composers5.changed(listener) | composers5.changed(danmakuSettings);
                    Object onChange5 = composers5.rememberedValue();
                    if (!changed5 && onChange5 != empty) {
                        ComposeUtils.switchSetting(title5, value5, (ActionFunction2) onChange5, composers5, 0);
                        return unit;
                    } else {
                        onChange5 = new DanmakuSettingChange(listener, danmakuSettings, 12);
                        composers5.updateRememberedValue(onChange5);
                        ComposeUtils.switchSetting(title5, value5, (ActionFunction2) onChange5, composers5, 0);
                    }
                } else {
                    composers5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composers6 = (Composer) obj2;
                if (composers6.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title6 = stringResources.getString("danmakuVerticalPosition", "");
                    float value6 = danmakuSettings.topOffset;
                    // The top offset slider runs from 0 to 0.3, and its callback uses change
                    // selector 10.
                    SliderRange range6 = new SliderRange(0.0f, 0.3f);
                    // Shown as a percentage rounded by MathUtils2.roundToInt: 0.25 becomes 25.0
                    // and the label reads 25%.
                    String label6 = MathUtils2.roundToInt(value6 * 100.0f) + "%";
                    boolean changed6 = composers6.changed(listener) | composers6.changed(danmakuSettings);
                    Object onChange6 = composers6.rememberedValue();
                    if (!changed6 && onChange6 != empty) {
                        ComposeUtils.sliderSetting(title6, value6, range6, label6, (ActionFunction2) onChange6, composers6, 0);
                        return unit;
                    } else {
                        onChange6 = new DanmakuSettingChange(listener, danmakuSettings, 10);
                        composers6.updateRememberedValue(onChange6);
                        ComposeUtils.sliderSetting(title6, value6, range6, label6, (ActionFunction2) onChange6, composers6, 0);
                    }
                } else {
                    composers6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composers7 = (Composer) obj2;
                if (composers7.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title7 = stringResources.getString("danmakuLineHeight", "");
                    float value7 = danmakuSettings.lineHeight;
                    // Line height slider from 1.0 to 2.0, with change selector 0. The label passes
                    // the value as the only argument to a fixed format pattern.
                    SliderRange range7 = new SliderRange(1.0f, 2.0f);
                    String label7 = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(value7)}, 1));
                    boolean changed7 = composers7.changed(listener) | composers7.changed(danmakuSettings);
                    Object onChange7 = composers7.rememberedValue();
                    if (!changed7 && onChange7 != empty) {
                        ComposeUtils.sliderSetting(title7, value7, range7, label7, (ActionFunction2) onChange7, composers7, 0);
                        return unit;
                    } else {
                        onChange7 = new DanmakuSettingChange(listener, danmakuSettings, 0);
                        composers7.updateRememberedValue(onChange7);
                        ComposeUtils.sliderSetting(title7, value7, range7, label7, (ActionFunction2) onChange7, composers7, 0);
                    }
                } else {
                    composers7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composers8 = (Composer) obj2;
                if (composers8.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title8 = stringResources.getString("danmakuMaxScrollLines", "滚动弹幕最大行数");
                    int value8 = danmakuSettings.maxScrollLines;
                    // IntRange is inclusive at both ends, so 0 through 30 gives 31 positions. The
                    // label re-reads maxScrollLines through formatNumber, which is the same value
                    // as value8.
                    IntRange range8 = new IntRange(0, 30);
                    String label8 = stringResources.formatNumber(danmakuSettings.maxScrollLines);
                    boolean changed8 = composers8.changed(listener) | composers8.changed(danmakuSettings);
                    Object onChange8 = composers8.rememberedValue();
                    if (!changed8 && onChange8 != empty) {
                        ComposeUtils.intSliderSetting(title8, value8, range8, label8, (ActionFunction2) onChange8, composers8, 0);
                        return unit;
                    } else {
                        // Change selector 6.
                        onChange8 = new DanmakuSettingChange(listener, danmakuSettings, 6);
                        composers8.updateRememberedValue(onChange8);
                        ComposeUtils.intSliderSetting(title8, value8, range8, label8, (ActionFunction2) onChange8, composers8, 0);
                    }
                } else {
                    composers8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composers9 = (Composer) obj2;
                if (composers9.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title9 = stringResources.getString("danmakuMaxTopLines", "顶部弹幕最大行数");
                    int value9 = danmakuSettings.maxTopLines;
                    // Inclusive 0 to 15 for top lines; change selector 3.
                    IntRange range9 = new IntRange(0, 15);
                    String label9 = stringResources.formatNumber(danmakuSettings.maxTopLines);
                    boolean changed9 = composers9.changed(listener) | composers9.changed(danmakuSettings);
                    Object onChange9 = composers9.rememberedValue();
                    if (!changed9 && onChange9 != empty) {
                        ComposeUtils.intSliderSetting(title9, value9, range9, label9, (ActionFunction2) onChange9, composers9, 0);
                        return unit;
                    } else {
                        onChange9 = new DanmakuSettingChange(listener, danmakuSettings, 3);
                        composers9.updateRememberedValue(onChange9);
                        ComposeUtils.intSliderSetting(title9, value9, range9, label9, (ActionFunction2) onChange9, composers9, 0);
                    }
                } else {
                    composers9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composers10 = (Composer) obj2;
                if (composers10.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title10 = stringResources.getString("danmakuMaxBottomLines", "底部弹幕最大行数");
                    int value10 = danmakuSettings.maxBottomLines;
                    // Same inclusive 0 to 15 bound for bottom lines; change selector 5.
                    IntRange range10 = new IntRange(0, 15);
                    String label10 = stringResources.formatNumber(danmakuSettings.maxBottomLines);
                    boolean changed10 = composers10.changed(listener) | composers10.changed(danmakuSettings);
                    Object onChange10 = composers10.rememberedValue();
                    if (!changed10 && onChange10 != empty) {
                        ComposeUtils.intSliderSetting(title10, value10, range10, label10, (ActionFunction2) onChange10, composers10, 0);
                        return unit;
                    } else {
                        onChange10 = new DanmakuSettingChange(listener, danmakuSettings, 5);
                        composers10.updateRememberedValue(onChange10);
                        ComposeUtils.intSliderSetting(title10, value10, range10, label10, (ActionFunction2) onChange10, composers10, 0);
                    }
                } else {
                    composers10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composers11 = (Composer) obj2;
                if (composers11.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title11 = stringResources.getString("danmakuFontSize", "弹幕字体大小");
                    float value11 = danmakuSettings.fontSize;
                    // The font size slider runs from 12 to 36, with change selector 8.
                    SliderRange range11 = new SliderRange(12.0f, 36.0f);
                    // The int cast truncates toward zero, so 18.7 is labelled 18 and never rounds
                    // up.
                    String label11 = ((int) value11) + "";
                    boolean changed11 = composers11.changed(listener) | composers11.changed(danmakuSettings);
                    Object onChange11 = composers11.rememberedValue();
                    if (!changed11 && onChange11 != empty) {
                        ComposeUtils.sliderSetting(title11, value11, range11, label11, (ActionFunction2) onChange11, composers11, 0);
                        return unit;
                    } else {
                        onChange11 = new DanmakuSettingChange(listener, danmakuSettings, 8);
                        composers11.updateRememberedValue(onChange11);
                        ComposeUtils.sliderSetting(title11, value11, range11, label11, (ActionFunction2) onChange11, composers11, 0);
                    }
                } else {
                    composers11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composers12 = (Composer) obj2;
                if (composers12.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title12 = stringResources.getString("danmakuStrokeWidth", "");
                    float value12 = danmakuSettings.strokeWidth;
                    // The stroke width slider runs from 0 to 10, with change selector 11.
                    SliderRange range12 = new SliderRange(0.0f, 10.0f);
                    String label12 = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(value12)}, 1));
                    boolean changed12 = composers12.changed(listener) | composers12.changed(danmakuSettings);
                    Object onChange12 = composers12.rememberedValue();
                    if (!changed12 && onChange12 != empty) {
                        ComposeUtils.sliderSetting(title12, value12, range12, label12, (ActionFunction2) onChange12, composers12, 0);
                        return unit;
                    } else {
                        onChange12 = new DanmakuSettingChange(listener, danmakuSettings, 11);
                        composers12.updateRememberedValue(onChange12);
                        ComposeUtils.sliderSetting(title12, value12, range12, label12, (ActionFunction2) onChange12, composers12, 0);
                    }
                } else {
                    composers12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composers13 = (Composer) obj2;
                if (composers13.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title13 = stringResources.getString("danmakuOpacity", "");
                    float value13 = danmakuSettings.opacity;
                    SliderRange range13 = new SliderRange(0.0f, 1.0f);
                    // Unlike the top offset row, this truncates: 0.999 gives 99.9 and the label
                    // 99%, so only 1.0 reads 100%.
                    String label13 = ((int) (value13 * 100.0f)) + "%";
                    boolean changed13 = composers13.changed(listener) | composers13.changed(danmakuSettings);
                    Object onChange13 = composers13.rememberedValue();
                    if (!changed13 && onChange13 != empty) {
                        ComposeUtils.sliderSetting(title13, value13, range13, label13, (ActionFunction2) onChange13, composers13, 0);
                        return unit;
                    } else {
                        // Change selector 2.
                        onChange13 = new DanmakuSettingChange(listener, danmakuSettings, 2);
                        composers13.updateRememberedValue(onChange13);
                        ComposeUtils.sliderSetting(title13, value13, range13, label13, (ActionFunction2) onChange13, composers13, 0);
                    }
                } else {
                    composers13.skipToGroupEnd();
                }
                return unit;
            // Reached for any index outside 0 to 12, so an out-of-range index renders the scroll
            // speed row.
            default:
                Composer composers14 = (Composer) obj2;
                if (composers14.shouldExecute(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title14 = stringResources.getString("danmakuScrollSpeed", "弹幕滚动速度");
                    float value14 = danmakuSettings.speed;
                    // The speed slider runs from 0.5 to 2.0, with change selector 4.
                    SliderRange range14 = new SliderRange(0.5f, 2.0f);
                    String label14 = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(value14)}, 1));
                    boolean changed14 = composers14.changed(listener) | composers14.changed(danmakuSettings);
                    Object onChange14 = composers14.rememberedValue();
                    if (!changed14 && onChange14 != empty) {
                        ComposeUtils.sliderSetting(title14, value14, range14, label14, (ActionFunction2) onChange14, composers14, 0);
                        return unit;
                    } else {
                        onChange14 = new DanmakuSettingChange(listener, danmakuSettings, 4);
                        composers14.updateRememberedValue(onChange14);
                        ComposeUtils.sliderSetting(title14, value14, range14, label14, (ActionFunction2) onChange14, composers14, 0);
                    }
                } else {
                    composers14.skipToGroupEnd();
                }
                return unit;
        }
    }
}
