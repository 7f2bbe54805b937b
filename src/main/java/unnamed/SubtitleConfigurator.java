/*
 * Pushes subtitle styling from a SubtitleStyle and a SettingsStore into the player's mpv instance.
 * It stops early when the player is destroyed, records the settings on the player even when mpv is
 * null, applies video scaling, then sets each property in its own try so one rejected property
 * does not stop the rest. applySubStyle runs outside any try, so an exception there propagates and
 * sub-bold is left unset.
 */
package unnamed;

import dev.jdtech.mpv.MPVLib;

import kotlin.Result;
import kotlin.Unit;

public final class SubtitleConfigurator implements Task {

    @Override
    public final Object invoke() {
        SubtitleStyle assComponent_style = this.style;
        String assComponent_fontName = this.fontName;
        MpvPlayerCore instance = this.player;
        SettingsStore settings = this.settings;
        // A destroyed player is left untouched, including its subtitleSettings.
        if (instance.destroyed.get()) {
            return Unit.INSTANCE;
        }
        instance.subtitleSettings = settings;
        final MPVLib mpv = instance.mpv;
        if (mpv == null) {
            return Unit.INSTANCE;
        }
        instance.applyVideoScaling(mpv);
        // Each property is applied on its own; a failing one is ignored and the rest still get set.
        try {
            mpv.setPropertyString("sub-scale-by-window", "no");
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            mpv.setPropertyString("sub-scale-with-window", "yes");
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            mpv.setPropertyDouble("sub-delay", assComponent_style.delaySeconds);
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            // The primary delay is passed as getDouble's default for the secondary delay.
            mpv.setPropertyDouble("secondary-sub-delay", settings.getDouble("subtitleSecondaryDelaySeconds", assComponent_style.delaySeconds));
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        // An empty fontsDir leaves mpv's font directory as it was.
        if (this.fontsDir.length() > 0) {
            try {
                mpv.setPropertyString("sub-fonts-dir", this.fontsDir);
            } catch (Throwable e) {
                new Result.Failure(e);
            }
        }
        try {
            mpv.setPropertyString("sub-font", assComponent_fontName);
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            // Setting an empty string clears any style overrides set earlier on this instance.
            mpv.setPropertyString("sub-ass-style-overrides", "");
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            int assComponent_colorSubtitle = assComponent_style.textColor;
            // Only the text colour uses the style's opacity; border and shadow are formatted with
            // opacity 1.0.
            mpv.setPropertyString("sub-color", MpvPlayerCore.formatColor(assComponent_style.textOpacity, assComponent_colorSubtitle));
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            mpv.setPropertyString("sub-border-color", MpvPlayerCore.formatColor(1.0d, assComponent_style.borderColor));
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            mpv.setPropertyString("sub-shadow-color", MpvPlayerCore.formatColor(1.0d, assComponent_style.shadowColor));
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        // Spacing is set to -0.5 only when overrideSpacing is false; otherwise the current
        // sub-spacing value stays.
        if (!this.overrideSpacing) {
            try {
                mpv.setPropertyDouble("sub-spacing", -0.5d);
            } catch (Throwable e) {
                new Result.Failure(e);
            }
        }
        try {
            mpv.setPropertyDouble("sub-line-spacing", 0.0d);
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            mpv.setPropertyInt("sub-margin-y", 0);
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            double subBorderComponent = assComponent_style.borderSize;
            // Negative border sizes clamp to 0 and the result is scaled by 0.7, so 2.0 becomes 1.4
            // and -1.0 becomes 0.
            mpv.setPropertyDouble("sub-border-size", (subBorderComponent < 0.0d ? 0.0d : subBorderComponent) * 0.7d);
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        try {
            double subShadowComponent = assComponent_style.shadowOffset;
            // Only positive offsets survive, scaled by 0.7; 3.0 gives about 2.1, while 0 or a
            // negative value gives 0.
            mpv.setPropertyDouble("sub-shadow-offset", subShadowComponent > 0.0d ? subShadowComponent * 0.7d : 0.0d);
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        // Runs between the shadow and bold settings without its own try, so a throw here skips
        // sub-bold and ends the task.
        instance.applySubStyle(mpv, assComponent_style, settings);
        try {
            mpv.setPropertyString("sub-bold", !assComponent_style.bold ? "no" : "yes");
        } catch (Throwable e) {
            new Result.Failure(e);
        }
        return Unit.INSTANCE;
    }

public final MpvPlayerCore player;
public final SettingsStore settings;
public final String fontsDir;
public final boolean overrideSpacing;
public final SubtitleStyle style;
public final String fontName;
public SubtitleConfigurator(MpvPlayerCore player, SettingsStore settings, String fontsDir, boolean overrideSpacing, SubtitleStyle style, String fontName){
    this.player=player;
    this.settings=settings;
    this.fontsDir=fontsDir;
    this.overrideSpacing=overrideSpacing;
    this.style=style;
    this.fontName=fontName;
}}
