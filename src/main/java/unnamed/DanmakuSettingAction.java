package unnamed;

import java.util.Arrays;
import kotlin.Unit;

public final class DanmakuSettingAction implements Function3 {
    public final int settingIndex;
    public final StringResources provider;
    public final DanmakuSettings config;
    public final ActionFunction2 listener;

    public DanmakuSettingAction(StringResources stringResources, DanmakuSettings danmakuSettings, ActionFunction2 listener, int i) {
        this.settingIndex = i;
        this.provider = stringResources;
        this.config = danmakuSettings;
        this.listener = listener;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = this.settingIndex;
        Unit unit = Unit.a;
        EmptyMarker empty = ComposerConstants.EMPTY;
        ActionFunction2 listener = this.listener;
        DanmakuSettings danmakuSettings = this.config;
        StringResources stringResources = this.provider;
        switch (i) {
            case 0:
                Composer composers = (Composer) obj2;
                if (composers.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title = stringResources.getString("danmakuSync", "");
                    float value = danmakuSettings.syncOffset;
                    FloatValueRange range = new FloatValueRange(-30.0f, 30.0f);
                    String label = value == 0.0f ? "" : String.format((value > 0.0f ? 1 : 0) != 0 ? "+".concat("") : "", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1));
                    boolean changed = composers.g(listener) | composers.g(danmakuSettings);
                    Object onChange = composers.Q();
                    if (!changed && onChange != empty) {
                        ComposeUtils.sliderSetting(title, value, range, label, (ActionFunction2) onChange, composers, 0);
                        return unit;
                    } else {
                        onChange = new DanmakuSettingChange(listener, danmakuSettings, 7);
                        composers.n0(onChange);
                        ComposeUtils.sliderSetting(title, value, range, label, (ActionFunction2) onChange, composers, 0);
                    }
                } else {
                    composers.W();
                }
                return unit;
            case 1:
                Composer composers2 = (Composer) obj2;
                if (composers2.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title2 = stringResources.getString("bold", "");
                    boolean value2 = danmakuSettings.bold;
                    boolean changed2 = composers2.g(listener) | composers2.g(danmakuSettings);
                    Object onChange2 = composers2.Q();
                    if (!changed2 && onChange2 != empty) {
                        ComposeUtils.switchSetting(title2, value2, (ActionFunction2) onChange2, composers2, 0);
                        return unit;
                    } else {
                        onChange2 = new DanmakuSettingChange(listener, danmakuSettings, 9);
                        composers2.n0(onChange2);
                        ComposeUtils.switchSetting(title2, value2, (ActionFunction2) onChange2, composers2, 0);
                    }
                } else {
                    composers2.W();
                }
                return unit;
            case 2:
                Composer composers3 = (Composer) obj2;
                if (composers3.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title3 = stringResources.getString("danmakuMergeDuplicates", "");
                    boolean value3 = danmakuSettings.mergeDuplicates;
                    boolean changed3 = composers3.g(listener) | composers3.g(danmakuSettings);
                    Object onChange3 = composers3.Q();
                    if (!changed3 && onChange3 != empty) {
                        ComposeUtils.switchSetting(title3, value3, (ActionFunction2) onChange3, composers3, 0);
                        return unit;
                    } else {
                        onChange3 = new DanmakuSettingChange(listener, danmakuSettings, 13);
                        composers3.n0(onChange3);
                        ComposeUtils.switchSetting(title3, value3, (ActionFunction2) onChange3, composers3, 0);
                    }
                } else {
                    composers3.W();
                }
                return unit;
            case 3:
                Composer composers4 = (Composer) obj2;
                if (composers4.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title4 = stringResources.getString("danmakuPreventOverlap", "");
                    boolean value4 = danmakuSettings.preventOverlap;
                    boolean changed4 = composers4.g(listener) | composers4.g(danmakuSettings);
                    Object onChange4 = composers4.Q();
                    if (!changed4 && onChange4 != empty) {
                        ComposeUtils.switchSetting(title4, value4, (ActionFunction2) onChange4, composers4, 0);
                        return unit;
                    } else {
                        onChange4 = new DanmakuSettingChange(listener, danmakuSettings, 1);
                        composers4.n0(onChange4);
                        ComposeUtils.switchSetting(title4, value4, (ActionFunction2) onChange4, composers4, 0);
                    }
                } else {
                    composers4.W();
                }
                return unit;
            case 4:
                Composer composers5 = (Composer) obj2;
                if (composers5.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title5 = stringResources.getString("danmakuHeatmap", "");
                    boolean value5 = danmakuSettings.heatmap;
                    boolean changed5 = composers5.g(listener) | composers5.g(danmakuSettings);
                    Object onChange5 = composers5.Q();
                    if (!changed5 && onChange5 != empty) {
                        ComposeUtils.switchSetting(title5, value5, (ActionFunction2) onChange5, composers5, 0);
                        return unit;
                    } else {
                        onChange5 = new DanmakuSettingChange(listener, danmakuSettings, 12);
                        composers5.n0(onChange5);
                        ComposeUtils.switchSetting(title5, value5, (ActionFunction2) onChange5, composers5, 0);
                    }
                } else {
                    composers5.W();
                }
                return unit;
            case 5:
                Composer composers6 = (Composer) obj2;
                if (composers6.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title6 = stringResources.getString("danmakuVerticalPosition", "");
                    float value6 = danmakuSettings.verticalPosition;
                    FloatValueRange range6 = new FloatValueRange(0.0f, 0.3f);
                    String label6 = MathUtils2.roundToInt(value6 * 100.0f) + "%";
                    boolean changed6 = composers6.g(listener) | composers6.g(danmakuSettings);
                    Object onChange6 = composers6.Q();
                    if (!changed6 && onChange6 != empty) {
                        ComposeUtils.sliderSetting(title6, value6, range6, label6, (ActionFunction2) onChange6, composers6, 0);
                        return unit;
                    } else {
                        onChange6 = new DanmakuSettingChange(listener, danmakuSettings, 10);
                        composers6.n0(onChange6);
                        ComposeUtils.sliderSetting(title6, value6, range6, label6, (ActionFunction2) onChange6, composers6, 0);
                    }
                } else {
                    composers6.W();
                }
                return unit;
            case 6:
                Composer composers7 = (Composer) obj2;
                if (composers7.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title7 = stringResources.getString("danmakuLineHeight", "");
                    float value7 = danmakuSettings.lineHeight;
                    FloatValueRange range7 = new FloatValueRange(1.0f, 2.0f);
                    String label7 = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(value7)}, 1));
                    boolean changed7 = composers7.g(listener) | composers7.g(danmakuSettings);
                    Object onChange7 = composers7.Q();
                    if (!changed7 && onChange7 != empty) {
                        ComposeUtils.sliderSetting(title7, value7, range7, label7, (ActionFunction2) onChange7, composers7, 0);
                        return unit;
                    } else {
                        onChange7 = new DanmakuSettingChange(listener, danmakuSettings, 0);
                        composers7.n0(onChange7);
                        ComposeUtils.sliderSetting(title7, value7, range7, label7, (ActionFunction2) onChange7, composers7, 0);
                    }
                } else {
                    composers7.W();
                }
                return unit;
            case 7:
                Composer composers8 = (Composer) obj2;
                if (composers8.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title8 = stringResources.getString("danmakuMaxScrollLines", "滚动弹幕最大行数");
                    int value8 = danmakuSettings.maxScrollLines;
                    IntValueRange range8 = new IntValueRange(0, 30, 1);
                    String label8 = stringResources.formatNumber(danmakuSettings.maxScrollLines);
                    boolean changed8 = composers8.g(listener) | composers8.g(danmakuSettings);
                    Object onChange8 = composers8.Q();
                    if (!changed8 && onChange8 != empty) {
                        ComposeUtils.intSliderSetting(title8, value8, range8, label8, (ActionFunction2) onChange8, composers8, 0);
                        return unit;
                    } else {
                        onChange8 = new DanmakuSettingChange(listener, danmakuSettings, 6);
                        composers8.n0(onChange8);
                        ComposeUtils.intSliderSetting(title8, value8, range8, label8, (ActionFunction2) onChange8, composers8, 0);
                    }
                } else {
                    composers8.W();
                }
                return unit;
            case 8:
                Composer composers9 = (Composer) obj2;
                if (composers9.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title9 = stringResources.getString("danmakuMaxTopLines", "顶部弹幕最大行数");
                    int value9 = danmakuSettings.maxTopLines;
                    IntValueRange range9 = new IntValueRange(0, 15, 1);
                    String label9 = stringResources.formatNumber(danmakuSettings.maxTopLines);
                    boolean changed9 = composers9.g(listener) | composers9.g(danmakuSettings);
                    Object onChange9 = composers9.Q();
                    if (!changed9 && onChange9 != empty) {
                        ComposeUtils.intSliderSetting(title9, value9, range9, label9, (ActionFunction2) onChange9, composers9, 0);
                        return unit;
                    } else {
                        onChange9 = new DanmakuSettingChange(listener, danmakuSettings, 3);
                        composers9.n0(onChange9);
                        ComposeUtils.intSliderSetting(title9, value9, range9, label9, (ActionFunction2) onChange9, composers9, 0);
                    }
                } else {
                    composers9.W();
                }
                return unit;
            case 9:
                Composer composers10 = (Composer) obj2;
                if (composers10.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title10 = stringResources.getString("danmakuMaxBottomLines", "底部弹幕最大行数");
                    int value10 = danmakuSettings.maxBottomLines;
                    IntValueRange range10 = new IntValueRange(0, 15, 1);
                    String label10 = stringResources.formatNumber(danmakuSettings.maxBottomLines);
                    boolean changed10 = composers10.g(listener) | composers10.g(danmakuSettings);
                    Object onChange10 = composers10.Q();
                    if (!changed10 && onChange10 != empty) {
                        ComposeUtils.intSliderSetting(title10, value10, range10, label10, (ActionFunction2) onChange10, composers10, 0);
                        return unit;
                    } else {
                        onChange10 = new DanmakuSettingChange(listener, danmakuSettings, 5);
                        composers10.n0(onChange10);
                        ComposeUtils.intSliderSetting(title10, value10, range10, label10, (ActionFunction2) onChange10, composers10, 0);
                    }
                } else {
                    composers10.W();
                }
                return unit;
            case 10:
                Composer composers11 = (Composer) obj2;
                if (composers11.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title11 = stringResources.getString("danmakuFontSize", "弹幕字体大小");
                    float value11 = danmakuSettings.fontSize;
                    FloatValueRange range11 = new FloatValueRange(12.0f, 36.0f);
                    String label11 = ((int) value11) + "";
                    boolean changed11 = composers11.g(listener) | composers11.g(danmakuSettings);
                    Object onChange11 = composers11.Q();
                    if (!changed11 && onChange11 != empty) {
                        ComposeUtils.sliderSetting(title11, value11, range11, label11, (ActionFunction2) onChange11, composers11, 0);
                        return unit;
                    } else {
                        onChange11 = new DanmakuSettingChange(listener, danmakuSettings, 8);
                        composers11.n0(onChange11);
                        ComposeUtils.sliderSetting(title11, value11, range11, label11, (ActionFunction2) onChange11, composers11, 0);
                    }
                } else {
                    composers11.W();
                }
                return unit;
            case 11:
                Composer composers12 = (Composer) obj2;
                if (composers12.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title12 = stringResources.getString("danmakuStrokeWidth", "");
                    float value12 = danmakuSettings.strokeWidth;
                    FloatValueRange range12 = new FloatValueRange(0.0f, 10.0f);
                    String label12 = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(value12)}, 1));
                    boolean changed12 = composers12.g(listener) | composers12.g(danmakuSettings);
                    Object onChange12 = composers12.Q();
                    if (!changed12 && onChange12 != empty) {
                        ComposeUtils.sliderSetting(title12, value12, range12, label12, (ActionFunction2) onChange12, composers12, 0);
                        return unit;
                    } else {
                        onChange12 = new DanmakuSettingChange(listener, danmakuSettings, 11);
                        composers12.n0(onChange12);
                        ComposeUtils.sliderSetting(title12, value12, range12, label12, (ActionFunction2) onChange12, composers12, 0);
                    }
                } else {
                    composers12.W();
                }
                return unit;
            case 12:
                Composer composers13 = (Composer) obj2;
                if (composers13.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title13 = stringResources.getString("danmakuOpacity", "");
                    float value13 = danmakuSettings.opacity;
                    FloatValueRange range13 = new FloatValueRange(0.0f, 1.0f);
                    String label13 = ((int) (value13 * 100.0f)) + "%";
                    boolean changed13 = composers13.g(listener) | composers13.g(danmakuSettings);
                    Object onChange13 = composers13.Q();
                    if (!changed13 && onChange13 != empty) {
                        ComposeUtils.sliderSetting(title13, value13, range13, label13, (ActionFunction2) onChange13, composers13, 0);
                        return unit;
                    } else {
                        onChange13 = new DanmakuSettingChange(listener, danmakuSettings, 2);
                        composers13.n0(onChange13);
                        ComposeUtils.sliderSetting(title13, value13, range13, label13, (ActionFunction2) onChange13, composers13, 0);
                    }
                } else {
                    composers13.W();
                }
                return unit;
            default:
                Composer composers14 = (Composer) obj2;
                if (composers14.T(((Number) obj3).intValue() & 1, (((Number) obj3).intValue() & 17) != 16)) {
                    String title14 = stringResources.getString("danmakuScrollSpeed", "弹幕滚动速度");
                    float value14 = danmakuSettings.scrollSpeed;
                    FloatValueRange range14 = new FloatValueRange(0.5f, 2.0f);
                    String label14 = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(value14)}, 1));
                    boolean changed14 = composers14.g(listener) | composers14.g(danmakuSettings);
                    Object onChange14 = composers14.Q();
                    if (!changed14 && onChange14 != empty) {
                        ComposeUtils.sliderSetting(title14, value14, range14, label14, (ActionFunction2) onChange14, composers14, 0);
                        return unit;
                    } else {
                        onChange14 = new DanmakuSettingChange(listener, danmakuSettings, 4);
                        composers14.n0(onChange14);
                        ComposeUtils.sliderSetting(title14, value14, range14, label14, (ActionFunction2) onChange14, composers14, 0);
                    }
                } else {
                    composers14.W();
                }
                return unit;
        }
    }
}
