/*
 * Draws one of four settings-area pieces of composable content, chosen by kind at construction: 0
 * is a skip button, 1 a subtitle font header, 2 a bold-subtitle switch row, and any other kind a
 * subtitle display switch item. Each constructor stores a text source, a callback and a payload
 * whose type depends on kind, and invoke casts them back. Every branch first asks the composer
 * whether to run and otherwise skips to the end of its group.
 */
package unnamed;

import kotlin.Unit;

public final class SettingsContentLambda implements ContentRenderer {
    /**
     * Selects the branch in invoke and fixes what payload and onDismiss hold, so the casts there
     * succeed only with the matching constructor.
     */
    public final int kind;
    public final StringResources stringProvider;
    public final Object payload;
    public final Callback onDismiss;

    /**
     * Kind 3 reaches the default branch, which reads task as onShowSubtitles and task2, kept in
     * payload, as onHideSubtitles.
     */
    public SettingsContentLambda(StringResources stringProvider, Task task, Task task2) {
        this.kind = 3;
        this.stringProvider = stringProvider;
        this.onDismiss = task;
        this.payload = task2;
    }

    /**
     * Kind 0 is the skip button: the SkipType chooses its label, and task runs on click.
     */
    public SettingsContentLambda(SkipType skipType, StringResources stringProvider, Task task) {
        this.kind = 0;
        this.payload = skipType;
        this.stringProvider = stringProvider;
        this.onDismiss = task;
    }

