/*
 * Renders a scrollable column of settings for skipping intros and outros as a Compose content
 * lambda. The column holds a collapsible title picker, one mark row each for intro and outro, and
 * a chapter list when chapters exist. All data and callbacks arrive through the constructor, while
 * the composer and change flags arrive through invoke, which either emits the rows in a fixed
 * order or skips to the group end. Click handlers are cached in the composer's remembered slots
 * and rebuilt only when a captured input changes. selectionState, shared with the toggle and title
 * handlers, decides whether the titles are listed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Immutable capture of everything the panel shows; invoke reads its inputs from these fields and
 * from the composer it is given.
 */
public final class SkipMarkerPanel implements SuspendFunction2 {
    public final StringResources resources;
    /**
     * Title strings, cast to String when read. selectedIndex must be a valid index into this list,
     * or List.get throws while the header row is built.
     */
    public final List titles;
    public final int selectedIndex;
    /**
     * Null means no intro mark is set. When it is non-null, the intro row shows the cancel icon,
     * the long-press hint and a formatted time instead of the mark prompt.
     */
    public final Integer introMarkTime;
    public final int introMarkOffset;
    public final String introMarkLabel;
    /**
     * onIntroMark and onIntroClear are wrapped into remembered click and long-press handlers.
     * onIntroClear is also captured by the outro handlers and by every chapter handler.
     */
    public final Task onIntroMark;
    public final Task onIntroClear;
    /**
     * Passed to both mark rows, and also enables every title row after the first.
     */
    public final boolean showChapters;
    /**
     * Null means no outro mark is set, with the same effect on the outro row that introMarkTime
     * has on the intro row.
     */
    public final Integer outroMarkTime;
    public final Integer outroMarkOffset;
    public final String outroMarkLabel;
    public final Task onOutroMark;
    /**
     * Chapter records whose startTime is compared with the current position. An empty list leaves
     * out the chapter header and all chapter rows.
     */
    public final List chapters;
    /**
     * Invoked once per pass over the chapter list, and its result is read as a Number holding the
     * current position.
     */
    public final Task positionProvider;
    /**
     * Holds the Boolean that says whether the title list is expanded. It is read twice per pass
     * and handed to the toggle and title handlers.
     */
    public final MutableState selectionState;
    /**
     * Neither selection callback is called here; each is captured inside the per-row handlers
     * built in invoke.
     */
    public final ChangeCallback onTitleSelect;
    public final ChangeCallback onChapterSelect;

