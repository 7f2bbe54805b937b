/*
 * Renders a video-enhancement settings section when called with a Composer and change flags. It
 * shows an FSR super-resolution list, an Anime4K list, an SDR-to-HDR list with an optional display
 * warning, and a frame-rate list followed by a status line. Every input arrives through the
 * constructor and is treated as a fixed value on each pass. Each list's enable check and selection
 * callback are cached in composer slots, which are read with nextSlot in one fixed sequence and
 * rebuilt only when a value they capture has changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class VideoEnhancePanel implements BiCallback {
    public final StringResources strings;
    /**
     * The same list supplies the items for both the FSR list and the SDR-to-HDR list.
     */
    public final ArrayList options;
    /**
     * One value drives two lists. Mode 4 makes superResolutionLevel the FSR row, and modes 2 and 3
     * select Anime4K rows 1 and 2. Any other mode leaves both lists on row 0.
     */
    public final int superResolutionMode;
    public final int superResolutionLevel;
    public final boolean fsrEnabled;
    public final boolean hdrEnabled;
    public final LoadCallback onSuperResolutionChange;
    public final LoadCallback onEfficiencyChange;
    public final int motionMode;
    public final boolean hdrDisplaySupported;
    public final LoadCallback onMotionChange;
    /**
     * A value of 0 or less selects the "OFF" row and hides motionStatus.
     */
    public final int fpsLimit;
    public final List fpsOptions;
    public final boolean motionEnabled;
    public final LoadCallback onFpsChange;
    public final String motionStatus;

    public VideoEnhancePanel(StringResources strings, ArrayList options, int superResolutionMode, int superResolutionLevel, boolean fsrEnabled, boolean hdrEnabled, LoadCallback onSuperResolutionChange, LoadCallback onEfficiencyChange, int motionMode, boolean hdrDisplaySupported, LoadCallback onMotionChange, int fpsLimit, List fpsOptions, boolean motionEnabled, LoadCallback onFpsChange, String motionStatus) {
        this.strings = strings;
        this.options = options;
        this.superResolutionMode = superResolutionMode;
        this.superResolutionLevel = superResolutionLevel;
        this.fsrEnabled = fsrEnabled;
        this.hdrEnabled = hdrEnabled;
        this.onSuperResolutionChange = onSuperResolutionChange;
        this.onEfficiencyChange = onEfficiencyChange;
        this.motionMode = motionMode;
        this.hdrDisplaySupported = hdrDisplaySupported;
        this.onMotionChange = onMotionChange;
        this.fpsLimit = fpsLimit;
        this.fpsOptions = fpsOptions;
        this.motionEnabled = motionEnabled;
        this.onFpsChange = onFpsChange;
        this.motionStatus = motionStatus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When the composer reports the body can be skipped, the else branch calls skipToGroupEnd
        // and none of the layout below runs.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ContentBounds bounds = ContentUtil.currentBounds(composer);
            Modifier2 paddedModifier = Dimensions.paddingWithDefaults(ContentUtil.layoutContent(Modifiers.EMPTY, bounds, false, true), 0.0f, 0.0f, 0.0f, 8.0f, 7);
            LayoutPolicy layoutPolicy = SurfaceStyle.rememberStyle(DefaultDispatcher.INSTANCE, PlatformHelper.VERTICAL_TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            RecomposeInfo recomposeInfo = composer.currentRecomposeScope();
            Modifier2 appliedModifier = ModifierUtil.applyModifier(composer, paddedModifier);
            // Emit the container node: create it on first composition, reuse it afterwards
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.DEFAULT);
            } else {
                composer.useNode();
            }
            // These setters run after the node is created or reused, so they target the node just
            // emitted.
            ComposerUtil.set(DisplayHelper.SET_LAYOUT_POLICY, composer, layoutPolicy);
            ComposerUtil.set(DisplayHelper.SET_RECOMPOSE_INFO, composer, recomposeInfo);
            Integer keyHashValue = Integer.valueOf(keyHash);
            ComposerUtil.set(DisplayHelper.SET_KEY_HASH, composer, keyHashValue);
            ComposerUtil.applyPending(composer);
            ComposerUtil.set(DisplayHelper.SET_MODIFIER, composer, appliedModifier);
            StringResources strings = this.strings;
            ComposeSettingsComponents.NavigationItem(strings.resolve("superResolutionFsr", "通用超分"), true, null, null, composer, 48, 12);
            int mode = this.superResolutionMode;
            int level = this.superResolutionLevel;
            // Example: mode 4 with level 2 selects FSR row 2. Mode 3 selects row 0.
            int fsrIndex = mode == 4 ? level : 0;
            boolean fsrEnabled = this.fsrEnabled;
            // The non-short-circuit | makes every changed() call run on every pass, whatever the
            // earlier results were.
            boolean fsrChanged = composer.changed(fsrEnabled);
            boolean hdrEnabled = this.hdrEnabled;
            boolean fsrStateChanged = fsrChanged | composer.changed(hdrEnabled);
            // nextSlot yields the stored object, or EMPTY on the first pass. Either EMPTY or
            // changed inputs causes a new ConditionCheck, which updateValue then stores.
            Object fsrCheckSlot = composer.nextSlot();
            SlotMarker empty = ComposerConstants.EMPTY;
            if (fsrStateChanged || fsrCheckSlot == empty) {
                fsrCheckSlot = new ConditionCheck(0, fsrEnabled, hdrEnabled);
                composer.updateValue(fsrCheckSlot);
            }
            LoadCallback fsrCheck = (LoadCallback) fsrCheckSlot;
            boolean modeChanged = composer.changed(mode);
            LoadCallback onSuperResolutionChange = this.onSuperResolutionChange;
            // The FSR selection callback captures the mode, the level and both callbacks, so a
            // change in any of them rebuilds it.
            boolean fsrSelectChanged = modeChanged | composer.changed(onSuperResolutionChange) | composer.changed(level);
            LoadCallback onEfficiencyChange = this.onEfficiencyChange;
            boolean fsrCallbackChanged = fsrSelectChanged | composer.changed(onEfficiencyChange);
            Object fsrSelectSlot = composer.nextSlot();
            if (fsrCallbackChanged || fsrSelectSlot == empty) {
                fsrSelectSlot = new EfficiencyCallback(mode, onSuperResolutionChange, level, onEfficiencyChange);
                composer.updateValue(fsrSelectSlot);
            }
            LoadCallback fsrSelect = (LoadCallback) fsrSelectSlot;
            ArrayList options = this.options;
            ComposeSettingsComponents.SelectableList(options, fsrIndex, fsrCheck, 36.0f, fsrSelect, composer, 3072, 0);
            ComposeSettingsComponents.EmptyIndicator(0, composer);
            ComposeSettingsComponents.NavigationItem("Anime4K", true, null, null, composer, 54, 12);
            List anime4kOptions = ListFactory.listOf(new String[]{strings.resolve("superResolutionOff", "OFF"), strings.resolve("superResolutionEfficiency", "Efficiency"), strings.resolve("superResolutionQuality", "Quality")});
            // Example: mode 2 gives row 1 (Efficiency) and mode 3 gives row 2 (Quality). Modes 0,
            // 1 and anything from 4 up give row 0 (OFF).
            int anime4kIndex = (2 > mode || mode >= 4) ? 0 : mode - 1;
            // This re-checks the same two flags as the FSR check, but for a separate slot, so each
            // list keeps its own cached check.
            boolean anime4kStateChanged = composer.changed(fsrEnabled) | composer.changed(hdrEnabled);
            Object anime4kCheckSlot = composer.nextSlot();
            if (anime4kStateChanged || anime4kCheckSlot == empty) {
                anime4kCheckSlot = new ConditionCheck(1, fsrEnabled, hdrEnabled);
                composer.updateValue(anime4kCheckSlot);
            }
            LoadCallback anime4kCheck = (LoadCallback) anime4kCheckSlot;
            boolean anime4kSelectChanged = composer.changed(mode) | composer.changed(onSuperResolutionChange);
            Object anime4kSelectSlot = composer.nextSlot();
            if (anime4kSelectChanged || anime4kSelectSlot == empty) {
                anime4kSelectSlot = new CounterTransition(mode, onSuperResolutionChange, 0);
                composer.updateValue(anime4kSelectSlot);
            }
            ComposeSettingsComponents.SelectableList(anime4kOptions, anime4kIndex, anime4kCheck, 36.0f, (LoadCallback) anime4kSelectSlot, composer, 3072, 0);
            ComposeSettingsComponents.EmptyIndicator(0, composer);
            ComposeSettingsComponents.NavigationItem(strings.resolve("mpvSdrToHdr", "SDR 转 HDR"), false, null, null, composer, 0, 14);
            boolean hdrChanged = composer.changed(hdrEnabled);
            boolean hdrDisplaySupported = this.hdrDisplaySupported;
            boolean hdrStateChanged = hdrChanged | composer.changed(hdrDisplaySupported);
            Object hdrCheckSlot = composer.nextSlot();
            if (hdrStateChanged || hdrCheckSlot == empty) {
                // Unlike the two checks above, this one depends on hdrEnabled and
                // hdrDisplaySupported.
                hdrCheckSlot = new ConditionCheck(2, hdrEnabled, hdrDisplaySupported);
                composer.updateValue(hdrCheckSlot);
            }
            LoadCallback hdrCheck = (LoadCallback) hdrCheckSlot;
            // motionMode is the selected row of the list below. A change to it or to
            // onMotionChange rebuilds that list's selection callback.
            int motionMode = this.motionMode;
            boolean motionModeChanged = composer.changed(motionMode);
            LoadCallback onMotionChange = this.onMotionChange;
            boolean hdrSelectChanged = motionModeChanged | composer.changed(onMotionChange);
            Object hdrSelectSlot = composer.nextSlot();
            if (hdrSelectChanged || hdrSelectSlot == empty) {
                hdrSelectSlot = new CounterTransition(motionMode, onMotionChange, 1);
                composer.updateValue(hdrSelectSlot);
            }
            ComposeSettingsComponents.SelectableList(options, motionMode, hdrCheck, 36.0f, (LoadCallback) hdrSelectSlot, composer, 3072, 0);
            // The warning appears only when HDR is on but the display lacks support. The else
            // branch still opens an empty group under a different key, so a group is emitted on
            // both paths.
            if (hdrEnabled && !hdrDisplaySupported) {
                composer.startReplaceGroup(606410782);
                TextWidgets.Text(strings.resolve("mpvSdrToHdrDisplayUnsupported", "当前屏幕不支持 HDR"), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(606490545);
                composer.endGroup(false);
            }
            ComposeSettingsComponents.EmptyIndicator(0, composer);
            ComposeSettingsComponents.NavigationItem(strings.resolve("mpvMotionInterpolation", "智能补帧"), false, null, null, composer, 0, 14);
            int fpsLimit = this.fpsLimit;
            List fpsOptions = this.fpsOptions;
            int selectedFps;
            // A positive limit uses the matching entry from fpsOptions when one is found, and
            // otherwise the limit itself. Zero or less means off.
            if (fpsLimit > 0) {
                Integer matchedFps = CollectionUtil.findOrNull(fpsLimit, fpsOptions);
                if (matchedFps != null) {
                    selectedFps = matchedFps;
                } else {
                    selectedFps = fpsLimit;
                }
            } else {
                selectedFps = 0;
            }
            List offOption = ListFactory.singletonList(strings.resolve("superResolutionOff", "OFF"));
            // Example: options [30, 60] give labels "30 fps" and "60 fps". After "OFF" is
            // prepended, the list is ["OFF", "30 fps", "60 fps"].
            ArrayList fpsLabels = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(fpsOptions, 10));
            Iterator it = fpsOptions.iterator();
            while (it.hasNext()) {
                fpsLabels.add(((Number) it.next()).intValue() + " fps");
            }
            ArrayList fpsItems = ListMerge.merge(offOption, fpsLabels);
            // Index 0 is the "OFF" entry, so the frame rates start at 1
            int fpsIndex = selectedFps > 0 ? nearestFpsIndex(fpsOptions, selectedFps) + 1 : 0;
            boolean motionEnabled = this.motionEnabled;
            boolean motionChanged = composer.changed(motionEnabled);
            Object motionCheckSlot = composer.nextSlot();
            if (motionChanged || motionCheckSlot == empty) {
                // The frame-rate list's enable check depends only on motionEnabled.
                motionCheckSlot = new PredicateFunction(motionEnabled, 1);
                composer.updateValue(motionCheckSlot);
            }
            LoadCallback motionCheck = (LoadCallback) motionCheckSlot;
            // The frame-rate callback captures the options, the resolved selection and
            // onFpsChange, so it is rebuilt when any of these change.
            boolean fpsSelectChanged = composer.changed(fpsOptions) | composer.changed(selectedFps);
            LoadCallback onFpsChange = this.onFpsChange;
            boolean fpsCallbackChanged = fpsSelectChanged | composer.changed(onFpsChange);
            Object fpsSelectSlot = composer.nextSlot();
            if (fpsCallbackChanged || fpsSelectSlot == empty) {
                fpsSelectSlot = new FpsCallback(selectedFps, 2, fpsOptions, onFpsChange);
                composer.updateValue(fpsSelectSlot);
            }
            ComposeSettingsComponents.SelectableList(fpsItems, fpsIndex, motionCheck, 36.0f, (LoadCallback) fpsSelectSlot, composer, 3072, 0);
            String motionStatus;
            // The status code is only considered while a frame-rate limit is active. Otherwise the
            // description text below is shown.
            if (fpsLimit > 0) {
                motionStatus = this.motionStatus;
            } else {
                motionStatus = null;
            }
            String statusText;
            // This null check is required because a switch on a null String throws
            // NullPointerException.
            if (motionStatus != null) {
                switch (motionStatus) {
                    case "UNSUPPORTED_SOURCE":
                        statusText = strings.resolve("mpvMotionInterpolationUnsupportedSource", "当前片源不支持智能补帧，仅支持 SDR 逐行片源");
                        break;
                    case "UNSUPPORTED_GPU":
                        statusText = strings.resolve("mpvMotionInterpolationUnavailable", "当前设备无法使用智能补帧");
                        break;
                    case "THROTTLED":
                        statusText = strings.resolve("mpvMotionInterpolationThrottled", "设备负载过高，智能补帧已暂停");
                        break;
                    // FAILED shares the UNSUPPORTED_GPU message key. Any code not listed falls
                    // through to the default description.
                    case "FAILED":
                        statusText = strings.resolve("mpvMotionInterpolationUnavailable", "当前设备无法使用智能补帧");
                        break;
                    default:
                        statusText = strings.resolve("mpvMotionInterpolationDescription", "按所选帧率输出，仅 SDR 片源");
                        break;
                }
            } else {
                statusText = strings.resolve("mpvMotionInterpolationDescription", "按所选帧率输出，仅 SDR 片源");
            }
            TextWidgets.Text(statusText, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The two-argument callback contract returns Unit, so nothing is passed back to the
        // caller.
        return Unit.INSTANCE;
    }

    // Position of the option closest to fps, or -1 when there are no options.
    private static int nearestFpsIndex(List fpsOptions, int fps) {
        int best = -1;
        // Starting from MAX_VALUE means the first option's difference normally becomes the initial
        // best.
        int bestDiff = Integer.MAX_VALUE;
        for (int i = 0; i < fpsOptions.size(); i++) {
            int diff = Math.abs(((Number) fpsOptions.get(i)).intValue() - fps);
            if (diff < bestDiff) {
                best = i;
                bestDiff = diff;
            }
        }
        return best;
    }
}