    /**
     * The caller passes the kind; branches 1 and 2 both expect this SubtitleSettingsState payload,
     * with a Task callback for 1 and an ActionFunction2 for 2.
     */
    public SettingsContentLambda(StringResources stringProvider, SubtitleSettingsState subtitleSettingsState, Callback callback2, int i) {
        this.kind = i;
        this.stringProvider = stringProvider;
        this.payload = subtitleSettingsState;
        this.onDismiss = callback2;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object param3) {
        // Fields are copied to locals once; each branch then casts receiver, composer and param3
        // to the types its content needs.
        int kind = this.kind;
        EmptySentinel empty = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;
        boolean flag1 = false;
        Object obj = this.payload;
        Callback onDismiss = this.onDismiss;
        StringResources stringProvider = this.stringProvider;
        switch (kind) {
            case 0:
                SkipType skipType = (SkipType) obj;
                Task task = (Task) onDismiss;
                Composer columnScope = (Composer) receiver;
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) param3;
                columnScope.getClass();
                // The second argument is false only when bit 4 is set and bit 0 is clear: 16 gives
                // false, while 17 or 0 give true. shouldExecute decides from these whether to draw
                // or skip the group.
                if (composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    SizeElement fillModifier = SizeModifiers.fillMax;
                    LayoutPolicy measurePolicy = ComposeHelpers.boxPolicy(PlatformHelper.ALIGN_TOP_START, false);
                    // Long.hashCode folds the 64-bit key hash into an int by XORing the high half
                    // into the low half.
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    RecomposeInfo localMap = composer2.currentLocals();
                    Modifier2 modifier = ModifierUtil.materialize(composer2, fillModifier);
                    DefaultStyles.companion.getClass();
                    // Opens the outer full-size box node. A new node is created only while the
                    // composer is inserting; otherwise the existing one is reused. The updates
                    // that follow set the node's policy, locals, key hash and modifier.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposerEvents.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtil.update(DisplayHelper.setMeasurePolicy, composer2, measurePolicy);
                    ComposerUtil.update(DisplayHelper.setLocals, composer2, localMap);
                    ComposerUtil.update(DisplayHelper.setKeyHash, composer2, Integer.valueOf(keyHash));
                    ComposerUtil.applyKeyHash(composer2);
                    ComposerUtil.update(DisplayHelper.setModifier, composer2, modifier);
                    PlatformHelper boxScope = PlatformHelper.INSTANCE;
                    // Ordinal 0 gives an empty label, so only the icon shows; 1 and 2 look up
                    // skipIntro and skipOutro with fallback texts; any other ordinal goes to
                    // ExhaustiveWhen.fail.
                    int ordinal = skipType.ordinal();
                    String label;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                ExhaustiveWhen.fail();
                                return null;
                            }
                            label = stringProvider.getString("skipOutro", "跳过片尾");
                        } else {
                            label = stringProvider.getString("skipIntro", "跳过片头");
                        }
                    } else {
                        label = "";
                    }
                    VerticalAlign alignment2 = PlatformHelper.BIAS_CENTER;
                    BoxAlign layoutScope = PlatformHelper.ALIGN_BOTTOM_END;
                    Arrangement horizontalArrangement = Arrangement.INSTANCE;
                    // Read from the inside out: aligned bottom-end in the box, size-limited with
                    // spacingLarge and 96, clipped to a shape rounded by 8, filled with
                    // colorShadow, made clickable to run task, then padded 16 by 10 inside that
                    // clickable area.
                    Modifier2 buttonModifier = Dimensions.padding(PlaybackStylesHelper.clickable(BackgroundModifiers.background(BaseProcessor.clip(Dimensions.sizeIn(boxScope.align(horizontalArrangement, layoutScope), 0.0f, 0.0f, PlayerStyles.spacingLarge, 96.0f, 3), FloatHashing.rounded(8.0f)), PlayerStyles.colorShadow, ComposeUtils.defaultShape), flag1, null, task, 15), 16.0f, 10.0f);
                    LayoutPolicy rowPolicy = RowLayouts.rowPolicy(LayoutConstants.rowArrangement, alignment2, composer2, 48);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    RecomposeInfo rowLocals = composer2.currentLocals();
                    Modifier2 rowModifier = ModifierUtil.materialize(composer2, buttonModifier);
                    // Opens the row node inside the box, with the same create-or-reuse choice as
                    // the box.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposerEvents.nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtil.update(DisplayHelper.setMeasurePolicy, composer2, rowPolicy);
                    ComposerUtil.update(DisplayHelper.setLocals, composer2, rowLocals);
                    KeyHashHelper.updateKeyHash(keyHash2, composer2, DisplayHelper.setKeyHash, composer2);
                    ComposerUtil.update(DisplayHelper.setModifier, composer2, rowModifier);
                    // Row content is a white icon of size 16, an 8-wide spacer, then the label in
                    // textStyleLarge.
                    DisplayHelper.skipIcon.render(null, 16.0f, PlayerStyles.colorWhite, composer2, 3120);
                    ComposeUtils2.spacer(composer2, SizeModifiers.width(horizontalArrangement, 8.0f));
                    TextComposable.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.textStyleLarge, composer2, 0, 0, 131070);
                    // Closes the row and then the box, the reverse of the order they were opened.
                    composer2.endNode(true);
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 1:
                SubtitleSettingsState subtitleSettingsState = (SubtitleSettingsState) obj;
                Task dismissCallback = (Task) onDismiss;
                ContentScope showSkipButton2 = (ContentScope) receiver;
                Composer composer3 = (Composer) composer;
                int intValue2 = (Integer) param3;
                showSkipButton2.getClass();
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    StringResources kitStringProvider = stringProvider;
                    // The shown value falls back from fontName to fallbackFontName to the
                    // localized system-default text, each step taken only when the previous one is
                    // blank.
                    String currentFontDesc = kitStringProvider.getString("subtitleFont", "字幕字体");
                    String fontName = subtitleSettingsState.fontName;
                    if (StringSearchUtil.isBlank(fontName)) {
                        fontName = subtitleSettingsState.fallbackFontName;
                        if (StringSearchUtil.isBlank(fontName)) {
                            fontName = kitStringProvider.getString("subtitleFontSystemDefault", "系统默认");
                        }
                    }
                    SettingsComposablesKt.showHeader(currentFontDesc, fontName, dismissCallback, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 2:
                SubtitleSettingsState subtitleSettingsState2 = (SubtitleSettingsState) obj;
                ActionFunction2 action = (ActionFunction2) onDismiss;
                ContentScope receiver2 = (ContentScope) receiver;
                Composer buildSettingsContent2 = (Composer) composer;
                int intValue3 = (Integer) param3;
                receiver2.getClass();
                if (buildSettingsContent2.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    StringResources kitStringProvider2 = stringProvider;
                    String lbl = kitStringProvider2.getString("bold", "粗体");
                    boolean isBold = subtitleSettingsState2.bold;
                    // Uses | rather than || so changed is called on both inputs every time, even
                    // when the first already differs.
                    boolean changed = buildSettingsContent2.changed(action) | buildSettingsContent2.changed(subtitleSettingsState2);
                    Object object = buildSettingsContent2.rememberedValue();
                    // The toggle lambda is rebuilt only when an input changed or nothing was
                    // remembered yet, which the empty sentinel marks; otherwise the remembered
                    // instance goes to showSwitchRow again.
                    if (changed || object == empty) {
                        object = new SubtitleSettingLambda(action, subtitleSettingsState2, 2);
                        buildSettingsContent2.updateRememberedValue(object);
                    }
                    SettingsComposablesKt.showSwitchRow(lbl, isBold, (ActionFunction2) object, buildSettingsContent2, 0);
                } else {
                    buildSettingsContent2.skipToGroupEnd();
                }
                return unit;
            default:
                Task onShowSubtitles = (Task) onDismiss;
                Task onHideSubtitles = (Task) obj;
                ContentScope receiver3 = (ContentScope) receiver;
                Composer buildSettingsContent3 = (Composer) composer;
                int intValue4 = (Integer) param3;
                receiver3.getClass();
                if (buildSettingsContent3.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    StringResources kitStringProvider3 = stringProvider;
                    // The title comes from subtitleDisplaySettings; the click lambda below pairs
                    // both tasks with tag 9 and is remembered the same way as in branch 2.
                    String title = kitStringProvider3.getString("subtitleDisplaySettings", "字幕显示设置");
                    VectorIcon icon = CollectionUtil.subtitleIcon();
                    boolean changed2 = buildSettingsContent3.changed(onShowSubtitles) | buildSettingsContent3.changed(onHideSubtitles);
                    Object object2 = buildSettingsContent3.rememberedValue();
                    if (changed2 || object2 == empty) {
                        object2 = new TaskPairLambda(onShowSubtitles, onHideSubtitles, 9);
                        buildSettingsContent3.updateRememberedValue(object2);
                    }
                    ComposeSettingsComponents.DetailedSwitchItem(title, null, icon, false, 0L, 0L, false, false, null, (Task) object2, buildSettingsContent3, 0, 506);
                } else {
                    buildSettingsContent3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