    /**
     * Stores every argument as given, with no checks or copies.
     */
    public SkipMarkerPanel(StringResources resources, List titles, int selectedIndex, Integer introMarkTime, int introMarkOffset, String introMarkLabel, Task onIntroMark, Task onIntroClear, boolean showChapters, Integer outroMarkTime, Integer outroMarkOffset, String outroMarkLabel, Task onOutroMark, List chapters, Task positionProvider, MutableState selectionState, ChangeCallback onTitleSelect, ChangeCallback onChapterSelect) {
        this.resources = resources;
        this.titles = titles;
        this.selectedIndex = selectedIndex;
        this.introMarkTime = introMarkTime;
        this.introMarkOffset = introMarkOffset;
        this.introMarkLabel = introMarkLabel;
        this.onIntroMark = onIntroMark;
        this.onIntroClear = onIntroClear;
        this.showChapters = showChapters;
        this.outroMarkTime = outroMarkTime;
        this.outroMarkOffset = outroMarkOffset;
        this.outroMarkLabel = outroMarkLabel;
        this.onOutroMark = onOutroMark;
        this.chapters = chapters;
        this.positionProvider = positionProvider;
        this.selectionState = selectionState;
        this.onTitleSelect = onTitleSelect;
        this.onChapterSelect = onChapterSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageVector imageVector;
        ImageVector imageVector2;
        String label;
        String description;
        Task composeLambda;
        ab2 composer = (ab2) obj;
        int intValue = ((Integer) obj2).intValue();
        // Only the low two bits of the flags are tested. Example: flags 2 passes bit 0 clear and
        // false, while flags 3 passes bit 0 set and true. When shouldExecute returns false, the
        // whole panel is skipped through skipToGroupEnd.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Scroll state comes from the composer and is wrapped into a vertical scroll modifier
            // for the column.
            int[] scopeHolder = ModifierFactory.rememberScrollState(composer);
            Modifier2 scrollModifier =
                    ModifierFactory.scrollable(Arrangement.INSTANCE, scopeHolder, false, true);
            LayoutPolicy measurePolicy =
                    ColumnLayout.measurePolicy(DefaultDispatcher.COLUMN_TOP, PlatformHelper.BIAS_CENTER, composer, 0);
            // Key hash, current locals and the materialized modifier are gathered before the node
            // is opened, because they are written onto it right after.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap compositionKey = composer.currentLocals();
            Modifier2 materializedModifier = ModifierUtil.materialize(composer, scrollModifier);
            NodeCompanion.INSTANCE.getClass();
            composer.startRestartGroup();
            // On first insertion a new layout node is created; on later passes the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(ComposerEvents.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Measure policy, locals and key hash are written onto the current node, then the
            // modifier.
            ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerUtil.set(NodeSetters.SET_LOCALS, composer, compositionKey);
            Integer hashKey = Integer.valueOf(hashCode);
            ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, hashKey);
            ComposerUtil.end(composer);
            ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, materializedModifier);
            StringResources stringResources = this.resources;
            // Each string is looked up by key in resources, with the second argument as the
            // fallback text.
            String skipTitle = stringResources.getString("skipIntroOutroTitle", "跳过片头/片尾");
            String selectedTitle = (String) this.titles.get(this.selectedIndex);
            Boolean expanded = (Boolean) this.selectionState.getValue();
            // The toggle handler captures only selectionState, so it is created when the slot is
            // still EMPTY and reused on every later pass.
            Object toggleLambda = composer.rememberedValue();
            if (toggleLambda == ComposerConstants.EMPTY) {
                toggleLambda = new StateLambda(this.selectionState, 5);
                composer.updateRememberedValue(toggleLambda);
            }
            // Header row: the section title, the selected title as its second text, and the
            // current expanded value.
            SwitchBar.switchRow(skipTitle, selectedTitle, null, false, 0L, 0L, 0,
                    true, false, expanded,
                    (m92) toggleLambda,
                    composer, 12582912, 6, 380);
            // Reads selectionState again rather than reusing expanded; both reads go to the same
            // state object.
            if (((Boolean) this.selectionState.getValue()).booleanValue()) {
                // Each branch opens a group with its own key, so the composer can tell the
                // expanded and collapsed shapes apart when the state flips.
                composer.startGroup(-689487183);
                Iterator iterator = this.titles.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = i + 1;
                    // i goes negative only after int overflow, that is, with more than
                    // Integer.MAX_VALUE titles.
                    if (i < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    String title = (String) next;
                    boolean isSelected = i == this.selectedIndex;
                    // Example: with showChapters false and three titles, only index 0 is enabled;
                    // with showChapters true, all three are.
                    boolean isEnabled = i == 0 || this.showChapters;
                    // Bitwise | runs both changed calls on every pass, which keeps the composer's
                    // slot reads in step between passes; a short-circuit || would skip one.
                    boolean changed = composer.changed(this.onTitleSelect) | composer.changed(i);
                    Object remembered = composer.rememberedValue();
                    // The handler is rebuilt on first composition, or when the callback or the
                    // index changes.
                    if (changed || remembered == ComposerConstants.EMPTY) {
                        remembered = new IndexedLambda(i, 1, this.onTitleSelect, this.selectionState);
                        composer.updateRememberedValue(remembered);
                    }
                    // A title row is flagged selected only at selectedIndex, and its handler
                    // captures i, onTitleSelect and selectionState.
                    SwitchBar.switchRow(title, null, null, isSelected, 0L, 0L, 0, false, isEnabled, null, (m92) remembered, composer, 0, 0, 758);
                    i = nextIndex;
                }
                composer.endGroup(false);
            } else {
                // An empty group in the collapsed case keeps the slot layout matched against the
                // expanded branch's key.
                composer.startGroup(-689037435);
                composer.endGroup(false);
            }
            SwitchBar.verticalSpacer(0, composer);
            // A set intro mark shows the cancel icon; otherwise the flag icon is used.
            if (this.introMarkTime != null) {
                imageVector = AppUtils.getCancelIcon();
            } else {
                // Built once, then cached.
                imageVector = IconCache.flagIcon;
                // The cached vector lives in a static field, so every panel instance shares it,
                // and it is built on the first pass that finds it null.
                if (imageVector == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Flag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int tint = VectorDefaults.defaultFillType;
                    SolidColorBrush solidColor = new SolidColorBrush(Color2.Black);
                    PathDataBuilder pathDataBuilder = new PathDataBuilder(0);
                    pathDataBuilder.moveTo(12.36f, 6.0f);
                    pathDataBuilder.relativeLineTo(0.4f, 2.0f);
                    pathDataBuilder.horizontalLineTo(18.0f);
                    pathDataBuilder.relativeVerticalLineTo(6.0f);
                    pathDataBuilder.relativeHorizontalLineTo(-3.36f);
                    pathDataBuilder.relativeLineTo(-0.4f, -2.0f);
                    pathDataBuilder.horizontalLineTo(7.0f);
                    pathDataBuilder.verticalLineTo(6.0f);
                    pathDataBuilder.relativeHorizontalLineTo(5.36f);
                    pathDataBuilder.moveTo(14.0f, 4.0f);
                    pathDataBuilder.horizontalLineTo(5.0f);
                    pathDataBuilder.relativeVerticalLineTo(17.0f);
                    pathDataBuilder.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder.relativeVerticalLineTo(-7.0f);
                    pathDataBuilder.relativeHorizontalLineTo(5.6f);
                    pathDataBuilder.relativeLineTo(0.4f, 2.0f);
                    pathDataBuilder.relativeHorizontalLineTo(7.0f);
                    pathDataBuilder.verticalLineTo(6.0f);
                    pathDataBuilder.relativeHorizontalLineTo(-5.6f);
                    pathDataBuilder.lineTo(14.0f, 4.0f);
                    pathDataBuilder.close();
                    // The outline is added as one path with a solid black fill, then the built
                    // vector is stored in the static cache for later passes.
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathDataBuilder.nodes, solidColor);
                    imageVector = imageVectorBuilder.build();
                    IconCache.flagIcon = imageVector;
                }
            }
            // Marked: the label is the long-press hint. Unmarked: the label is the mark title.
            if (this.introMarkTime != null) {
                label = stringResources.getString("clearMarkLongPress", "长按清除标记");
            } else {
                label = stringResources.getString("markIntroTitle", "标记片头");
            }
            if (this.introMarkTime != null) {
                // The description is built by TimeFormatter from introMarkOffset, introMarkTime
                // and introMarkLabel, in that argument order.
                description = TimeFormatter.format(stringResources, this.introMarkOffset, this.introMarkTime, this.introMarkLabel);
            } else {
                description = stringResources.getString("markIntroDescription", "将当前时间标记为片头结束");
            }
            Task composeLambda2 = this.onIntroMark;
            Task composeLambda3 = this.onIntroClear;
            Object remembered3;
            // The long-press handler exists only while a mark is set. Otherwise remembered3 stays
            // null and the row gets no long-press action.
            if (this.introMarkTime != null) {
                composer.startGroup(-688128267);
                // Rebuilt when either captured callback changes.
                boolean changed2 = composer.changed(composeLambda2) | composer.changed(composeLambda3);
                remembered3 = composer.rememberedValue();
                if (changed2 || remembered3 == ComposerConstants.EMPTY) {
                    // composeLambda is assigned in every branch, because the click handler below
                    // needs it whatever the mark state.
                    composeLambda = composeLambda2;
                    remembered3 = new ActionLambda(composeLambda, composeLambda3, 3);
                    composer.updateRememberedValue(remembered3);
                } else {
                    composeLambda = composeLambda2;
                }
                composer.endGroup(false);
            } else {
                composeLambda = composeLambda2;
                composer.startGroup(-687983808);
                composer.endGroup(false);
                remembered3 = null;
            }
            // The click handler also captures the mark time, so setting or clearing the mark
            // recreates it. It is built with variant 0 here and with 1 for the outro.
            boolean changed3 = composer.changed(this.introMarkTime) | composer.changed(composeLambda) | composer.changed(composeLambda3);
            Object remembered4 = composer.rememberedValue();
            if (changed3 || remembered4 == ComposerConstants.EMPTY) {
                remembered4 = new MarkLambda(this.introMarkTime, composeLambda, composeLambda3, 0);
                composer.updateRememberedValue(remembered4);
            }
            // The icon, click handler and optional long-press handler go into one checkbox row,
            // and showChapters is passed through to it.
            SwitchBar.checkboxWithLabel(label, description, this.showChapters, true, imageVector, (m92) remembered4, (m92) remembered3, composer, 3072, 0);
            // The outro row repeats the intro logic with its own cached icon, its own strings and
            // onOutroMark, still paired with onIntroClear.
            if (this.outroMarkTime != null) {
                imageVector2 = AppUtils.getCancelIcon();
            } else {
                // Built once, then cached.
                imageVector2 = NodeUpdater.sportsScoreIcon;
                if (imageVector2 == null) {
                    ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.SportsScore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int tint2 = VectorDefaults.defaultFillType;
                    SolidColorBrush solidColor2 = new SolidColorBrush(Color2.Black);
                    PathDataBuilder pathDataBuilder2 = new PathDataBuilder(0);
                    pathDataBuilder2.moveTo(11.0f, 6.0f);
                    pathDataBuilder2.horizontalLineTo(9.0f);
                    pathDataBuilder2.verticalLineTo(4.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(6.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(15.0f, 4.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(4.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(9.0f, 14.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-2.0f);
                    pathDataBuilder2.horizontalLineTo(9.0f);
                    pathDataBuilder2.verticalLineTo(14.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(19.0f, 10.0f);
                    pathDataBuilder2.verticalLineTo(8.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.horizontalLineTo(19.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(19.0f, 14.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.horizontalLineTo(19.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(13.0f, 14.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.verticalLineTo(14.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(19.0f, 4.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(4.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(13.0f, 8.0f);
                    pathDataBuilder2.verticalLineTo(6.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.horizontalLineTo(13.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(7.0f, 10.0f);
                    pathDataBuilder2.verticalLineTo(8.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(6.0f);
                    pathDataBuilder2.horizontalLineTo(7.0f);
                    pathDataBuilder2.verticalLineTo(4.0f);
                    pathDataBuilder2.horizontalLineTo(5.0f);
                    pathDataBuilder2.relativeVerticalLineTo(16.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-8.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-2.0f);
                    pathDataBuilder2.horizontalLineTo(7.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(15.0f, 12.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.verticalLineTo(12.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(11.0f, 10.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.relativeVerticalLineTo(-2.0f);
                    pathDataBuilder2.horizontalLineTo(11.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(9.0f, 8.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(8.0f);
                    pathDataBuilder2.horizontalLineTo(9.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(13.0f, 10.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(8.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(-2.0f);
                    pathDataBuilder2.verticalLineTo(10.0f);
                    pathDataBuilder2.close();
                    pathDataBuilder2.moveTo(15.0f, 6.0f);
                    pathDataBuilder2.relativeVerticalLineTo(2.0f);
                    pathDataBuilder2.relativeHorizontalLineTo(2.0f);
                    pathDataBuilder2.verticalLineTo(6.0f);
                    pathDataBuilder2.horizontalLineTo(15.0f);
                    pathDataBuilder2.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder2, pathDataBuilder2.nodes, solidColor2);
                    imageVector2 = imageVectorBuilder2.build();
                    NodeUpdater.sportsScoreIcon = imageVector2;
                }
            }
            // Same label rule as the intro row.
            String outroLabel = this.outroMarkTime != null ? stringResources.getString("clearMarkLongPress", "长按清除标记") : stringResources.getString("markOutroTitle", "标记片尾");
            // The outro time is unboxed before TimeFormatter is called; the ternary only takes
            // this path when outroMarkTime is non-null.
            String outroDescription = this.outroMarkTime != null ? TimeFormatter.format(stringResources, this.outroMarkTime.intValue(), this.outroMarkOffset, this.outroMarkLabel) : stringResources.getString("markOutroDescription", "将当前时间标记为片尾开始");
            Task composeLambda4 = this.onOutroMark;
            Task composeLambda5;
            // Same group-per-branch pattern as the intro row; composeLambda5 is null when no outro
            // mark is set.
            if (this.outroMarkTime != null) {
                composer.startGroup(-687090635);
                boolean changed4 = composer.changed(composeLambda4) | composer.changed(composeLambda3);
                Object remembered5 = composer.rememberedValue();
                if (changed4 || remembered5 == ComposerConstants.EMPTY) {
                    remembered5 = new ActionLambda(composeLambda4, composeLambda3, 4);
                    composer.updateRememberedValue(remembered5);
                }
                composer.endGroup(false);
                composeLambda5 = (Task) remembered5;
            } else {
                composer.startGroup(-686946176);
                composer.endGroup(false);
                composeLambda5 = null;
            }
            // Rebuilt when the mark time or either captured callback changes.
            boolean changed5 = composer.changed(this.outroMarkTime) | composer.changed(composeLambda4) | composer.changed(composeLambda3);
            Object remembered6 = composer.rememberedValue();
            if (changed5 || remembered6 == ComposerConstants.EMPTY) {
                remembered6 = new MarkLambda(this.outroMarkTime, composeLambda4, composeLambda3, 1);
                composer.updateRememberedValue(remembered6);
            }
            SwitchBar.checkboxWithLabel(outroLabel, outroDescription, this.showChapters, true, imageVector2, (m92) remembered6, (m92) composeLambda5, composer, 3072, 0);
            // The group key differs from the key in the empty branch below, as with the title
            // list.
            if (!this.chapters.isEmpty()) {
                composer.startGroup(-686856120);
                SwitchBar.verticalSpacer(0, composer);
                SwitchBar.checkboxText(stringResources.getString("chapters", "章节"), false, composer, 0, 2);
                // Position is read once, so every chapter row in this pass compares against the
                // same value.
                long position = ((Number) this.positionProvider.invoke()).longValue();
                Iterator iterator2 = this.chapters.iterator();
                int i4 = 0;
                while (iterator2.hasNext()) {
                    Object next2 = iterator2.next();
                    int nextIndex2 = i4 + 1;
                    if (i4 < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    Chapter chapter = (Chapter) next2;
                    // Current chapter: position lies between its start and the next chapter's start.
                    boolean isCurrent = false;
                    // Example: starts of 0, 60000 and 120000 with position 75000. Index 0 fails
                    // the next-start check, index 1 passes both checks, and index 2 fails its own
                    // start. The last chapter has no upper bound.
                    if (i4 >= 0 && i4 < this.chapters.size() && position >= ((Chapter) this.chapters.get(i4)).startTime) {
                        isCurrent = true;
                        if (i4 < this.chapters.size() - 1 && position >= ((Chapter) this.chapters.get(nextIndex2)).startTime) {
                            isCurrent = false;
                        }
                    }
                    // Known kind strings map to localized labels; any other kind, or a null one,
                    // falls back to chapter.title.
                    String kind = chapter.kind;
                    if (kind != null) {
                        switch (kind) {
                            case "IntroStart":
                                label = stringResources.getString("chapterIntroStartLabel", "片头开始");
                                break;
                            case "CreditsStart":
                                label = stringResources.getString("chapterCreditsStartLabel", "片尾开始");
                                break;
                            case "Recap":
                                label = stringResources.getString("chapterRecapLabel", "前情提要");
                                break;
                            case "IntroEnd":
                                label = stringResources.getString("chapterIntroEndLabel", "片头结束");
                                break;
                            default:
                                label = chapter.title;
                                break;
                        }
                    } else {
                        label = chapter.title;
                    }
                    String startText = qb5.g(chapter.startTime, 0L);
                    // The chapter handler is keyed on onChapterSelect, the chapter object and
                    // onIntroClear, which are the three values it captures.
                    boolean changed6 = composer.changed(this.onChapterSelect) | composer.changed(chapter) | composer.changed(composeLambda3);
                    Object remembered7 = composer.rememberedValue();
                    if (changed6 || remembered7 == ComposerConstants.EMPTY) {
                        remembered7 = new ChapterLambda(this.onChapterSelect, chapter, composeLambda3, 9);
                        composer.updateRememberedValue(remembered7);
                    }
                    // Rows appear in list order, with isCurrent passed as the selected flag and
                    // startText as the second text.
                    SwitchBar.switchRow(label, startText, null, isCurrent, 0L, 0L, 0, false, false, null, (m92) remembered7, composer, 0, 0, 1012);
                    i4 = nextIndex2;
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(-685905691);
                composer.endGroup(false);
            }
            // Closes the group opened before the layout node, after all child rows have been
            // emitted.
            composer.endGroup(true);
        } else {
            // No pass is needed, so the previous output is left as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
