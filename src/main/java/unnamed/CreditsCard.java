/*
 * Composes a details card: a rounded box with a dark gray background and a fixed height. Inside, a
 * scrolling column holds the titles, a rating row, a description and an optional cast list, and a
 * round clickable button is pinned to the top end corner. Every layout node follows the same
 * sequence: build a modifier and a measure policy, start a reusable node, create or reuse it, then
 * set the policy, locals, key hash and modifier before emitting its children. Start and end calls
 * must stay paired and in this order, because the composer tracks groups by position.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class CreditsCard implements ContentRenderer {
    /**
     * Used as the card's fixed height, not as inner spacing.
     */
    public final float padding;
    /**
     * Invoked only by the clickable button in the top end corner.
     */
    public final FallbackLoader callback;
    /**
     * The rating, subtitle and info are handed together to DetailSheet.ratingRow.
     */
    public final Double rating;
    public final String subtitle;
    /**
     * Supplies section labels by key, with a default for each key, and also the fallback summary.
     */
    public final StringResolver info;
    public final String summary;
    public final List actors;
    /**
     * Passed unchanged to DetailSheet.castList together with actors.
     */
    public final Map avatars;
    /**
     * Optional small label above originalTitle; a null value hides it.
     */
    public final String title;
    public final String originalTitle;

    public CreditsCard(float padding, FallbackLoader callback, Double rating, String subtitle, StringResolver info,
                String summary, List actors, Map avatars, String title, String originalTitle) {
        this.padding = padding;
        this.callback = callback;
        this.rating = rating;
        this.subtitle = subtitle;
        this.info = info;
        this.summary = summary;
        this.actors = actors;
        this.avatars = avatars;
        this.title = title;
        this.originalTitle = originalTitle;
    }

    @Override
    public final Object invoke(Object incoming, Object composerObj, Object param3) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) param3;
        // When the composer reports nothing to do, the whole body is skipped through
        // skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Arrangement root = Arrangement.INSTANCE;
            // Outer modifier: full width, height taken from padding, clipped to a rounded corner
            // shape, then filled with the darker gray.
            Modifier2 cardModifier = AsyncLauncher.clip(
                    PlatformHelper.height(PlatformHelper.fillWidth(root, 1.0F), this.padding), CornerShapes.rounded(18.0F, 12));
            long colorGrayDarker = PlayerStyles.colorGrayDarker;
            ShapeSpec plainShape = ComposeUtils.PLAIN_SHAPE;
            Modifier2 backgroundModifier = DisplayHelper.background(cardModifier, colorGrayDarker, plainShape);
            LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.TOP_START, false);
            // The key hash and the current locals are read before the node starts, and the setters
            // below write them into the node.
            int compoundHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo recomposeInfo = composer.currentRecomposeInfo();
            Modifier2 boxModifier = EpisodeMapper.materialize(composer, backgroundModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Task nodeFactory = ComposerEvents.NODE_FACTORY;
            // On first insertion a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            // The four setters run in this same order for every node in this method.
            ComposerUtil.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposerUtil.set(setLocals, composer, recomposeInfo);
            Integer compoundHashValue = compoundHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposerUtil.set(setKeyHash, composer, compoundHashValue);
            ComposerUtil.updateKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposerUtil.set(setModifier, composer, boxModifier);
            Alignments boxScope = Alignments.SCOPE;

            // Scrolling content column
            Modifier2 columnModifier = Paddings.padding(
                    Scrolling.scroll(PlatformHelper.FULL_WIDTH, Scrolling.rememberScroll(composer), false, true),
                    18.0F, 12.0F, 18.0F, 12.0F);
            VerticalArrangement top = Arrangements.TOP;
            HorizontalBias start = Alignments.START;
            LayoutPolicy columnPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo columnInfo = composer.currentRecomposeInfo();
            Modifier2 columnNodeModifier = EpisodeMapper.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, columnPolicy);
            ComposerUtil.set(setLocals, composer, columnInfo);
            Helpers.setKeyHash(columnHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, columnNodeModifier);

            // Header column, leaving room for the button on the right
            Modifier2 headerModifier = Paddings.partialPadding(PlatformHelper.fillWidth(root, 1.0F), 0.0F, 0.0F, 48.0F, 0.0F, 11);
            LayoutPolicy headerPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo headerInfo = composer.currentRecomposeInfo();
            Modifier2 headerNodeModifier = EpisodeMapper.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, headerPolicy);
            ComposerUtil.set(setLocals, composer, headerInfo);
            Helpers.setKeyHash(headerHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, headerNodeModifier);
            String title = this.title;
            // Separate replace-group keys for the present and absent branches keep the composer's
            // slot positions consistent when title switches between null and non-null.
            if (title != null) {
                composer.startReplaceGroup(-1064568157);
                TextViews.text(title, null, DetailSheet.labelColor, Units.sp(12), TextWeight.LABEL, 0L, null, 0L, 2, false, 1, 0,
                        null, composer, 1597824, 24960, 241578);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1064187756);
                composer.endGroup(false);
            }
            long textColor = Colors.FOREGROUND;
            long titleSize = Units.sp(18);
            TextWeight headlineWeight = TextWeight.HEADLINE;
            // originalTitle is always shown, at 18sp in headline weight; the title above it is
            // 12sp in the label colour.
            TextViews.text(this.originalTitle, null, textColor, titleSize, headlineWeight, 0L, null, 0L, 2, false, 2, 0, null,
                    composer, 1597824, 24960, 241578);
            // Closes the header column; the spacers, rating row and sections that follow belong to
            // the scrolling column.
            composer.endGroup(true);
            Units.spacer(composer, PlatformHelper.height(root, 4.0F));
            Double rating = this.rating;
            String subtitle = this.subtitle;
            StringResolver info = this.info;
            DetailSheet.ratingRow(rating, subtitle, info, composer, 0);
            Units.spacer(composer, PlatformHelper.height(root, 14.0F));
            // The label text comes from info by key and falls back to the built-in default string.
            String descriptionLabel = info.get("description", "\u7b80\u4ecb");
            long sectionSize = Units.sp(13);
            TextWeight sectionWeight = TextWeight.SECTION;
            TextViews.text(descriptionLabel, null, textColor, sectionSize, sectionWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597824, 0, 262058);
            Units.spacer(composer, PlatformHelper.height(root, 6.0F));
            String summary = this.summary;
            // A null summary is replaced by info's fallback text, so this text is always emitted.
            TextViews.text(summary == null ? info.fallbackSummary() : summary, null, DetailSheet.summaryColor, Units.sp(13),
                    null, 0L, null, Units.sp(18), 0, false, 0, 0, null, composer, 24960, 48, 260074);
            List actors = this.actors;
            // The cast heading, spacing and list appear only when actors is non-empty; the else
            // branch opens an empty group so both branches still take one group.
            if (!actors.isEmpty()) {
                composer.startReplaceGroup(-1412572882);
                Units.spacer(composer, PlatformHelper.height(root, 18.0F));
                TextViews.text(info.get("castSection", "\u6f14\u5458"), null, textColor, Units.sp(13), sectionWeight, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                Units.spacer(composer, PlatformHelper.height(root, 8.0F));
                DetailSheet.castList(actors, this.avatars, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1412084694);
                composer.endGroup(false);
            }
            // Closes the scrolling column, so the button below becomes a direct child of the outer
            // box and can align to its top end.
            composer.endGroup(true);

            // Round button in the top end corner
            Modifier2 buttonModifier = DisplayHelper.background(
                    AsyncLauncher.clip(PlatformHelper.size(
                            Paddings.partialPadding(boxScope.align(root, Alignments.TOP_END), 0.0F, 12.0F, 18.0F, 0.0F, 9),
                            36.0F), CornerShapes.full),
                    DetailSheet.buttonColor, plainShape);
            // rememberedValue returns EMPTY on the first composition, so the semantics block is
            // built once, stored and reused on later passes.
            Object semanticsBlock = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (semanticsBlock == empty) {
                semanticsBlock = new a64(17);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier2 semanticsModifier = Semantics.semantics(buttonModifier, false, (SemanticsBlock) semanticsBlock);
            // Reuses a stored interaction source when one exists; otherwise one is obtained from
            // Helpers.rememberInteractions.
            Object interactions = composer.rememberedValue();
            Modifier2 clickModifier = Clicks.clickable(semanticsModifier,
                    (InteractionSource) (interactions == empty ? Helpers.rememberInteractions(composer) : interactions),
                    null, false, this.callback, 28);
            // The button is a 36 circle inset 12 from the top and 18 from the end, and it centres
            // a size 20 icon drawn in the foreground colour.
            LayoutPolicy buttonPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false);
            int buttonHash = Long.hashCode(composer.compoundKeyHash);
            RecomposeInfo buttonInfo = composer.currentRecomposeInfo();
            Modifier2 buttonNodeModifier = EpisodeMapper.materialize(composer, clickModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, buttonPolicy);
            ComposerUtil.set(setLocals, composer, buttonInfo);
            Helpers.setKeyHash(buttonHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, buttonNodeModifier);
            NodeSetters.BUTTON_ICON.draw(null, 20.0F, textColor, composer, 3504);
            // The first endGroup closes the button node and the second closes the outer box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit in both branches; the card produces no result value.
        return Unit.INSTANCE;
    }
}
