/*
 * Holds three captured values and a variant number, and on invoke draws one of six settings pieces
 * through a Compose-style Composer, casting the captured values and scope to the types that case
 * expects. Each case first asks the composer whether to run from the changed flags; if not, it
 * skips to the group end, and otherwise it emits nodes, text and rows before returning Unit. Case
 * 0 draws a labelled button for a skip segment type, case 1 a clickable title and subtitle row,
 * case 2 positioned text lines, case 3 a font value row, case 4 a bold switch, and the default
 * case a navigation item. Callbacks for case 4 and the default case are remembered in the composer
 * and rebuilt only when their inputs change.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class SubtitleSettingsRenderer implements TriFunction {
    /**
     * Chooses the case in invoke; any value outside 0 to 4 runs the default case.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds variant 1, storing title in first, subtitle in second and onClick in third, the slots
     * that case 1 casts.
     */
    public SubtitleSettingsRenderer(Task onClick, String title, String subtitle) {
        this.variant = 1;
        this.third = onClick;
        this.first = title;
        this.second = subtitle;
    }

    /**
     * The caller must pass objects of the types the chosen case casts to, or invoke throws
     * ClassCastException. Variant 0 reads SkipSegmentType, Localizer and Task; variant 2
     * reads Density, LineSource and BoundsBox.
     */
    public SubtitleSettingsRenderer(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        int variant = this.variant;
        // Constants shared by the cases are read once up front; each case uses only some of them.
        NodeConstructor nodeConstructor = LayoutNodeFactory.CONSTRUCTOR;
        Arrangement emptyModifier = Arrangement.INSTANCE;
        Sentinel empty = ComposerDefaults.EMPTY;
        Unit noResult = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        boolean alwaysFalse = false;
        switch (variant) {
            case 0: {
                SkipSegmentType segmentType = (SkipSegmentType) first;
                Localizer localizer = (Localizer) second;
                Task onClick = (Task) third;
                ContainerScope containerScope = (ContainerScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                // getClass on the scope throws NullPointerException for a null scope before
                // anything is drawn.
                containerScope.getClass();
                // shouldExecute receives bit 0 of changed and whether changed & 0x11 differs from
                // 16. When it returns false, the case draws nothing and calls skipToGroupEnd
                // instead, and every case follows this pattern.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    // The outer box fills the maximum size so the button inside can be aligned to
                    // its bottom end.
                    LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocals();
                    Modifier2 boxModifier = RuntimeHelpers.materializeModifier(composer, fillMaxSize);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    // A new node is created while the composer is inserting, and the existing one
                    // is reused otherwise; the setters that follow apply measure policy, locals,
                    // key hash and modifier to that node.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    Updater.set(setMeasurePolicy, composer, boxPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    Updater.set(setLocals, composer, localMap);
                    Integer hashValue = keyHash;
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    Updater.set(setKeyHash, composer, hashValue);
                    Updater.commitKeyHash(composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    Updater.set(setModifier, composer, boxModifier);
                    Alignments alignments = Alignments.INSTANCE;
                    // Ordinal 0 gives an empty label, and 1 and 2 look up localized text by key
                    // with built-in fallback text. Any other ordinal calls noWhenBranchMatched and
                    // returns null instead of Unit.
                    int ordinal = segmentType.ordinal();
                    String label;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Exhaustive.noWhenBranchMatched();
                                return null;
                            }
                            label = localizer.get("skipOutro", "\u8df3\u8fc7\u7247\u5c3e");
                        } else {
                            label = localizer.get("skipIntro", "\u8df3\u8fc7\u7247\u5934");
                        }
                    } else {
                        label = "";
                    }
                    VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
                    // Built from the inside out: the base is aligned to the bottom end of the box
                    // and padded, then clipped to an 8 rounded shape, given the button background,
                    // made clickable with onClick, and finally passed through Padding.symmetric
                    // with 16 and 10.
                    Modifier2 buttonModifier = Padding.symmetric(Clickables.clickable(Backgrounds.background(Clips.clip(
                            Padding.padding(alignments.align(emptyModifier, Alignments.BOTTOM_END), 0.0F, 0.0F,
                                    Theme.EDGE_PADDING, 96.0F, 3),
                            Shapes.rounded(8.0F)), Theme.BUTTON_BACKGROUND, ShapeDefaults.RECTANGLE), false, null, onClick,
                            15), 16.0F, 10.0F);
                    // The row lays out the icon, spacer and label from the start and centers them
                    // vertically.
                    LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocals = composer.currentLocals();
                    Modifier2 rowModifier = RuntimeHelpers.materializeModifier(composer, buttonModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, rowPolicy);
                    Updater.set(setLocals, composer, rowLocals);
                    TypeKind.applyKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, rowModifier);
                    NodeSetters.ICONS.drawIcon(null, 16.0F, Theme.ICON_COLOR, composer, 3120);
                    Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 8.0F));
                    Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Theme.LABEL_STYLE, composer, 0, 0,
                            131070);
                    // The two end calls close the row node and then the box node, matching the two
                    // startReusableNode calls above.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return noResult;
            }
            case 1: {
                Task onClick = (Task) third;
                String title = (String) first;
                String subtitle = (String) second;
                CardScope cardScope = (CardScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                cardScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The row fills the width and acts as a clickable card that calls onClick,
                    // then gets heightIn 48 and symmetric padding of 16 and 8.
                    Modifier2 rowModifier = Padding.symmetric(SizeModifiers.heightIn(CardModifiers.clickableCard(
                            SizeModifiers.fillMaxWidth(emptyModifier, 1.0F), false, 0, null, null, onClick, composer, 6, 15),
                            48.0F, 0.0F, 2), 16.0F, 8.0F);
                    VerticalBias centerVertically = Alignments.CENTER_VERTICALLY;
                    LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocals();
                    Modifier2 materialized = RuntimeHelpers.materializeModifier(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                    Updater.set(NodeSetters.SET_LOCALS, composer, localMap);
                    Integer hashValue = keyHash;
                    Updater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                    Updater.commitKeyHash(composer);
                    Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    long titleColor = Colors.PRIMARY_TEXT;
                    long fontSize = SettingsRows.FONT_SIZE;
                    Texts.text(title, null, titleColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                            0, 262122);
                    Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 12.0F));
                    // A null or blank subtitle is replaced by a weighted spacer, so the row holds
                    // a weighted slot in both layouts; each branch has its own replace group key,
                    // so the composer keeps their slots apart.
                    if (subtitle != null && !StringSearchUtil.isBlank(subtitle)) {
                        composer.startReplaceGroup(880919189);
                        long subtitleColor = Colors.SECONDARY_TEXT;
                        Texts.text(subtitle, RowHelpers.weight(), subtitleColor, fontSize, null, 0L, new AlignmentValue(6),
                                0L, 2, false, 1, 0, null, composer, 24576, 24960, 240616);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(881280432);
                        Spacers.spacer(composer, RowHelpers.weight());
                        composer.end(false);
                    }
                    Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 8.0F));
                    NodeSetters.ICONS.drawTrailingIcon(null, 14.0F, Colors.SECONDARY_TEXT, composer, 3120, 1);
                    // A single end closes the one node this case started; the replace groups above
                    // were closed with end(false).
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return noResult;
            }
            case 2: {
                Density density = (Density) first;
                LineSource lineSource = (LineSource) second;
                BoundsBox bounds = (BoundsBox) third;
                ContainerScope containerScope = (ContainerScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                containerScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Bounds are converted with density.toDp: left and top become the first two
                    // padding values and the bounds width becomes the line width, placing the
                    // lines at the box's position.
                    List lines = lineSource.lines();
                    float left = density.toDp(bounds.left);
                    float top = density.toDp(bounds.top);
                    LineRenderer.render(lines, SizeModifiers.width(Padding.padding(Arrangement.INSTANCE, left, top, 0.0F,
                            0.0F, 12), density.toDp(bounds.width())), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return noResult;
            }
            case 3: {
                Localizer localizer = (Localizer) second;
                SubtitleStyle style = (SubtitleStyle) first;
                Task onClick = (Task) third;
                SectionScope sectionScope = (SectionScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                sectionScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Each localizer.get call takes a key and built-in fallback text.
                    String title = localizer.get("subtitleFont", "\u5b57\u5e55\u5b57\u4f53");
                    // Falls back from the display name to the font name, then to the system default label
                    String fontLabel = style.fontDisplayName;
                    if (StringSearchUtil.isBlank(fontLabel)) {
                        fontLabel = style.fontName;
                        if (StringSearchUtil.isBlank(fontLabel)) {
                            fontLabel = localizer.get("subtitleFontSystemDefault", "\u7cfb\u7edf\u9ed8\u8ba4");
                        }
                    }
                    SettingsRows.valueRow(title, fontLabel, onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return noResult;
            }
            case 4: {
                Localizer localizer = (Localizer) second;
                SubtitleStyle style = (SubtitleStyle) first;
                ToggleCallback onToggle = (ToggleCallback) third;
                SectionScope sectionScope = (SectionScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                sectionScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String title = localizer.get("bold", "\u7c97\u4f53");
                    boolean bold = style.bold;
                    // Using | rather than || keeps both composer.changed calls running on every
                    // pass. The handler is rebuilt only when an input changed or nothing is
                    // remembered yet (the empty sentinel); otherwise the remembered instance is
                    // reused.
                    boolean inputsChanged = composer.changed(onToggle) | composer.changed(style);
                    Object handler = composer.rememberedValue();
                    if (inputsChanged || handler == empty) {
                        handler = new StyleToggleAction(onToggle, style, 0);
                        composer.updateRememberedValue(handler);
                    }
                    // rememberedValue yields an Object, so the handler is cast back to
                    // ToggleCallback.
                    SettingsRows.switchRow(title, bold, (ToggleCallback) handler, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return noResult;
            }
            default: {
                Localizer localizer = (Localizer) second;
                Task primaryAction = (Task) third;
                Task secondaryAction = (Task) first;
                SectionScope sectionScope = (SectionScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                sectionScope.getClass();
                // alwaysFalse makes this the same test as in the other cases: true exactly when
                // changed & 0x11 is not 16.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : alwaysFalse)) {
                    String title = localizer.get("subtitleDisplaySettings", "\u5b57\u5e55\u663e\u793a\u8bbe\u7f6e");
                    VectorIcon icon = IconSet.subtitleSettings();
                    boolean inputsChanged = composer.changed(primaryAction) | composer.changed(secondaryAction);
                    Object handler = composer.rememberedValue();
                    if (inputsChanged || handler == empty) {
                        // Both actions are combined into one Task object, remembered in the same
                        // way as in case 4.
                        handler = new ActionPair(primaryAction, secondaryAction, 13);
                        composer.updateRememberedValue(handler);
                    }
                    // The navigation item receives the title, the subtitle settings icon and the
                    // remembered handler as its Task.
                    SettingsItems.navigationItem(title, null, icon, false, 0L, 0L, 0, false, false, null,
                            (Task) handler, composer, 0, 0, 1018);
                } else {
                    composer.skipToGroupEnd();
                }
                return noResult;
            }
        }
    }

    /**
     * Builds variant 5, which the default case handles; secondaryAction goes in first and
     * primaryAction in third, matching the casts there.
     */
    public SubtitleSettingsRenderer(Localizer localizer, Task primaryAction, Task secondaryAction) {
        this.variant = 5;
        this.second = localizer;
        this.third = primaryAction;
        this.first = secondaryAction;
    }

    /**
     * Used for variants 3 and 4. Variant 3 casts callback to Task and variant 4 casts it
     * to ToggleCallback, so the callback must match the variant passed.
     */
    public SubtitleSettingsRenderer(Localizer localizer, SubtitleStyle style, Callback callback, int variant) {
        this.variant = variant;
        this.second = localizer;
        this.first = style;
        this.third = callback;
    }
}
