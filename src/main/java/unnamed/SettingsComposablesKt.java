/*
 * Emits Jetpack Compose UI for settings screens through the raw composer API: a clickable header
 * row, a bordered clickable title box, a title-and-slider column, an expandable hex color picker,
 * a toggle row, and a subtitle settings panel with an override-mode popup. Each composable
 * function follows one pattern: open a restart group, pack each argument's change state into
 * three-bit slots of a dirty mask, skip the body when nothing changed, and otherwise build layout
 * nodes and remember callbacks keyed on the arguments they capture. After the group closes, the
 * returned restart scope receives a holder with the same arguments, so the function can be
 * recomposed by itself. The subtitle panel keeps its track selection, menu and bounds in
 * remembered mutable state and resets most of that state when visibility flips.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;

public abstract class SettingsComposablesKt {
    /**
     * Fifteen upper-case hex colors, shown as three rows of five in the color picker; the picker
     * compares them against an upper-cased selection, so entries must stay upper case to be
     * highlighted.
     */
    public static final List paletteColors = ListFactory.listOf(new String[]{"#FFFFFF", "#FFD700", "#FF8C00", "#FF4040", "#FF69B4", "#A970FF", "#4169E1", "#00BFFF", "#00CED1", "#32CD32", "#ADFF2F", "#D2B48C", "#A9A9A9", "#696969", "#000000"});

    /**
     * Row with a title, an optional subtitle that takes the remaining width, and a trailing 14.0
     * icon; the whole padded row is one click target that runs onClick.
     */
    public static final void showHeader(String title, String subtitle, Task onClick, Composer composer, int flags) {
        composer.startRestartGroup(1047390188);
        // Each argument takes a three-bit slot starting at bit 1: 4 marks it changed and 2 marks
        // it unchanged; title lands in bits 1-3.
        int dirty = flags | (composer.changed(title) ? 4 : 2);
        // The subtitle slot (bits 4-6) is only filled in when the caller left that slot empty in
        // flags; onClick always fills bits 7-9.
        int dirty2 = ((flags & 0x30) == 0 ? dirty | (composer.changed(subtitle) ? 32 : 16) : dirty) | (composer.changedInstance(onClick) ? 256 : 128);
        // Mask 0x93 tests bit 0 and the unchanged bit of all three slots; with every argument
        // unchanged the dirty value is 2|16|128 = 146, so the test fails and the group is skipped.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            Arrangement base = Arrangement.INSTANCE;
            Modifier2 fullWidth = SizeUtils.fillMaxWidth(base, 1.0F);
            // True only when onClick's slot reads changed (256), which forces a fresh click
            // handler below.
            boolean onClickChanged = (dirty2 & 0x380) == 256;
            Object clickHandler = composer.rememberedValue();
            // A wrapper is built over onClick only when onClick changed or nothing is remembered
            // yet, so the same instance reaches clickable on every other pass.
            if (onClickChanged || clickHandler == ComposerConstants.EMPTY) {
                clickHandler = new GuardedSupplier(1, onClick);
                composer.updateRememberedValue(clickHandler);
            }
            // Padding is chained after clickable, so the 12.0 padding lies inside the click area.
            Modifier2 rowModifier = ComposeUtils2.padding(ComposeHelpers.clickable(fullWidth, false, null, (Task) clickHandler, 15), 0.0F, 12.0F, 1);
            VerticalBias centerVertically = PlatformHelper.VERTICAL_CENTER;
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(DefaultDispatcher.ROW_START, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierUtil.materializeModifier(composer, rowModifier);
            // A new layout node is created on the first composition (inserting) and reused
            // afterwards; the four setters then push measure policy, locals, key hash and modifier
            // onto it, and must run in that order each time.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposerEvents.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposerUtil.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            ComposerUtil.updateCompositeKeyHash(composer);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Passes only title's slot bits on, so the text call can skip when the title is
            // unchanged.
            ControlPointExecutor.text(title, null, PlayerStyles.bodyStyle, null, 0, false, 0, 0, composer, dirty2 & 0xe, 1018);
            Spacers.spacer(composer, SizeUtils.width(base, 12.0F));
            // A null or blank subtitle is replaced by a weighted spacer, so the icon stays pushed
            // to the end of the row either way; the two branches use different group keys so the
            // composer tracks them separately.
            if (subtitle != null && !StringSearchUtil.isBlank(subtitle)) {
                composer.startReplaceGroup(-1344844435);
                TextStyleSpec subtitleStyle = TextStyleSpec.copy(PlayerStyles.secondaryStyle, 0L, 0L, null, null, 0L, 0L, null, 16744447);
                // Shifting right by 3 moves the subtitle's slot (bits 4-6) into the first slot,
                // the position of the text argument in the callee.
                ControlPointExecutor.text(subtitle, RowScopeHelper.weight(base), subtitleStyle, null, 2, false, 1, 0, composer, dirty2 >> 3 & 0xe | 0x186000, 936);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1344568132);
                Spacers.spacer(composer, RowScopeHelper.weight(base));
                composer.end(false);
            }
            Spacers.spacer(composer, SizeUtils.width(base, 8.0F));
            DisplayHelper.variant19.draw(null, 14.0F, PlayerStyles.iconColor, composer, 3120, 1);
            // Closes the row node opened above; end(true) is used for node groups and end(false)
            // for replace groups.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A scope comes back only when the group needs to be restartable; its listener keeps every
        // argument plus the original flags, not the computed dirty mask.
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new ObjectCastConsumer2(title, subtitle, onClick, flags, 1);
        }
    }

    /**
     * Thirteen arguments need more than one mask: the first ten fill slots 1 to 10 of dirty and
     * the last three fill the first three slots of dirty1.
     */
    public static final void showSubtitleSettings(boolean visible, SubtitleSettingsState subtitleSettingsState, SubtitleTrackSupport subtitleTrackInfo, boolean secondaryEnabled, boolean primaryOverrideEnabled, boolean secondaryOverrideEnabled, ActionFunction2 onOverrideModeChange, ActionFunction2 onValueChange, Task onOpen, Task onPrimaryClick, Task onSecondaryClick, Task onExtraClick, Task onDismiss, Composer composer, int flags) {
        composer.startRestartGroup(272872292);
        // Slots sit at bits 3k+1; for example, onOpen is the ninth argument, so its changed flag
        // is 1<<25 = 33554432 and its unchanged flag is 67108864... rather its changed value is
        // 67108864 and unchanged is 33554432.
        int dirty = flags | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changed(subtitleSettingsState) ? 32 : 16) | (composer.changed(subtitleTrackInfo) ? 256 : 128) | (composer.changedBoolean(secondaryEnabled) ? 2048 : 1024)
                | (composer.changedBoolean(primaryOverrideEnabled) ? 16384 : 8192) | (composer.changedBoolean(secondaryOverrideEnabled) ? 131072 : 65536) | (composer.changedInstance(onOverrideModeChange) ? 1048576 : 524288)
                | (composer.changedInstance(onValueChange) ? 8388608 : 4194304) | (composer.changedInstance(onOpen) ? 67108864 : 33554432) | (composer.changedInstance(onPrimaryClick) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onSecondaryClick) ? 4 : 2) | (composer.changedInstance(onExtraClick) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        // 0x12492493 tests bit 0 and the unchanged bit of all ten slots in dirty; the body runs if
        // any of them, or any of the three in dirty1, did not report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            StringResources strings = LocalStrings.current(composer);
            // The secondary track can be edited only when the track info offers it and the caller
            // enabled it.
            boolean secondaryAvailable = subtitleTrackInfo.secondaryAvailable && secondaryEnabled;
            int visibleBits = dirty & 0xe;
            // visibleBits == 4 means visible changed since the last pass. The non-short-circuit |
            // calls changedBoolean every time, which keeps the composer's slot reads in a fixed
            // order.
            boolean resetSelection = visibleBits == 4 | composer.changedBoolean(secondaryAvailable);
            Object rememberedSelection = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            // The secondary-track choice resets to false whenever the panel shows or hides or
            // availability changes, so each opening starts on the primary track.
            if (resetSelection || rememberedSelection == empty) {
                rememberedSelection = PlatformHelper2.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState secondarySelected = (MutableState) rememberedSelection;
            boolean editingSecondary = secondaryAvailable && (Boolean) secondarySelected.getValue();
            // The override menu depends on the override flag of whichever track is being edited.
            boolean overrideAvailable = subtitleTrackInfo.overrideAvailable && (editingSecondary ? secondaryOverrideEnabled : primaryOverrideEnabled);
            boolean resetProgress = visibleBits == 4 | composer.changedBoolean(editingSecondary);
            Object rememberedProgress = composer.rememberedValue();
            // Progress restarts at (0, 0) whenever visibility flips or editing switches between
            // the two tracks.
            if (resetProgress || rememberedProgress == empty) {
                rememberedProgress = new PlaybackProgress0(0, 0);
                composer.updateRememberedValue(rememberedProgress);
            }
            PlaybackProgress0 progress = (PlaybackProgress0) rememberedProgress;
            // Scale, delay and override mode are read from the fields of the track being edited,
            // so every control below works on that track.
            double scale = editingSecondary ? subtitleSettingsState.secondaryScale : subtitleSettingsState.scale;
            double offset = editingSecondary ? subtitleSettingsState.secondaryDelaySeconds : subtitleSettingsState.delaySeconds;
            AssOverrideMode overrideMode = editingSecondary ? subtitleSettingsState.secondaryAssOverrideMode : subtitleSettingsState.assOverrideMode;
            // The details section only collapses again when visibility flips.
            boolean resetDetails = visibleBits == 4;
            Object rememberedDetails = composer.rememberedValue();
            if (resetDetails || rememberedDetails == empty) {
                rememberedDetails = PlatformHelper2.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDetails);
            }
            MutableState detailsExpanded = (MutableState) rememberedDetails;
            // The override menu closes when visibility flips, the edited track switches, or
            // override availability changes, so it never stays open over different contents.
            boolean resetMenu = visibleBits == 4 | composer.changedBoolean(editingSecondary) | composer.changedBoolean(overrideAvailable);
            Object rememberedMenu = composer.rememberedValue();
            if (resetMenu || rememberedMenu == empty) {
                rememberedMenu = PlatformHelper2.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuExpanded = (MutableState) rememberedMenu;
            // Anchor bounds start as null and root bounds start as Bounds.ZERO; neither is ever
            // reset by a key, so both persist across openings.
            Object rememberedAnchor = composer.rememberedValue();
            if (rememberedAnchor == empty) {
                rememberedAnchor = PlatformHelper2.mutableStateOf(null);
                composer.updateRememberedValue(rememberedAnchor);
            }
            MutableState anchorBounds = (MutableState) rememberedAnchor;
            Object rememberedRoot = composer.rememberedValue();
            if (rememberedRoot == empty) {
                rememberedRoot = PlatformHelper2.mutableStateOf(Bounds.ZERO);
                composer.updateRememberedValue(rememberedRoot);
            }
            MutableState rootBounds = (MutableState) rememberedRoot;
            // Five override modes, each paired with a localized label that has a built-in
            // fallback; the resulting map feeds both the panel content and the popup menu.
            Pair2[] modeLabels = new Pair2[5];
            modeLabels[0] = new Pair2(AssOverrideMode.NO, strings.getString("subtitleOverrideModeNone", "保持原样"));
            modeLabels[1] = new Pair2(AssOverrideMode.YES, strings.getString("subtitleOverrideModeSelective", "选择性覆盖"));
            modeLabels[2] = new Pair2(AssOverrideMode.SCALE, strings.getString("subtitleOverrideModeScaleAss", "缩放覆盖"));
            modeLabels[3] = new Pair2(AssOverrideMode.FORCE, strings.getString("subtitleOverrideModeForce", "强制样式"));
            modeLabels[4] = new Pair2(AssOverrideMode.STRIP, strings.getString("subtitleOverrideModeStrip", "移除样式"));
            Map modeNames = MapFactory.mapOf(modeLabels);
            // Back presses are intercepted only while the panel is visible and the menu is open,
            // through a callback built over menuExpanded.
            boolean backEnabled = visible && (Boolean) menuExpanded.getValue();
            boolean menuChanged = composer.changed(menuExpanded);
            Object closeOnBack = composer.rememberedValue();
            if (menuChanged || closeOnBack == empty) {
                closeOnBack = new StateLambda(menuExpanded, 16);
                composer.updateRememberedValue(closeOnBack);
            }
            BackHandlers.backHandler(backEnabled, (Task) closeOnBack, composer, 0);
            Boolean visibleKey = visible;
            // 1 when visible changed or when onOpen's slot (bits 25-27) reads changed, 67108864;
            // either case rebuilds the effect block so it captures the current values.
            int effectChanged = (visibleBits == 4 ? 1 : 0) | ((dirty & 0xe000000) == 67108864 ? 1 : 0);
            Object openEffect = composer.rememberedValue();
            if (effectChanged != 0 || openEffect == empty) {
                openEffect = new SuspendLambda(visible, onOpen, null, 1);
                composer.updateRememberedValue(openEffect);
            }
            // Keyed on visible, so the effect is cancelled and relaunched each time visibility
            // changes.
            EffectHelper.launchedEffect((SuspendFunction2) openEffect, composer, visibleKey);
            Modifier2 fillMaxSize = SizeUtils.fillMaxSize;
            Object positionCallback = composer.rememberedValue();
            if (positionCallback == empty) {
                // Built once over rootBounds and attached to the full-size root box, giving it the
                // state later used to offset the menu anchor.
                positionCallback = new EditorQueue(rootBounds, 22);
                composer.updateRememberedValue(positionCallback);
            }
            Modifier2 rootModifier = EffectHelper.onPositioned(fillMaxSize, (ActionFunction2) positionCallback);
            LayoutPolicy boxPolicy = ComposeHelpers.policyFor(PlatformHelper.ALIGN_TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierUtil.materializeModifier(composer, rootModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposerEvents.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposerUtil.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            ComposerUtil.updateCompositeKeyHash(composer);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materialized);
            String title = strings.getString("subtitleSettings", "字幕设置");
            // The fourth argument is 6.0 when the secondary track is available and 14.0 otherwise.
            // dirty1 & 0x380 forwards onDismiss's slot unchanged, and the content lambda is
            // remembered under a fixed key.
            ComposeHelpers.settingsPanel(visible, title, onDismiss, secondaryAvailable ? 6.0F : 14.0F,
                    ComposableLambdas.remember(-1530736287,
                    new SubtitlePanelContent(secondaryAvailable, strings, onOpen, secondarySelected, detailsExpanded, menuExpanded, progress, subtitleTrackInfo, editingSecondary, subtitleSettingsState, onValueChange, offset, scale, overrideAvailable, modeNames, overrideMode, onOverrideModeChange, onPrimaryClick, onSecondaryClick,
                    onExtraClick, anchorBounds), composer), composer, visibleBits | 0x6000 | dirty1 & 0x380, 0);
            boolean showMenu = false;
            Bounds menuBounds = null;
            // The popup is requested only if the panel is visible, overrides are available and the
            // menu is expanded; otherwise it gets false but still composes.
            if (visible && overrideAvailable && (Boolean) menuExpanded.getValue()) {
                showMenu = true;
            }
            Bounds anchor = (Bounds) anchorBounds.getValue();
            // Without an anchor, menuBounds stays null. For example, with anchor left 300 and root
            // left 40, the menu's left becomes 260.
            if (anchor != null) {
                // Anchor bounds relative to the root container
                menuBounds = new Bounds(anchor.left - ((Bounds) rootBounds.getValue()).left, anchor.top - ((Bounds) rootBounds.getValue()).top,
                        anchor.right - ((Bounds) rootBounds.getValue()).left, anchor.bottom - ((Bounds) rootBounds.getValue()).top);
            }
            Bounds root = (Bounds) rootBounds.getValue();
            // Packs width into the high 32 bits and height into the low 32; the 0xffffffffL mask
            // stops a negative height from sign-extending into the width. For example, 1080 and
            // 720 give (1080L << 32) | 720.
            long rootSize = (long) root.getWidth() << 32 | root.getHeight() & 0xffffffffL;
            boolean menuChangedForDismiss = composer.changed(menuExpanded);
            Object dismissMenu = composer.rememberedValue();
            if (menuChangedForDismiss || dismissMenu == empty) {
                dismissMenu = new StateLambda(menuExpanded, 17);
                composer.updateRememberedValue(dismissMenu);
            }
            // The menu content is remembered under a fixed key and gets the current mode, the
            // change callback and menuExpanded, along with the dismiss callback built over
            // menuExpanded.
            ControlPointExecutor.popup(showMenu, menuBounds, rootSize, (Task) dismissMenu, 260.0F, 0.0F, ComposableLambdas.remember(1306077313, new OverrideModeMenu(modeNames, overrideMode, onOverrideModeChange, editingSecondary, subtitleSettingsState, menuExpanded), composer), composer,
                    1597440, 32);
            // Closes the root box node that holds both the panel and the popup.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SettingsSubtitleHolder(visible, subtitleSettingsState, subtitleTrackInfo, secondaryEnabled, primaryOverrideEnabled, secondaryOverrideEnabled, onOverrideModeChange, onValueChange, onOpen, onPrimaryClick, onSecondaryClick, onExtraClick, onDismiss, flags);
        }
    }

    /**
     * Centered title inside a full-width, rounded, bordered box that runs onClick when tapped.
     */
    public static final void showSectionTitle(String title, Task onClick, Composer composer, int flags) {
        composer.startRestartGroup(-837802994);
        int dirty = flags | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        // Two arguments, so the mask 0x13 tests bit 0 plus the two unchanged bits; both unchanged
        // gives 2|16 = 18, and the group is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The 16.0 edge padding comes before the clip and border, so it stays outside the
            // outline; clip and border share the same 8.0 rounded shape so the border follows the
            // clipped corners.
            Modifier2 framed = Borders.border(Clips.clip(ComposeUtils2.paddingEdges(SizeUtils.fillMaxWidth(Arrangement.INSTANCE, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13), Dimensions.roundedCorner(8.0F)), 1.0F, PlayerStyles.borderColor,
                    Dimensions.roundedCorner(8.0F));
            boolean onClickChanged = (dirty & 0x70) == 32;
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged || clickHandler == ComposerConstants.EMPTY) {
                clickHandler = new GuardedSupplier(2, onClick);
                composer.updateRememberedValue(clickHandler);
            }
            // Clickable comes after the border, so the click and its ripple are confined to the
            // outlined box, and the 12.0 padding sits inside it.
            Modifier2 boxModifier = ComposeUtils2.padding(ComposeHelpers.clickable(framed, false, null, (Task) clickHandler, 15), 0.0F, 12.0F, 1);
            LayoutPolicy boxPolicy = ComposeHelpers.policyFor(PlatformHelper.ALIGN_CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierUtil.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposerEvents.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            ComposerUtil.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            ComposerUtil.updateCompositeKeyHash(composer);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TextViews.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.bodyStyle, composer, dirty & 0xe, 0, 131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SectionTitleHolder(title, onClick, flags, 1);
        }
    }

    /**
     * Column with a title-and-subtitle row spread to both ends and a slider below it; the slider
     * reports through onValueChanged and onChange.
     */
    public static final void showColorSlider(String title, float value, SliderRange range, String subtitle, Task onChange, ActionFunction2 onValueChanged, Composer composer, int flags) {
        composer.startRestartGroup(1374359217);
        int dirty = flags | (composer.changed(title) ? 4 : 2) | (composer.changedFloat(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128) | (composer.changed(subtitle) ? 2048 : 1024)
                | (composer.changedInstance(onChange) ? 16384 : 8192) | (composer.changedInstance(onValueChanged) ? 131072 : 65536);
        // Six slots: all unchanged gives 2|16|128|1024|8192|65536 = 74898, which equals the masked
        // value and skips the body.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Arrangement base = Arrangement.INSTANCE;
            Modifier2 columnModifier = ComposeUtils2.padding(base, 0.0F, 6.0F, 1);
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(DefaultDispatcher.COLUMN_TOP, PlatformHelper.BIAS_START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierUtil.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = ComposerEvents.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposerUtil.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCALS;
            ComposerUtil.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposerUtil.set(setKeyHash, composer, keyHashValue);
            ComposerUtil.updateCompositeKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposerUtil.set(setModifier, composer, materialized);
            Modifier2 rowModifier = SizeUtils.fillMaxWidth(base, 1.0F);
            // SPACE_BETWEEN puts the title at the start and the subtitle at the end of the row.
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(DefaultDispatcher.SPACE_BETWEEN, PlatformHelper.VERTICAL_TOP, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo rowLocalMap = composer.currentCompositionLocalMap();
            Modifier2 rowMaterialized = ModifierUtil.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, rowPolicy);
            ComposerUtil.set(setLocalMap, composer, rowLocalMap);
            KeyHashHelper.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, rowMaterialized);
            TextViews.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.bodyStyle, composer, dirty & 0xe, 0, 131070);
            // Shifting right by 9 moves subtitle's slot (bits 10-12) into the first slot for its
            // text call.
            TextViews.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.captionStyle, composer, dirty >> 9 & 0xe, 0, 131070);
            composer.end(true);
            // The slider never gets a value outside the range; for example, 1.5 in 0..1 becomes
            // 1.0.
            float clamped = ModifierUtil.coerceIn(value, range.start, range.end);
            // Moves range's slot (bits 7-9) to bits 13-15 and onChange's (bits 13-15) to bits
            // 19-21, the positions those arguments take in the slider call.
            int shifted = dirty << 6;
            // dirty >> 12 & 0x70 moves onValueChanged from bits 16-18 to bits 4-6. No bits are
            // forwarded for value, because the clamped value may differ from the argument.
            ProgressBar.slider(clamped, onValueChanged, null, false, range, 0, onChange, null, null, composer, dirty >> 12 & 0x70 | 0xe000 & shifted | shifted & 0x380000, 428);
            // Closes the outer column after the inner row was closed at the previous end(true).
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new SliderRowHolder(title, value, range, subtitle, onChange, onValueChanged, flags);
        }
    }

    /**
     * Clickable header showing the title, a swatch of the selected color and an icon that rotates
     * when expanded; while expanded, a grid of palette swatches sends the tapped color to
     * onColorChanged.
     */
    public static final void showColorPicker(String title, String selectedColor, boolean expanded, Task onClick, ActionFunction2 onColorChanged, Composer composer, int flags) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
        NodeSetter setLocalMap = NodeSetters.SET_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        composer.startRestartGroup(-1403684253);
        int dirty = flags | (composer.changed(title) ? 4 : 2) | (composer.changed(selectedColor) ? 32 : 16) | (composer.changedBoolean(expanded) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024)
                | (composer.changedInstance(onColorChanged) ? 16384 : 8192);
        // Five slots: all unchanged gives 2|16|128|1024|8192 = 9362, and the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Upper-casing with Locale.ROOT makes matching against the upper-case palette
            // independent of the user's locale and of the case of the input.
            String selectedUpper = selectedColor.toUpperCase(Locale.ROOT);
            RoundedCornerShape shape = Dimensions.roundedCorner(8.0F);
            Arrangement base = Arrangement.INSTANCE;
            Modifier2 columnModifier = ComposeUtils2.padding(base, 0.0F, 4.0F, 1);
            VerticalArrangement columnArrangement = DefaultDispatcher.COLUMN_TOP;
            HorizontalBias startAlignment = PlatformHelper.BIAS_START;
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierUtil.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = ComposerEvents.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, columnPolicy);
            ComposerUtil.set(setLocalMap, composer, localMap);
            KeyHashHelper.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, materialized);
            // The header row is at least 44.0 tall and is clickable across its full width; onClick
            // is passed through directly, without being remembered.
            Modifier2 headerModifier = ComposeHelpers.clickable(SizeUtils.heightIn(SizeUtils.fillMaxWidth(base, 1.0F), 44.0F, 0.0F, 2), false, null, onClick, 15);
            VerticalBias centerVertically = PlatformHelper.VERTICAL_CENTER;
            LayoutPolicy headerPolicy = RowLayout.measurePolicy(DefaultDispatcher.ROW_START, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo headerLocalMap = composer.currentCompositionLocalMap();
            Modifier2 headerMaterialized = ModifierUtil.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, headerPolicy);
            ComposerUtil.set(setLocalMap, composer, headerLocalMap);
            KeyHashHelper.setCompositeKeyHash(headerKeyHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, headerMaterialized);
            TextStyleSpec bodyStyle = PlayerStyles.bodyStyle;
            Modifier2 weight = RowScopeHelper.weight(base);
            int titleBits = dirty & 0xe;
            TextViews.text(title, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, titleBits, 0, 131068);
            ComposeHelpers.emptyBox(Borders.border(Backgrounds.background(SizeUtils.size(base, 24.0F), parseHexColor(selectedUpper), shape), 1.0F, PlayerStyles.borderColor, shape), composer, 0);
            Spacers.spacer(composer, SizeUtils.width(base, 10.0F));
            // The icon turns 90 degrees while expanded and sits at 0 otherwise.
            DisplayHelper.variant19.draw(ComposeHelpers.rotate(base, expanded ? 90.0F : 0.0F), 14.0F, PlayerStyles.iconColor, composer, 3120, 0);
            composer.end(true);
            // Expanded and collapsed branches use different replace-group keys; the collapsed one
            // opens an empty group so both branches have a group in the same place.
            if (expanded) {
                composer.startReplaceGroup(1139824110);
                Modifier2 gridModifier = ComposeUtils2.paddingEdges(base, 0.0F, 4.0F, 0.0F, 6.0F, 5);
                // Rows in the grid are spaced 8.0 apart, matching the 8.0 gaps between swatches
                // within a row.
                LayoutPolicy gridPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(8.0F, new SpacingAlignment(15)), startAlignment, composer, 6);
                int gridKeyHash = Long.hashCode(composer.compoundKeyHash);
                RecomposeInfo gridLocalMap = composer.currentCompositionLocalMap();
                Modifier2 gridMaterialized = ModifierUtil.materializeModifier(composer, gridModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUtil.set(setMeasurePolicy, composer, gridPolicy);
                ComposerUtil.set(setLocalMap, composer, gridLocalMap);
                KeyHashHelper.setCompositeKeyHash(gridKeyHash, composer, setKeyHash, composer);
                ComposerUtil.set(setModifier, composer, gridMaterialized);
                composer.startReplaceGroup(2028614477);
                // Split the palette into rows of five colors
                List colors = paletteColors;
                ArrayList rows;
                // With random access, the palette is cut into rows of five by index: 15 colors
                // give 3 full rows and no partial row, while 12 would give 2 full rows plus one
                // row of 2.
                if (colors instanceof RandomAccess) {
                    int colorCount = colors.size();
                    int fullRows = colorCount / 5;
                    int partialRow = colorCount % 5 == 0 ? 0 : 1;
                    rows = new ArrayList<>(fullRows + partialRow);
                    // start >= 0 ends the loop if start += 5 overflows past Integer.MAX_VALUE.
                    for (int start = 0; start >= 0 && start < colorCount; start += 5) {
                        int count = colorCount - start;
                        // Caps each chunk at five, so only the last row can be shorter.
                        if (5 <= count) {
                            count = 5;
                        }
                        ArrayList chunk = new ArrayList<>(count);
                        for (int offset = 0; offset < count; offset++) {
                            chunk.add(colors.get(offset + start));
                        }
                        rows.add(chunk);
                    }
                } else {
                    // The iterator path yields the same rows for lists without random access; an
                    // empty list gives no rows and no grid rows are emitted.
                    rows = new ArrayList<>();
                    Iterator source = colors.iterator();
                    Iterator chunks;
                    if (!source.hasNext()) {
                        chunks = java.util.Collections.emptyIterator();
                    } else {
                        chunks = ControlPointExecutor.iterator(new ChunkIteratorBlock(source, null));
                    }
                    while (chunks.hasNext()) {
                        rows.add((List) chunks.next());
                    }
                }
                int rowCount = rows.size();
                int rowIndex = 0;
                // Each row becomes its own row node, in which the swatches share the width equally
                // through weight.
                while (rowIndex < rowCount) {
                    Object rowItem = rows.get(rowIndex);
                    rowIndex++;
                    Iterable row = (List) rowItem;
                    Modifier2 rowModifier = SizeUtils.fillMaxWidth(base, 1.0F);
                    LayoutPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, new SpacingAlignment(15)), PlatformHelper.VERTICAL_TOP, composer, 6);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    RecomposeInfo rowLocalMap = composer.currentCompositionLocalMap();
                    Modifier2 rowMaterialized = ModifierUtil.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtil.set(setMeasurePolicy, composer, rowPolicy);
                    ComposerUtil.set(setLocalMap, composer, rowLocalMap);
                    KeyHashHelper.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    ComposerUtil.set(setModifier, composer, rowMaterialized);
                    composer.startReplaceGroup(-1129361812);
                    for (String color : (Iterable<String>) row) {
                        // Only an exact match with the upper-cased selection is highlighted; a
                        // selection outside the palette highlights no swatch.
                        boolean selected = selectedUpper.equals(color);
                        Modifier2 swatch = Backgrounds.background(SizeUtils.height(RowScopeHelper.weight(base), 40.0F), parseHexColor(color), shape);
                        // A selected swatch gets a 2.0 accent border and every other swatch a 1.0
                        // normal border.
                        float borderWidth = selected ? 2.0F : 1.0F;
                        Modifier2 bordered = Borders.border(swatch, borderWidth, selected ? PlayerStyles.accentColor : PlayerStyles.borderColor, shape);
                        // The semantics block is rebuilt when the title changes (titleBits == 4),
                        // the color at this position changes, or the selection flips, so it always
                        // describes the current swatch.
                        boolean semanticsChanged = titleBits == 4 | composer.changed(color) | composer.changedBoolean(selected);
                        Object semanticsBlock = composer.rememberedValue();
                        EmptyValue empty = ComposerConstants.EMPTY;
                        if (semanticsChanged || semanticsBlock == empty) {
                            semanticsBlock = new ColorPickerHolder(title, color, selected);
                            composer.updateRememberedValue(semanticsBlock);
                        }
                        Modifier2 described = Semantics.semantics(bordered, false, (ActionFunction2) semanticsBlock);
                        // The click block is rebuilt when onColorChanged's slot (bits 13-15) reads
                        // changed, 16384, or the color at this position changes.
                        boolean clickChanged = (dirty & 0xe000) == 16384 | composer.changed(color);
                        Object clickBlock = composer.rememberedValue();
                        if (clickChanged || clickBlock == empty) {
                            clickBlock = new ColorSwatchClick(onColorChanged, color);
                            composer.updateRememberedValue(clickBlock);
                        }
                        ComposeHelpers.emptyBox(ComposeHelpers.clickable(described, false, null, (Task) clickBlock, 15), composer, 0);
                    }
                    // Closes the per-row replace group and then the row node; these ends must
                    // mirror the starts exactly.
                    composer.end(false);
                    composer.end(true);
                }
                // Closes, in reverse order of opening, the grid's replace group, the grid column
                // node and the expanded-branch replace group.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1141387657);
                composer.end(false);
            }
            // Closes the outer column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            scope.listener = new ColorPickerOuterHolder(title, selectedColor, expanded, onClick, onColorChanged, flags);
        }
    }

    // Falls back to white when the value is not six hex digits
    public static final long parseHexColor(String hex) {
        // Surrounding whitespace and one leading '#' are removed before the length check, so "
        // #ffd700 " becomes "ffd700".
        String digits = StringSearchUtil.removePrefix(StringSearchUtil.trim(hex).toString(), "#");
        Long parsed;
        // Only exactly six characters are parsed as base 16, so a three-digit form such as "#FFF"
        // falls back to white.
        if (digits.length() == 6) {
            parsed = NumberUtils.toLongOrNull(16, digits);
        } else {
            parsed = null;
        }
        // 0xff000000 forces full alpha: "FFD700" becomes 0xFFFFD700, and a null parse becomes
        // 0xFFFFFFFF.
        return PlatformHelper2.color((int) ((parsed != null ? parsed.longValue() : 16777215L) | 0xff000000L));
    }

    /**
     * Row in which tapping anywhere toggles the state through onCheckedChange; the switch itself
     * only shows the state.
     */
    public static final void showSwitchRow(String title, boolean checked, ActionFunction2 onCheckedChange, Composer composer, int flags) {
        composer.startRestartGroup(-667152784);
        int dirty = flags | (composer.changed(title) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16) | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Arrangement base = Arrangement.INSTANCE;
            // The toggleable modifier covers the whole full-width row, and the 10.0 padding is
            // chained inside the touch area.
            Modifier2 rowModifier = ComposeUtils2.padding(ClickableNodeFactory.toggleable(SizeUtils.fillMaxWidth(base, 1.0F), checked, new Role(2), onCheckedChange), 0.0F, 10.0F, 1);
            VerticalBias centerVertically = PlatformHelper.VERTICAL_CENTER;
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(DefaultDispatcher.SPACE_BETWEEN, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierUtil.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposerEvents.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposerUtil.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
            ComposerUtil.updateCompositeKeyHash(composer);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TextStyleSpec bodyStyle = PlayerStyles.bodyStyle;
            ControlPointExecutor.text(title, RowScopeHelper.weight(base), bodyStyle, null, 0, false, 0, 0, composer, dirty & 0xe, 1016);
            Spacers.spacer(composer, SizeUtils.width(base, 12.0F));
            // Shifting right by 3 moves checked's slot (bits 4-6) into the indicator's first slot.
            SwitchItemBuilder.switchIndicator(checked, composer, dirty >> 3 & 0xe);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding scope = composer.endRestartGroup();
        if (scope != null) {
            // The holder keeps title, checked, callback and the original flags so this row can be
            // restarted by itself.
            scope.listener = new SwitchRowHolder(title, checked, onCheckedChange, flags, 1);
        }
    }
}
