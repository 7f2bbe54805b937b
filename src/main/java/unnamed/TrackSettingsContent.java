/*
 * Composes one of three settings panels as a two-argument function, with the branch fixed by the
 * constructor used. Kind 0 lists audio tracks behind a toggle and adds an off row; kind 1 passes
 * everything to StateUtils.trackMenuContent; kind 2 shows the player kernel with optional
 * enhancement and info rows. The constructors store different types in the shared Object fields,
 * and invoke casts them back for its kind, so a field's meaning depends on kind. invoke takes the
 * composer and an Integer of change flags. It returns Unit except when kind 2 meets an unknown
 * kernel ordinal, where it returns null after Exhaustive.fail.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public final class TrackSettingsContent implements SuspendFunction2 {
    /**
     * Set only by the constructors: 0 for the audio panel, 1 for the delegating panel, 2 for the
     * kernel panel. invoke switches on it, so any other value would run the kernel branch.
     */
    public final int kind;
    /**
     * A List of audio tracks in kind 0, a List passed on in kind 1, a KernelType in kind 2.
     */
    public final Object items;
    public final Object stringResources;
    /**
     * Marks the off row as selected in kind 0. In kind 2 it decides whether the info row is shown.
     * In kind 1 it is passed through unchanged.
     */
    public final boolean showMediaInfo;
    public final ActionHandler onEvent;
    /**
     * Used as a second action in every click listener built below, combined with onEvent or
     * another Task.
     */
    public final Task onBack;
    /**
     * A MutableState of Boolean that expands the track list in kind 0, an AnimeSearchResult in
     * kind 1, and the enhancement Task in kind 2.
     */
    public final Object trackState;
    /**
     * A TrackSource holding audio streams and strings in kind 0, a String in kind 1, and the info
     * Task in kind 2.
     */
    public final Object trackLabels;

    /**
     * Builds the kind 1 panel; the trailing int is not stored.
     */
    public TrackSettingsContent(TrackMenu trackMenu, AnimeSearchResult result, List list, boolean z, String str, Task task, ActionFunction2 actionFunction2, int i) {
        this.kind = 1;
        this.stringResources = trackMenu;
        this.trackState = result;
        this.items = list;
        this.showMediaInfo = z;
        this.trackLabels = str;
        this.onBack = task;
        this.onEvent = actionFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier2 baseModifier = Arrangement.INSTANCE;
        DefaultValueProvider defaultValueProvider = ComposerEvents.NODE_PROVIDER;
        DefaultSubtitleDecoderFactory defaultSubtitleDecoderFactory = ComposerConstants.EMPTY;
        Task task = this.onBack;
        Unit unit = Unit.INSTANCE;
        ActionHandler actionHandler = this.onEvent;
        Object obj3 = this.trackState;
        Object obj4 = this.trackLabels;
        Object obj5 = this.items;
        Object obj6 = this.stringResources;
        switch (i) {
            case 0:
                List audioTracks = (List) obj5;
                StringResources strings = (StringResources) obj6;
                ActionFunction2 onEvent = (ActionFunction2) actionHandler;
                MutableState trackState = (MutableState) obj3;
                TrackSource trackLabels = (TrackSource) obj4;
                b82 composer = (b82) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when composer.T returns true, given the low flag bit and
                // whether the two low bits differ from 2. For flags 2 the second argument is
                // false. When T returns false, composer.W() is called and nothing below is
                // emitted.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    // The column gets a vertical scroll whose state is remembered through the
                    // composer, and it is laid out with SurfaceStyle's top vertical alignment.
                    kp3 modifier = CompositionScopeUtil.withScroll(baseModifier, CompositionScopeUtil.rememberScroll(composer), false, true);
                    StyleHolder style = SurfaceStyle.of(DefaultDispatcher.DEFAULT, CallbackOwnerConstants.VERTICAL_TOP, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    RecomposeInfo localMap = composer.m();
                    kp3 materialized = ModifierUtil.resolve(composer, modifier);
                    DefaultStyles.DEFAULT.getClass();
                    composer.g0();
                    // composer.S picks between l with the shared node provider and q0. Either way,
                    // the ComposerUtil.set calls that follow write the style, local map, hash key
                    // and resolved modifier in that order, with update called before the modifier
                    // is written.
                    if (composer.S) {
                        composer.l(defaultValueProvider);
                    } else {
                        composer.q0();
                    }
                    ComposerUtil.set(DisplayHelper.variant11, composer, style);
                    ComposerUtil.set(DisplayHelper.variant10, composer, localMap);
                    ComposerUtil.set(DisplayHelper.variant12, composer, compositeKey);
                    ComposerUtil.update(composer);
                    ComposerUtil.set(DisplayHelper.variant9, composer, materialized);
                    // The embedded-track section, with its toggle, track rows and divider, appears
                    // only when there is at least one audio track. An empty list opens and closes
                    // an empty group with its own key instead.
                    if (!audioTracks.isEmpty()) {
                        composer.c0(-1943776216);
                        // Every strings.get call here passes a key plus fallback text, used when
                        // the key has no entry.
                        String embeddedTitle = strings.get("audioEmbedded", "内嵌音轨");
                        Boolean value = (Boolean) trackState.getValue();
                        // Unboxing throws NullPointerException if the state holds null instead of
                        // a Boolean.
                        value.booleanValue();
                        // Reads the listener stored in the composer slot; if the slot still holds
                        // the EMPTY marker, a ToggleListener over trackState is created once and
                        // stored with n0. Later recompositions reuse it, since it depends on
                        // nothing that changes.
                        Object toggle = composer.Q();
                        if (toggle == defaultSubtitleDecoderFactory) {
                            toggle = new ToggleListener(trackState, 1);
                            composer.n0(toggle);
                        }
                        ComposeSettingsComponents.toggleItem(embeddedTitle, false, value, (Task) toggle, composer, 3072, 2);
                        // Track rows are drawn only while the toggle state is true; the state is
                        // read again here, so a value changed by the toggle's listener takes
                        // effect on the next composition.
                        if (((Boolean) trackState.getValue()).booleanValue()) {
                            composer.c0(-1943527100);
                            Iterator it = audioTracks.iterator();
                            while (it.hasNext()) {
                                AudioTrack audioTrack = (AudioTrack) it.next();
                                StringResources stringResources = trackLabels.strings;
                                audioTrack.getClass();
                                String str = audioTrack.label;
                                List audioStreams = trackLabels.audioStreams;
                                // Streams are matched to tracks by position: the track's index in
                                // audioTracks, found with TrackComparator mode 8, is used as an
                                // index into audioStreams. For example, the third track picks
                                // audioStreams.get(2). When the index is out of range or there are
                                // no streams, stream stays null.
                                TrackComparator comparator = new TrackComparator(8);
                                Object stream = null;
                                if (!audioStreams.isEmpty()) {
                                    int streamIndex = TrackMatcher.indexOf(audioTrack, audioTracks, comparator);
                                    if (streamIndex >= 0 && streamIndex < audioStreams.size()) {
                                        stream = audioStreams.get(streamIndex);
                                    }
                                }
                                AudioStream audioStream = (AudioStream) stream;
                                Pair2 pair2;
                                if (audioStream != null) {
                                    // A matched stream supplies label, language and codec to
                                    // TrackSource.describe, with the localized audio word as its
                                    // last argument, and no local text is built.
                                    pair2 = TrackSource.describe(audioStream.label, audioStream.language, audioStream.codec, stringResources.get("audio", "音频"));
                                } else {
                                    String str2 = audioTrack.name;
                                    // Title fallback chain: a non-blank label wins, then a
                                    // non-blank name, then the formatted audioTrackLabel text with
                                    // index plus one. A track at index 0 with blank label and name
                                    // gets {index} replaced by "1".
                                    if (StringSearchUtil.isBlank(str)) {
                                        if (!StringSearchUtil.isBlank(str2)) {
                                            str = str2;
                                        } else {
                                            str = StringResources.format(stringResources.get("audioTrackLabel", "音轨 {index}"), Collections.singletonMap("index", String.valueOf(audioTrack.index + 1)));
                                        }
                                    }
                                    String str3 = audioTrack.codec;
                                    // The codec is trimmed and lower-cased with Locale.ROOT so the
                                    // matching below does not depend on the device locale. An
                                    // empty result becomes null, and the codec part is then left
                                    // out of the summary.
                                    String lowerCase = StringSearchUtil.trim(str3).toString().toLowerCase(Locale.ROOT);
                                    lowerCase.getClass();
                                    String str4 = null;
                                    String str5 = lowerCase.length() > 0 ? lowerCase : null;
                                    // Map the codec identifier to a display name
                                    if (str5 != null) {
                                        // Worked cases: "mp4a.40.2" starts with mp4a and becomes
                                        // AAC; "ac-3" or "ac3" falls to the else branch and
                                        // becomes AC3; "pcm_s16le" becomes PCM. An unknown value
                                        // such as " hevc " reaches the last branch and is shown as
                                        // the trimmed original upper-cased, "HEVC".
                                        if (StringParser.startsWith(str5, "mp4a", false) || str5.equals("aac")) {
                                            str5 = "AAC";
                                        } else if (str5.equals("ec-3") || str5.equals("eac3")) {
                                            str5 = "EAC3";
                                        } else if (!str5.equals("ac-3") && !str5.equals("ac3")) {
                                            if (str5.equals("dts") || str5.equals("dca")) {
                                                str5 = "DTS";
                                            } else if (str5.equals("opus")) {
                                                str5 = "Opus";
                                            } else if (str5.equals("vorbis")) {
                                                str5 = "Vorbis";
                                            } else if (str5.equals("flac")) {
                                                str5 = "FLAC";
                                            } else if (str5.equals("mp3") || str5.equals("mpga")) {
                                                str5 = "MP3";
                                            } else if (str5.equals("truehd")) {
                                                str5 = "TrueHD";
                                            } else if (StringParser.startsWith(str5, "pcm", false)) {
                                                str5 = "PCM";
                                            } else {
                                                String upperCase = StringSearchUtil.trim(str3).toString().toUpperCase(Locale.ROOT);
                                                upperCase.getClass();
                                                str5 = upperCase;
                                            }
                                        } else {
                                            str5 = "AC3";
                                        }
                                    }
                                    if (str5 == null || StringSearchUtil.isBlank(str5)) {
                                        str5 = null;
                                    }
                                    int channels = audioTrack.channelCount;
                                    if (channels > 0) {
                                        // Channel count to text: 1 mono, 2 stereo, 6 "5.1", 8
                                        // "7.1", any other positive count such as 3 gives "3ch".
                                        // Zero or negative leaves the channel part null.
                                        str4 = channels == 1 ? "mono" : channels == 2 ? "stereo" : channels == 6 ? "5.1" : channels == 8 ? "7.1" : channels + "ch";
                                    }
                                    if (str4 == null || StringSearchUtil.isBlank(str4)) {
                                        str4 = null;
                                    }
                                    // The non-null parts are joined with a middle dot, giving for
                                    // example "AAC · stereo" or just "stereo". When both are null
                                    // the empty result is turned into a null subtitle.
                                    String summary = ListMerge.joinToString(CollectionUtil.filterNotNull(new String[]{str5, str4}), " · ", null, null, null, 62);
                                    if (StringSearchUtil.isBlank(summary)) {
                                        summary = null;
                                    }
                                    pair2 = new Pair2(str, summary);
                                }
                                String str6 = (String) pair2.first;
                                String str7 = (String) pair2.second;
                                boolean z = audioTrack.selected;
                                // Title and subtitle sizes are packed from 13 and 10 through
                                // ComposeUtils2.packInt.
                                long titleSize = ComposeUtils2.packInt(13);
                                long subtitleSize = ComposeUtils2.packInt(10);
                                // The click listener is rebuilt when onEvent, this track or the
                                // back task differs from the last composition (composer.g returns
                                // true), or when the slot is still empty. Otherwise the stored
                                // SwitchTask2 is reused. The | operator makes all three g calls
                                // run every time.
                                boolean changed = composer.g(onEvent) | composer.g(audioTrack) | composer.g(task);
                                Object onClick = composer.Q();
                                if (changed || onClick == defaultSubtitleDecoderFactory) {
                                    onClick = new SwitchTask2(onEvent, audioTrack, task, 0);
                                    composer.n0(onClick);
                                }
                                ComposeSettingsComponents.settingsItem(str6, str7, null, z, titleSize, subtitleSize, false, false, null, (Task) onClick, composer, 221184, 452);
                            }
                            // Closes the group opened for the track rows; every c0 in this method
                            // is followed by a matching q(false) on the same path.
                            composer.q(false);
                        } else {
                            composer.c0(-1942827492);
                            composer.q(false);
                        }
                        ComposeSettingsComponents.divider(0, composer);
                        composer.q(false);
                    } else {
                        composer.c0(-1942772932);
                        composer.q(false);
                    }
                    String offTitle = strings.get("off", "关闭");
                    // The icon is built once and cached
                    IconVector volumeOff = DelayHelper.volumeOff;
                    if (volumeOff == null) {
                        IconBuilder iconBuilder = new IconBuilder("Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = LayoutDefaults.DEFAULT_FLAGS;
                        SolidColorBrush brush = new SolidColorBrush(Color2.Black);
                        xj pathBuilder = new xj(3);
                        pathBuilder.l(16.5f, 12.0f);
                        pathBuilder.d(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                        pathBuilder.p(2.21f);
                        pathBuilder.k(2.45f, 2.45f);
                        pathBuilder.d(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
                        pathBuilder.b();
                        pathBuilder.l(19.0f, 12.0f);
                        pathBuilder.d(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
                        pathBuilder.k(1.51f, 1.51f);
                        pathBuilder.c(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f);
                        pathBuilder.d(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
                        pathBuilder.p(2.06f);
                        pathBuilder.d(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
                        pathBuilder.b();
                        pathBuilder.l(4.27f, 3.0f);
                        pathBuilder.j(3.0f, 4.27f);
                        pathBuilder.j(7.73f, 9.0f);
                        pathBuilder.j(3.0f, 9.0f);
                        pathBuilder.p(6.0f);
                        pathBuilder.f(4.0f);
                        pathBuilder.k(5.0f, 5.0f);
                        pathBuilder.p(-6.73f);
                        pathBuilder.k(4.25f, 4.25f);
                        pathBuilder.d(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
                        pathBuilder.p(2.06f);
                        pathBuilder.d(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
                        pathBuilder.j(19.73f, 21.0f);
                        pathBuilder.j(21.0f, 19.73f);
                        pathBuilder.k(-9.0f, -9.0f);
                        pathBuilder.j(4.27f, 3.0f);
                        pathBuilder.b();
                        pathBuilder.l(12.0f, 4.0f);
                        pathBuilder.j(9.91f, 6.09f);
                        pathBuilder.j(12.0f, 8.18f);
                        pathBuilder.j(12.0f, 4.0f);
                        pathBuilder.b();
                        IconBuilder.addPath(iconBuilder, pathBuilder.s, brush);
                        volumeOff = iconBuilder.build();
                        DelayHelper.volumeOff = volumeOff;
                    }
                    // The off row's SelectListener depends on onEvent and the back task, and is
                    // rebuilt only when either changes or the slot is empty.
                    boolean changed2 = composer.g(onEvent) | composer.g(task);
                    Object onOff = composer.Q();
                    if (changed2 || onOff == defaultSubtitleDecoderFactory) {
                        onOff = new SelectListener(onEvent, task, 0);
                        composer.n0(onOff);
                    }
                    ComposeSettingsComponents.settingsItem(offTitle, null, volumeOff, this.showMediaInfo, 0L, 0L, false, false, null, (Task) onOff, composer, 0, 498);
                    // Ends the column with q(true), after all keyed groups inside it have been
                    // closed.
                    composer.q(true);
                } else {
                    composer.W();
                }
                return unit;
            case 1:
                TrackMenu trackMenu = (TrackMenu) obj6;
                AnimeSearchResult remoteImage2 = (AnimeSearchResult) obj3;
                List onRetry = (List) obj5;
                String onOpenSubscription = (String) obj4;
                ActionFunction2 onEvent2 = (ActionFunction2) actionHandler;
                b82 composer2 = (b82) obj;
                ((Integer) obj2).getClass();
                int changedFlags = CertUtil.changedFlags(1);
                StateUtils.trackMenuContent(trackMenu, remoteImage2, onRetry, this.showMediaInfo, onOpenSubscription, task, onEvent2, composer2, changedFlags);
                return unit;
            default:
                StringResources strings2 = (StringResources) obj6;
                KernelType type = (KernelType) obj5;
                // In kind 2 the onEvent field holds a Task, and it is paired with each row's own
                // task in the ActionListener built for that row.
                Task task2 = (Task) actionHandler;
                Task task3 = (Task) obj3;
                Task task4 = (Task) obj4;
                b82 composer3 = (b82) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer3.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    kp3 modifier2 = CompositionScopeUtil.withScroll(baseModifier, CompositionScopeUtil.rememberScroll(composer3), false, true);
                    StyleHolder style2 = SurfaceStyle.of(DefaultDispatcher.DEFAULT, CallbackOwnerConstants.VERTICAL_TOP, composer3, 0);
                    int compositeKey2 = Long.hashCode(composer3.T);
                    RecomposeInfo localMap2 = composer3.m();
                    kp3 materialized2 = ModifierUtil.resolve(composer3, modifier2);
                    DefaultStyles.DEFAULT.getClass();
                    composer3.g0();
                    if (composer3.S) {
                        composer3.l(defaultValueProvider);
                    } else {
                        composer3.q0();
                    }
                    ComposerUtil.set(DisplayHelper.variant11, composer3, style2);
                    ComposerUtil.set(DisplayHelper.variant10, composer3, localMap2);
                    ComposerUtil.set(DisplayHelper.variant12, composer3, compositeKey2);
                    ComposerUtil.update(composer3);
                    ComposerUtil.set(DisplayHelper.variant9, composer3, materialized2);
                    String kernelTitle = strings2.get("playerKernel", "播放内核");
                    // The kernel name is chosen by ordinal: 0 EXO, 1 MDK, 2 MPV. Any other ordinal
                    // calls Exhaustive.fail and invoke returns null without closing the column.
                    int ordinal = type.ordinal();
                    String kernelName;
                    if (ordinal == 0) {
                        kernelName = "EXO";
                    } else if (ordinal == 1) {
                        kernelName = "MDK";
                    } else if (ordinal == 2) {
                        kernelName = "MPV";
                    } else {
                        Exhaustive.fail();
                        return null;
                    }
                    // The {name} placeholder in the kernelCurrent text is replaced with the chosen
                    // name, giving a summary for the kernel row.
                    String kernelSummary = StringResources.format(strings2.get("kernelCurrent", "当前：{name}"), Collections.singletonMap("name", kernelName));
                    IconVector kernelIcon = IconCache.kernelIcon();
                    // The kernel listener combines onBack with onEvent as ActionListener mode 5;
                    // the enhancement and info rows use modes 6 and 7 with their own tasks.
                    boolean changed3 = composer3.g(task) | composer3.g(task2);
                    Object onKernel = composer3.Q();
                    if (changed3 || onKernel == defaultSubtitleDecoderFactory) {
                        onKernel = new ActionListener(task, task2, 5);
                        composer3.n0(onKernel);
                    }
                    ComposeSettingsComponents.settingsItem(kernelTitle, kernelSummary, kernelIcon, false, 0L, 0L, false, false, null, (Task) onKernel, composer3, 0, 504);
                    // The divider and enhancement row appear only for the MPV kernel; EXO and MDK
                    // get an empty group with its own key instead.
                    if (type == KernelType.MPV) {
                        composer3.c0(1652270833);
                        ComposeSettingsComponents.divider(0, composer3);
                        String enhanceTitle = strings2.get("videoEnhancement", "画质增强");
                        IconVector iconVector = Dimensions.highQuality;
                        // The HighQuality icon is built once into the static
                        // Dimensions.highQuality, in the same lazy pattern as the other icons.
                        if (iconVector == null) {
                            IconBuilder iconBuilder2 = new IconBuilder("Filled.HighQuality", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType2 = LayoutDefaults.DEFAULT_FLAGS;
                            SolidColorBrush brush2 = new SolidColorBrush(Color2.Black);
                            xj pathBuilder2 = new xj(3);
                            pathBuilder2.l(19.0f, 4.0f);
                            pathBuilder2.j(5.0f, 4.0f);
                            pathBuilder2.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            pathBuilder2.p(12.0f);
                            pathBuilder2.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                            pathBuilder2.f(14.0f);
                            pathBuilder2.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            pathBuilder2.j(21.0f, 6.0f);
                            pathBuilder2.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            pathBuilder2.b();
                            pathBuilder2.l(11.0f, 15.0f);
                            pathBuilder2.j(9.5f, 15.0f);
                            pathBuilder2.p(-2.0f);
                            pathBuilder2.f(-2.0f);
                            pathBuilder2.p(2.0f);
                            pathBuilder2.j(6.0f, 15.0f);
                            pathBuilder2.j(6.0f, 9.0f);
                            pathBuilder2.f(1.5f);
                            pathBuilder2.p(2.5f);
                            pathBuilder2.f(2.0f);
                            pathBuilder2.j(9.5f, 9.0f);
                            pathBuilder2.j(11.0f, 9.0f);
                            pathBuilder2.p(6.0f);
                            pathBuilder2.b();
                            pathBuilder2.l(18.0f, 14.0f);
                            pathBuilder2.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                            pathBuilder2.f(-0.75f);
                            pathBuilder2.p(1.5f);
                            pathBuilder2.f(-1.5f);
                            pathBuilder2.j(14.75f, 15.0f);
                            pathBuilder2.j(14.0f, 15.0f);
                            pathBuilder2.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                            pathBuilder2.p(-4.0f);
                            pathBuilder2.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                            pathBuilder2.f(3.0f);
                            pathBuilder2.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                            pathBuilder2.p(4.0f);
                            pathBuilder2.b();
                            pathBuilder2.l(14.5f, 13.5f);
                            pathBuilder2.f(2.0f);
                            pathBuilder2.p(-3.0f);
                            pathBuilder2.f(-2.0f);
                            pathBuilder2.p(3.0f);
                            pathBuilder2.b();
                            IconBuilder.addPath(iconBuilder2, pathBuilder2.s, brush2);
                            iconVector = iconBuilder2.build();
                            Dimensions.highQuality = iconVector;
                        }
                        boolean changed4 = composer3.g(task3) | composer3.g(task2);
                        Object onEnhance = composer3.Q();
                        if (changed4 || onEnhance == defaultSubtitleDecoderFactory) {
                            onEnhance = new ActionListener(task3, task2, 6);
                            composer3.n0(onEnhance);
                        }
                        ComposeSettingsComponents.settingsItem(enhanceTitle, null, iconVector, false, 0L, 0L, false, false, null, (Task) onEnhance, composer3, 0, 506);
                        composer3.q(false);
                    } else {
                        composer3.c0(1652552406);
                        composer3.q(false);
                    }
                    // The info row, preceded by a divider, is shown only when showMediaInfo is
                    // true; its icon is cached in the static IconCache.info after the first build.
                    if (this.showMediaInfo) {
                        composer3.c0(1652591590);
                        ComposeSettingsComponents.divider(0, composer3);
                        String infoTitle = strings2.get("mediaInfo", "OSD 信息");
                        IconVector iconVector2 = IconCache.info;
                        if (iconVector2 == null) {
                            IconBuilder iconBuilder3 = new IconBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType3 = LayoutDefaults.DEFAULT_FLAGS;
                            SolidColorBrush brush3 = new SolidColorBrush(Color2.Black);
                            xj pathBuilder3 = new xj(3);
                            pathBuilder3.l(12.0f, 2.0f);
                            pathBuilder3.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                            pathBuilder3.n(4.48f, 10.0f, 10.0f, 10.0f);
                            pathBuilder3.n(10.0f, -4.48f, 10.0f, -10.0f);
                            pathBuilder3.m(17.52f, 2.0f, 12.0f, 2.0f);
                            pathBuilder3.b();
                            pathBuilder3.l(13.0f, 17.0f);
                            pathBuilder3.f(-2.0f);
                            pathBuilder3.p(-6.0f);
                            pathBuilder3.f(2.0f);
                            pathBuilder3.p(6.0f);
                            pathBuilder3.b();
                            pathBuilder3.l(13.0f, 9.0f);
                            pathBuilder3.f(-2.0f);
                            pathBuilder3.j(11.0f, 7.0f);
                            pathBuilder3.f(2.0f);
                            pathBuilder3.p(2.0f);
                            pathBuilder3.b();
                            IconBuilder.addPath(iconBuilder3, pathBuilder3.s, brush3);
                            iconVector2 = iconBuilder3.build();
                            IconCache.info = iconVector2;
                        }
                        boolean changed5 = composer3.g(task4) | composer3.g(task2);
                        Object onInfo = composer3.Q();
                        if (changed5 || onInfo == defaultSubtitleDecoderFactory) {
                            onInfo = new ActionListener(task4, task2, 7);
                            composer3.n0(onInfo);
                        }
                        ComposeSettingsComponents.settingsItem(infoTitle, null, iconVector2, false, 0L, 0L, false, false, null, (Task) onInfo, composer3, 0, 506);
                        composer3.q(false);
                    } else {
                        composer3.c0(1652852982);
                        composer3.q(false);
                    }
                    // Closes the kernel panel's column after both optional sections have closed
                    // their groups.
                    composer3.q(true);
                } else {
                    composer3.W();
                }
                return unit;
        }
    }

    public TrackSettingsContent(StringResources strings, KernelType type, Task task, Task task1, Task task2, boolean z, Task task3) {
        this.kind = 2;
        this.stringResources = strings;
        this.items = type;
        this.onBack = task;
        this.onEvent = task1;
        this.trackState = task2;
        this.showMediaInfo = z;
        this.trackLabels = task3;
    }

    public TrackSettingsContent(List list, StringResources strings, boolean z, ActionFunction2 actionFunction2, Task task, MutableState state, TrackSource source) {
        this.kind = 0;
        this.items = list;
        this.stringResources = strings;
        this.showMediaInfo = z;
        this.onEvent = actionFunction2;
        this.onBack = task;
        this.trackState = state;
        this.trackLabels = source;
    }
}
