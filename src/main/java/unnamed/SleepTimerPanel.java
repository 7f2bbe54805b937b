/*
 * Emits one of two composable bodies, chosen by the kind field that each constructor fixes. Kind 0
 * passes its stored values straight to ThumbnailPanels.content. Kind 1 builds a vertically
 * scrolling column of menu rows: player kernel, video enhancement (only for the MPV kernel), media
 * info (only when showMediaInfo is set) and sleep timer, with dividers between them. The
 * Object-typed fields hold different types depending on kind, and invoke casts them back per
 * branch, so each instance must only be read through the branch its own constructor selected. Row
 * icons are built on first use and cached in static fields, and click handlers are cached in
 * composer slots.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SleepTimerPanel implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: the first constructor sets 1, which reaches the default
     * branch, and the second sets 0.
     */
    public final int kind;
    /**
     * Typed Object because its content depends on kind, StringResources for kind 1 and
     * ThumbnailService for kind 0; the other Object fields below are shared the same way and are
     * cast back in invoke.
     */
    public final Object strings;
    public final Object kernel;
    public final Task onDismiss;
    public final Object onVideoEnhance;
    public final Object onMediaInfo;
    public final boolean showMediaInfo;
    public final Object onSleepTimer;
    public final Object sleepTimerState;
    public final Callback onPlayerKernel;

    /**
     * Kind 1 constructor, storing the menu's strings, current kernel, row callbacks and sleep
     * timer state for the default branch of invoke.
     */
    public SleepTimerPanel(StringResources strings,
                           PlayerKernel kernel,
                           Task onDismiss,
                           Task onVideoEnhance,
                           Task onMediaInfo,
                           boolean showMediaInfo,
                           Task onSleepTimer,
                           SleepTimerState sleepTimerState,
                           Task onPlayerKernel) {
        this.kind = 1;
        this.strings = strings;
        this.kernel = kernel;
        this.onDismiss = onDismiss;
        this.onVideoEnhance = onVideoEnhance;
        this.onMediaInfo = onMediaInfo;
        this.showMediaInfo = showMediaInfo;
        this.onSleepTimer = onSleepTimer;
        this.sleepTimerState = sleepTimerState;
        this.onPlayerKernel = onPlayerKernel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int i = kind;
        Unit noResult = Unit.INSTANCE;
        switch (i) {
            // Kind 0 ignores o2 and hands every field, cast back to the types the second
            // constructor received, plus the flags from Dimens.changedFlags(1), to
            // ThumbnailPanels.content.
            case 0: {
                Composer composer = (Composer) o1;
                int k = Dimens.changedFlags(1);
                boolean z = showMediaInfo;
                ThumbnailService coverService = (ThumbnailService) strings;
                String mediaMetaSummary = (String) kernel;
                String mediaInfoBlock = (String) onVideoEnhance;
                String videoEnhancementSummary = (String) onMediaInfo;
                String playerKernelSummary = (String) onSleepTimer;
                Integer sleepTimerSummary = (Integer) sleepTimerState;
                ChangeCallback get = (ChangeCallback) onPlayerKernel;
                ThumbnailPanels.content(z, coverService, mediaMetaSummary, mediaInfoBlock, videoEnhancementSummary,
                        playerKernelSummary, sleepTimerSummary, get, onDismiss, composer,
                        k);
                return noResult;
            }

            // Kind 1 reads the changed bits from o2 as an Integer; when composer.shouldExecute
            // says no work is needed, skipToGroupEnd keeps the previous output and no rows are
            // emitted.
            default: {
                Composer composer = (Composer) o1;
                int u = ((Integer) o2).intValue();
                if (!composer.shouldExecute(u & 1, (u & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return noResult;
                }
                StringResources strings = (StringResources) this.strings;
                PlayerKernel kernel = (PlayerKernel) this.kernel;
                Task onVideoEnhance = (Task) this.onVideoEnhance;
                Task onMediaInfo = (Task) this.onMediaInfo;
                Task onSleepTimer = (Task) this.onSleepTimer;
                SleepTimerState sleepTimerState = (SleepTimerState) this.sleepTimerState;
                Task onPlayerKernel = (Task) this.onPlayerKernel;

                // Scrollable column node that hosts the menu rows.
                ScrollState scrollState = LayoutHelpers.rememberScrollState(composer);
                // The remembered scroll state keeps the offset across recompositions and drives
                // the verticalScroll modifier that is materialized onto the column node below.
                Modifier2 scrollModifier =
                        LayoutHelpers.verticalScroll(Arrangement.INSTANCE, scrollState, false, true);
                LayoutPolicy measurePolicy =
                        ColumnLayouts.measurePolicy(LayoutHelpers.TOP_ARRANGEMENT, Alignments.START, composer, 0);
                // Key hash, current locals and the materialized modifier are gathered before the
                // node opens so the setters can write them into it.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.currentLocals();
                Modifier2 materialized = ComposedModifiers.materialize(composer, scrollModifier);
                // Opens the column node: a new layout node is created while the composer is
                // inserting, otherwise the existing one is reused, and the setters then bring its
                // properties up to date. The matching close is the endGroup(true) at the end of
                // this branch.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE);
                } else {
                    composer.useNode();
                }
                ComposerUtil.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
                ComposerUtil.set(NodeSetters.LOCALS, composer, locals);
                Integer boxedKeyHash = keyHash;
                ComposerUtil.set(NodeSetters.KEY_HASH, composer, boxedKeyHash);
                ComposerUtil.applyKeyHash(composer);
                ComposerUtil.set(NodeSetters.MODIFIER, composer, materialized);

                // Every label is looked up by key, with a built-in default text used as the
                // fallback.
                String title = strings.get("playerKernel", "播放内核");
                String kernelLabel;
                // Maps the kernel enum by ordinal: 0 gives EXO, 1 gives MDK and 2 gives MPV; any
                // other ordinal calls Unreachable.fail and returns null instead of Unit.
                switch (kernel.ordinal()) {
                    case 0:
                        kernelLabel = "EXO";
                        break;
                    case 1:
                        kernelLabel = "MDK";
                        break;
                    case 2:
                        kernelLabel = "MPV";
                        break;
                    default:
                        Unreachable.fail();
                        return null;
                }
                // The singleton map supplies the value for the {name} placeholder, so ordinal 2
                // yields the template with MPV filled in as the row subtitle.
                String template = strings.get("kernelCurrent", "当前：{name}");
                Map map = Collections.singletonMap("name", kernelLabel);
                String subtitle = StringResources.format(template, map);
                ImageVector imageVector = SleepTimerMenuKt.kernelIcon();
                // The handler is cached in the next composer slot and rebuilt only when onDismiss
                // or onVideoEnhance changed or the slot still holds the EMPTY sentinel. The
                // non-short-circuit | makes both changed checks always run.
                boolean changed = composer.changed(onDismiss) | composer.changed(onVideoEnhance);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Remembered.EMPTY) {
                    rememberedValue = new ComposeLambdaAdapter(onDismiss, onVideoEnhance, 8);
                    composer.updateRememberedValue(rememberedValue);
                }

                Task onClick = (Task) rememberedValue;
                // First row: kernel title, current-kernel subtitle, kernel icon and the cached
                // handler.
                SwitchBar.item(title, subtitle, imageVector, false, 0L, 0L, 0, false, false, null, onClick,
                        composer, 0, 0, 1016);
                // The enhancement row exists only for MPV. Each branch opens and closes a replace
                // group with its own key, so the slots after it line up the same way whether or
                // not the row is shown.
                if (kernel == PlayerKernel.MPV) {
                    composer.startReplaceGroup(142047216);
                    SwitchBar.divider(0, composer);
                    title = strings.get("videoEnhancement", "画质增强");
                    imageVector = EpisodeMapper.highQualityIcon;
                    // Built only when the static cache is still null, then stored there so later
                    // compositions reuse the same ImageVector. Paths use a 24 by 24 viewport with
                    // a solid black fill.
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.HighQuality", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = WpDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Colors.Black);
                        PathDataBuilder path = new PathDataBuilder(0);
                        path.moveTo(19.0F, 4.0F);
                        path.lineTo(5.0F, 4.0F);
                        path.relativeCurveTo(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.relativeVerticalLineTo(12.0F);
                        path.relativeCurveTo(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.relativeHorizontalLineTo(14.0F);
                        path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 6.0F);
                        path.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        path.moveTo(11.0F, 15.0F);
                        path.lineTo(9.5F, 15.0F);
                        path.relativeVerticalLineTo(-2.0F);
                        path.relativeHorizontalLineTo(-2.0F);
                        path.relativeVerticalLineTo(2.0F);
                        path.lineTo(6.0F, 15.0F);
                        path.lineTo(6.0F, 9.0F);
                        path.relativeHorizontalLineTo(1.5F);
                        path.relativeVerticalLineTo(2.5F);
                        path.relativeHorizontalLineTo(2.0F);
                        path.lineTo(9.5F, 9.0F);
                        path.lineTo(11.0F, 9.0F);
                        path.relativeVerticalLineTo(6.0F);
                        path.close();
                        path.moveTo(18.0F, 14.0F);
                        path.relativeCurveTo(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        path.relativeHorizontalLineTo(-0.75F);
                        path.relativeVerticalLineTo(1.5F);
                        path.relativeHorizontalLineTo(-1.5F);
                        path.lineTo(14.75F, 15.0F);
                        path.lineTo(14.0F, 15.0F);
                        path.relativeCurveTo(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        path.relativeVerticalLineTo(-4.0F);
                        path.relativeCurveTo(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        path.relativeHorizontalLineTo(3.0F);
                        path.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        path.relativeVerticalLineTo(4.0F);
                        path.close();
                        path.moveTo(14.5F, 13.5F);
                        path.relativeHorizontalLineTo(2.0F);
                        path.relativeVerticalLineTo(-3.0F);
                        path.relativeHorizontalLineTo(-2.0F);
                        path.relativeVerticalLineTo(3.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        ImageVector result = builder.build();
                        EpisodeMapper.highQualityIcon = result;
                        imageVector = result;
                    }

                    // This row's handler captures onMediaInfo and onVideoEnhance with tag 9 and
                    // follows the same caching rule as the first row.
                    changed = composer.changed(onMediaInfo) | composer.changed(onVideoEnhance);
                    rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Remembered.EMPTY) {
                        rememberedValue = new ComposeLambdaAdapter(onMediaInfo, onVideoEnhance, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    onClick = (Task) rememberedValue;
                    // This row has no subtitle, so null is passed.
                    SwitchBar.item(title, null, imageVector, false, 0L, 0L, 0, false, false, null, onClick,
                            composer, 0, 0, 1018);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(142328789);
                    composer.endGroup(false);
                }

                // The media info row appears only when showMediaInfo was set at construction,
                // using the same paired replace-group pattern as the enhancement row.
                if (this.showMediaInfo) {
                    composer.startReplaceGroup(142367973);
                    SwitchBar.divider(0, composer);
                    title = strings.get("mediaInfo", "OSD 信息");
                    imageVector = ImageVectorDefaults.infoIcon;
                    // Built once and cached in ImageVectorDefaults.infoIcon, the same way as the
                    // enhancement icon.
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder(
                                "Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = WpDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Colors.Black);
                        PathDataBuilder path = new PathDataBuilder(0);
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.relativeReflectiveCurveTo(4.48F, 10.0F, 10.0F, 10.0F);
                        path.relativeReflectiveCurveTo(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(13.0F, 17.0F);
                        path.relativeHorizontalLineTo(-2.0F);
                        path.relativeVerticalLineTo(-6.0F);
                        path.relativeHorizontalLineTo(2.0F);
                        path.relativeVerticalLineTo(6.0F);
                        path.close();
                        path.moveTo(13.0F, 9.0F);
                        path.relativeHorizontalLineTo(-2.0F);
                        path.lineTo(11.0F, 7.0F);
                        path.relativeHorizontalLineTo(2.0F);
                        path.relativeVerticalLineTo(2.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        ImageVector result = builder.build();
                        ImageVectorDefaults.infoIcon = result;
                        imageVector = result;
                    }

                    // The media info row's handler captures onSleepTimer and onVideoEnhance with
                    // tag 10, rebuilt only when one of them changes or the slot is empty.
                    changed = composer.changed(onSleepTimer) | composer.changed(onVideoEnhance);
                    rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Remembered.EMPTY) {
                        rememberedValue = new ComposeLambdaAdapter(onSleepTimer, onVideoEnhance, 10);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    onClick = (Task) rememberedValue;
                    SwitchBar.item(title, null, imageVector, false, 0L, 0L, 0, false, false, null, onClick,
                            composer, 0, 0, 1018);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(142629365);
                    composer.endGroup(false);
                }

                // The sleep timer row is always emitted, with a divider before it.
                SwitchBar.divider(0, composer);
                title = strings.get("sleepTimer", "定时关闭");
                List presets = SleepTimerPresets.OPTIONS;
                // The subtitle follows the timer state. Null means no timer, EndOfVideo gets its
                // own text, and Countdown shows the minutes left. Any other state calls
                // Unreachable.fail and returns null.
                if (sleepTimerState == null) {
                    subtitle = strings.get("off", "关闭");
                } else if (sleepTimerState.equals(EndOfVideo.INSTANCE)) {
                    subtitle = strings.get("sleepTimerEndOfVideo", "当前视频播放完");
                } else {
                    if (!(sleepTimerState instanceof Countdown)) {
                        Unreachable.fail();
                        return null;
                    }
                    // elapsedRealtime is monotonic, so wall-clock changes do not shift the
                    // remainder. Negative remainders are clamped to zero before the ceiling
                    // division: 90000 ms gives (90000+59999)/60000 = 2, exactly 60000 ms gives 1,
                    // and an expired timer gives 0.
                    long remainingMillis = ((Countdown) sleepTimerState).endAtElapsed - SystemClock.elapsedRealtime();
                    // Remaining minutes, rounded up.
                    int minutes = (int) (((remainingMillis < 0L ? 0L : remainingMillis) + 59999L) / 60000L);
                    // The {count} placeholder receives the minutes as a decimal string.
                    String remainingTemplate = strings.get("sleepTimerRemaining", "剩余 {count} 分钟");
                    Map countMap = Collections.singletonMap("count", String.valueOf(minutes));
                    subtitle = StringResources.format(remainingTemplate, countMap);
                }
                imageVector = SleepTimerIcons.timerIcon;
                // Built once and cached in SleepTimerIcons.timerIcon. It is drawn from two paths
                // with the same black fill: first a closed 6 by 2 rectangle listed node by node
                // from (9, 1), then a PathDataBuilder path.
                if (imageVector == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Timer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                            96);
                    int fillType = WpDefaults.DEFAULT_FILL_TYPE;
                    long black;
                    SolidColor fill = new SolidColor(black = Colors.Black);
                    List arrayList = new ArrayList(32);
                    arrayList.add(new MoveTo(9.0F, 1.0F));
                    arrayList.add(new RelativeHorizontalTo(6.0F));
                    arrayList.add(new RelativeVerticalTo(2.0F));
                    arrayList.add(new RelativeHorizontalTo(-6.0F));
                    arrayList.add(Close.INSTANCE);
                    ImageVectorBuilder.addPath(builder, arrayList, fill);
                    // A new SolidColor with the saved black value fills the second path.
                    fill = new SolidColor(black);
                    PathDataBuilder path = new PathDataBuilder(0);
                    path.moveTo(19.03F, 7.39F);
                    path.relativeLineTo(1.42F, -1.42F);
                    path.relativeCurveTo(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
                    path.relativeLineTo(-1.42F, 1.42F);
                    path.curveTo(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
                    path.relativeCurveTo(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                    path.relativeCurveTo(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
                    path.relativeReflectiveCurveTo(9.0F, -4.03F, 9.0F, -9.0F);
                    path.curveTo(21.0F, 10.88F, 20.26F, 8.93F, 19.03F, 7.39F);
                    path.close();
                    path.moveTo(13.0F, 14.0F);
                    path.relativeHorizontalLineTo(-2.0F);
                    path.verticalLineTo(8.0F);
                    path.relativeHorizontalLineTo(2.0F);
                    path.verticalLineTo(14.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    ImageVector result = builder.build();
                    SleepTimerIcons.timerIcon = result;
                    imageVector = result;
                }

                // The sleep timer row's handler captures onPlayerKernel and onVideoEnhance with
                // tag 11 and uses the same rebuild rule as the other rows.
                changed = composer.changed(onPlayerKernel) | composer.changed(onVideoEnhance);
                rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Remembered.EMPTY) {
                    rememberedValue = new ComposeLambdaAdapter(onPlayerKernel, onVideoEnhance, 11);
                    composer.updateRememberedValue(rememberedValue);
                }

                onClick = (Task) rememberedValue;
                SwitchBar.item(title, subtitle, imageVector, false, 0L, 0L, 0, false, false, null, onClick,
                        composer, 0, 0, 1016);
                // endGroup(true) closes the column node opened by startReusableNode, after all
                // rows have been emitted.
                composer.endGroup(true);
                return noResult;
            }
        }
    }

    /**
     * Kind 0 constructor. It reuses the Object fields for unrelated values, which case 0 of invoke
     * casts back in the same pairing, for example coverService in strings and callback in
     * onPlayerKernel.
     */
    public SleepTimerPanel(boolean showMediaInfo,
                           ThumbnailService coverService,
                           String mediaMetaSummary,
                           String mediaInfoBlock,
                           String videoEnhancementSummary,
                           String playerKernelSummary,
                           Integer sleepTimerSummary,
                           ChangeCallback callback,
                           Task onDismiss,
                           int flags) {
        this.kind = 0;
        this.showMediaInfo = showMediaInfo;
        this.strings = coverService;
        this.kernel = mediaMetaSummary;
        this.onVideoEnhance = mediaInfoBlock;
        this.onMediaInfo = videoEnhancementSummary;
        this.onSleepTimer = playerKernelSummary;
        this.sleepTimerState = sleepTimerSummary;
        this.onPlayerKernel = callback;
        this.onDismiss = onDismiss;
    }
}
