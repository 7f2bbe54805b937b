/*
 * Draws an episode panel through composer calls. drawEpisodeSection passes the expanded flag,
 * onExpand and the list arguments to SurfaceDefaults.Live in a content lambda.
 * drawEpisodeListOrEmpty shows an empty-state message or a lazy column built by a remembered
 * EpisodeListAction. drawEpisodeItem lays out one row of thumbnail, text column and optional
 * progress, and drawEpisodeNumber fills the thumbnail with a remote image or the number. Each
 * function packs per-parameter change bits, skips its body when nothing changed and registers an
 * updater that reruns it with the same arguments. Every group and node start must meet its end in
 * order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class EpisodeComponents {
    /**
     * Background of the 100 by 60 thumbnail box drawn in drawEpisodeItem.
     */
    public static final long placeholderColor = Colors.fromArgb(452984831);

    /**
     * Its body only hands arguments to SurfaceDefaults.Live. The episodes, source, prefetch state,
     * headers and click callback reach the content through EpisodeSectionLambda, so a change to
     * any of them reruns this function.
     */
    public static final void drawEpisodeSection(final boolean expanded, final List episodes, final String source, final EpisodePrefetchState prefetchState, final Map headers, final ActionFunction2 onEpisodeClick, final Task onExpand, Composer composer, final int changed) {
        // getClass on a null episodes, onEpisodeClick or onExpand throws NullPointerException
        // here, before any group is opened.
        episodes.getClass();
        onEpisodeClick.getClass();
        onExpand.getClass();
        composer.startRestartGroup(-287708219);
        // Each parameter owns a 3-bit slot starting at bit 1: the slot gets 4 when the composer
        // saw a new value and 2 when it saw the same one. For example, expanded uses 2/4, episodes
        // 16/32 and onExpand 524288/1048576.
        int iChanged = changed | (composer.changed(expanded) ? 4 : 2) | (composer.changed(episodes) ? 32 : 16) | (composer.changed(source) ? 256 : 128) | (composer.changed(prefetchState) ? 2048 : 1024) | (composer.changed(headers) ? 16384 : 8192) | (composer.changedInstance(onEpisodeClick) ? 131072 : 65536) | (composer.changedInstance(onExpand) ? 1048576 : 524288);
        // The mask keeps bit 0 and every slot's "same" bit. A result equal to 599186, the sum of
        // all seven "same" bits, means nothing changed and no forced run was asked for, so the
        // body is skipped.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 599187) != 599186)) {
            // (iChanged & 14) forwards only expanded's change bits, which sit in the first
            // parameter slot of SurfaceDefaults.Live.
            SurfaceDefaults.Live(expanded, null, EpisodeDefaults.createLeading(null, 3), EpisodeDefaults.createTrailing(null, 3), null, TextWidgets.composableLambda(-1257744739, new EpisodeSectionLambda(onExpand, expanded, episodes, source, prefetchState, headers, onEpisodeClick, 1), composer), composer, (iChanged & 14) | 200064, 18);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a binding only when this group can be recomposed on its own. The
        // updater keeps the original arguments and changed flags so a rerun sees the same inputs.
        ComponentBinding componentBindingEndRestartGroup = composer.endRestartGroup();
        if (componentBindingEndRestartGroup != null) {
            componentBindingEndRestartGroup.listener = new EpisodeSectionUpdater(expanded, episodes, source, prefetchState, headers, onEpisodeClick, onExpand, changed, 1);
        }
    }

    /**
     * Draws one row: a full-width, 68-high, rounded row holding a 100 by 60 thumbnail box, an
     * 8-wide spacer, a weighted text column and, when prefetchState is non-null, a progress
     * indicator.
     */
    public static final void drawEpisodeItem(final Episode episode, final boolean selected, final PrefetchState prefetchState, final Map headers, final Task onClick, Composer composer, final int changed) {
        String title = episode.title;
        composer.startRestartGroup(-804436727);
        // Uses the same slot layout as drawEpisodeSection with five parameters. prefetchState is
        // compared by its ordinal, with -1 standing for null, so two states with the same ordinal
        // count as unchanged.
        int iChanged = changed | (composer.changed(episode) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(prefetchState == null ? -1 : prefetchState.ordinal()) ? 256 : 128) | (composer.changed(headers) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 9363 is bit 0 plus the five "same" bits 2+16+128+1024+8192; the body runs unless the
        // masked value is exactly 9362.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 9363) != 9362)) {
            StringResources stringResources = ResourceProvider.provide(composer);
            Arrangement root = Arrangement.INSTANCE;
            // A selected item is outlined, the others react to clicks
            Modifier2 rowModifier = Dimensions.paddingAll(SurfaceDefaults.clip(ModifierFactory.height(ModifierFactory.fillWidth(root, 1.0f), 68.0f), CornerShapes.rounded(6.0f))
                    .then(selected ? Outlines.border(root, 1.0f, PlayerStyles.accentColor, CornerShapes.rounded(6.0f)) : root)
                    .then(selected ? root : Clickables.clickable(root, false, null, onClick, 15)), 4.0f);
            Alignment alignment = PlatformHelper.ROW_CENTER;
            LayoutPolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.ROW_START, alignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            Modifier2 rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNode.COMPANION.getClass();
            // Opens the row node: a fresh node is created on first insertion and the existing one
            // is reused otherwise. The setters then push the measure policy, locals, key hash and
            // materialized modifier onto it.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ComposerEvents.NODE_FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = DisplayHelper.SET_MEASURE_POLICY;
            ComposerUtil.set(setMeasurePolicy, composer, rowMeasurePolicy);
            NodeSetter setLocals = DisplayHelper.SET_LOCALS;
            ComposerUtil.set(setLocals, composer, rowLocals);
            Integer rowHash = rowKeyHash;
            NodeSetter setKeyHash = DisplayHelper.SET_KEY_HASH;
            ComposerUtil.set(setKeyHash, composer, rowHash);
            ComposerUtil.init(composer);
            NodeSetter setModifier = DisplayHelper.SET_MODIFIER;
            ComposerUtil.set(setModifier, composer, rowMaterialized);
            // Thumbnail box
            Modifier2 thumbnailModifier = Backgrounds.background(SurfaceDefaults.clip(ModifierFactory.height(ModifierFactory.width(root, 100.0f), 60.0f), CornerShapes.rounded(4.0f)), placeholderColor, Outlines.RECTANGLE);
            LayoutPolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(PlatformHelper.BOX_ALIGNMENT, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap boxLocals = composer.currentLocals();
            Modifier2 boxMaterialized = ModifierMaterializer.materialize(composer, thumbnailModifier);
            // Opens the thumbnail box node, nested inside the row node. The end(true) after
            // drawEpisodeNumber closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, boxMeasurePolicy);
            ComposerUtil.set(setLocals, composer, boxLocals);
            HashUtil.setHashed(boxKeyHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, boxMaterialized);
            String subtitle = episode.subtitle;
            Integer number = episode.number;
            // Shifting by 6 moves the headers bits (1024/2048) to 16/32 and the prefetchState bits
            // (128/256) to 2/4, which matches the parameter slots of drawEpisodeNumber and
            // drawProgress.
            int shiftedChanged = iChanged >> 6;
            // The episode subtitle is passed as the image url. Masking with 112 keeps only the
            // headers change bits, so drawEpisodeNumber compares url and number itself.
            drawEpisodeNumber(subtitle, headers, number, composer, shiftedChanged & 112);
            composer.end(true);
            Spacers.spacer(composer, ModifierFactory.width(root, 8.0f));
            // Text column
            Modifier2 columnModifier = new WeightModifier(1.0f, true).then(ModifierFactory.FILL_HEIGHT);
            LayoutPolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.COLUMN_TOP, PlatformHelper.COLUMN_START, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            // Opens the column node, nested in the row; the end(true) after the duration text
            // closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtil.set(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposerUtil.set(setLocals, composer, columnLocals);
            HashUtil.setHashed(columnKeyHash, composer, setKeyHash, composer);
            ComposerUtil.set(setModifier, composer, columnMaterialized);
            // When number is set, the heading is the episodeNumber template with {num} replaced,
            // so number 3 inserts "3". A null result from format, or a null number, falls back to
            // the title.
            String heading;
            if (number != null) {
                int iIntValue = number.intValue();
                String template = stringResources.getString("episodeNumber", "第 {num} 集");
                Map args = Collections.singletonMap("num", String.valueOf(iIntValue));
                args.getClass();
                heading = StringResources.format(template, args);
                if (heading == null) {
                    heading = title;
                }
            } else {
                heading = title;
            }
            TextComposables.text(heading, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, PlayerStyles.textStyleLarge, composer, 0, 24960, 110590);
            TextStyleData textStyleMedium = PlayerStyles.textStyleMedium;
            TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyleMedium, composer, 0, 24960, 110590);
            long durationMillis = episode.durationMillis;
            String durationText;
            // Duration is cut to whole minutes. For example, 3,900,000 ms gives 65 minutes, shown
            // as "1h 5m"; 300,000 ms gives "5m"; 59,999 ms gives "0m"; and zero or a negative
            // value gives "--".
            if (durationMillis <= 0) {
                durationText = "--";
            } else {
                long totalMinutes = durationMillis / 60000;
                long hours = totalMinutes / 60;
                long minutes = totalMinutes % 60;
                StringBuilder sb;
                if (hours > 0) {
                    sb = new StringBuilder();
                    sb.append(hours);
                    sb.append("h ");
                } else {
                    sb = new StringBuilder();
                }
                durationText = sb.append(minutes).append("m").toString();
            }
            // Uses the same medium style as the title line, recoloured dim white through copy.
            TextComposables.text(durationText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleData.copy(textStyleMedium, PlayerStyles.colorDimWhite, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 24960, 110590);
            composer.end(true);
            // Both branches open a group with its own key, so switching between showing and hiding
            // progress replaces that group's slots instead of shifting the ones after it.
            if (prefetchState != null) {
                composer.startReplaceableGroup(1272696817);
                // (shiftedChanged & 14) hands prefetchState's change bits to drawProgress as its
                // first parameter slot.
                TextWidgets.drawProgress(prefetchState, Dimensions.padding(root, 6.0f, 0.0f, 2), 16.0f, composer, (shiftedChanged & 14) | 432);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1272885173);
                composer.end(false);
            }
            // Closes the row node opened at the start of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComponentBinding componentBindingEndRestartGroup = composer.endRestartGroup();
        if (componentBindingEndRestartGroup != null) {
            componentBindingEndRestartGroup.listener = new EpisodeItemUpdater(episode, selected, prefetchState, headers, onClick, changed, 1);
        }
    }

    /**
     * Shows a cropped remote image for imageUrl, requested with the headers. It shows the number
     * as text instead when the url is null or blank or an earlier load set the failed flag. A null
     * number with no usable image draws nothing.
     */
    public static final void drawEpisodeNumber(final String imageUrl, final Map headers, final Integer number, Composer composer, final int changed) {
        composer.startRestartGroup(-1866361841);
        // A slot is only compared here when the caller left its bits at 0; otherwise the caller's
        // bits are used as given. drawEpisodeItem, for example, supplies the headers bits and
        // leaves url and number to be checked here.
        int iChanged = (changed & 6) == 0 ? (composer.changed(imageUrl) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            iChanged |= composer.changed(headers) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            iChanged |= composer.changed(number) ? 256 : 128;
        }
        ComponentBinding componentBindingEndRestartGroup;
        // 147 is bit 0 plus the "same" bits 2+16+128 of the three parameters.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 147) != 146)) {
            int urlBits = iChanged & 14;
            // rememberedValue gives EMPTY on first composition, which forces the flag to be
            // created.
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The "load failed" flag starts over when the url changes
            if (urlBits == 4 || objRememberedValue == empty) {
                objRememberedValue = Colors.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            // The fallback branch closes its own groups and restart group and returns, so the
            // image path below never runs in the same pass.
            if (imageUrl == null || StringSearchUtil.isBlank(imageUrl) || ((Boolean) mutableState.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1861280192);
                if (number == null) {
                    composer.startReplaceableGroup(1861304526);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(1861304527);
                    TextComposables.text(String.valueOf(number.intValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.textStyleLarge, composer, 0, 0, 131070);
                    composer.end(false);
                }
                composer.end(false);
                componentBindingEndRestartGroup = composer.endRestartGroup();
                if (componentBindingEndRestartGroup != null) {
                    componentBindingEndRestartGroup.listener = new NumberUpdater(imageUrl, headers, number, changed, 2);
                }
                return;
            }
            // This empty group gives the image branch its own key, apart from the fallback group
            // above.
            composer.startReplaceableGroup(1861421459);
            composer.end(false);
            Context context = (Context) composer.consume(ContextLocals.LOCAL_CONTEXT);
            // The request is rebuilt on first composition or when the url (urlBits == 4) or
            // headers ((iChanged & 112) == 32) changed. Each header entry becomes one request
            // parameter, cast to String, so a non-String key or value throws ClassCastException.
            boolean requestChanged = urlBits == 4 || (iChanged & 112) == 32;
            Object objRememberedValue2 = composer.rememberedValue();
            if (requestChanged || objRememberedValue2 == empty) {
                ProgressRequestBuilder requestBuilder = new ProgressRequestBuilder(context);
                requestBuilder.url = imageUrl;
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    requestBuilder.addParam((String) entry.getKey(), (String) entry.getValue());
                }
                objRememberedValue2 = requestBuilder.build();
                composer.updateRememberedValue(objRememberedValue2);
            }
            ProgressRequest progressRequest = (ProgressRequest) objRememberedValue2;
            FillModifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
            // The callback is remembered per state object, so asyncImage receives the same
            // instance across recompositions, and that instance holds the same flag read above.
            boolean zChanged = composer.changed(mutableState);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged || objRememberedValue3 == empty) {
                objRememberedValue3 = new StateWriter(mutableState, 9);
                composer.updateRememberedValue(objRememberedValue3);
            }
            ImageLoaders.asyncImage(progressRequest, fillModifier, null, (ActionFunction2) objRememberedValue3, ContentScales.CROP, composer, 432, 6, 64248);
        } else {
            composer.skipToGroupEnd();
        }
        componentBindingEndRestartGroup = composer.endRestartGroup();
        if (componentBindingEndRestartGroup != null) {
            componentBindingEndRestartGroup.listener = new NumberUpdater(imageUrl, headers, number, changed, 3);
        }
    }

    /**
     * Shows an empty-state message when episodes is empty. Otherwise it shows a lazy column with a
     * remembered list state, filled by the remembered EpisodeListAction.
     */
    public static final void drawEpisodeListOrEmpty(final List episodes, final String source, final EpisodePrefetchState prefetchState, final Map headers, final ActionFunction2 onEpisodeClick, Composer composer, final int changed) {
        composer.startRestartGroup(366015285);
        int iChanged = changed | (composer.changed(episodes) ? 4 : 2) | (composer.changed(source) ? 32 : 16) | (composer.changed(prefetchState) ? 256 : 128) | (composer.changed(headers) ? 2048 : 1024);
        iChanged = (composer.changedInstance(onEpisodeClick) ? 16384 : 8192) | iChanged;
        ComponentBinding componentBindingEndRestartGroup;
        if (composer.shouldExecute(iChanged & 1, (iChanged & 9363) != 9362)) {
            // The empty branch ends its own restart group and returns early with its own updater;
            // the list path registers its updater at the end.
            if (episodes.isEmpty()) {
                composer.startReplaceableGroup(-960356023);
                StringResources stringResources = ResourceProvider.provide(composer);
                FillModifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
                LayoutPolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(PlatformHelper.BOX_ALIGNMENT, false);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalMap locals = composer.currentLocals();
                Modifier2 materialized = ModifierMaterializer.materialize(composer, fillModifier);
                UiNode.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ComposerEvents.NODE_FACTORY);
                } else {
                    composer.useNode();
                }
                ComposerUtil.set(DisplayHelper.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
                ComposerUtil.set(DisplayHelper.SET_LOCALS, composer, locals);
                Integer hash = keyHash;
                ComposerUtil.set(DisplayHelper.SET_KEY_HASH, composer, hash);
                ComposerUtil.init(composer);
                ComposerUtil.set(DisplayHelper.SET_MODIFIER, composer, materialized);
                TextComposables.text(stringResources.getString("noEpisodes", "暂无剧集"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleData.copy(PlayerStyles.textStyleMedium, PlayerStyles.colorDimWhite, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
                composer.end(true);
                composer.end(false);
                componentBindingEndRestartGroup = composer.endRestartGroup();
                if (componentBindingEndRestartGroup != null) {
                    componentBindingEndRestartGroup.listener = new ListUpdater(episodes, source, prefetchState, headers, onEpisodeClick, changed, 3);
                }
                return;
            }
            composer.startReplaceableGroup(-960013907);
            composer.end(false);
            ListState listStateRememberListState = ListStates.rememberListState(0, composer, 3);
            int i3 = iChanged & 14;
            int i4 = iChanged & 112;
            // The scope block is recreated when episodes (i3 == 4), source (i4 == 32) or the list
            // state object changes. launchOnChange receives it together with episodes and source.
            boolean zChanged = (i4 == 32) | (i3 == 4) | composer.changed(listStateRememberListState);
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                EpisodeListScope episodeListScope = new EpisodeListScope(episodes, listStateRememberListState, source, null, 1);
                composer.updateRememberedValue(episodeListScope);
                objRememberedValue = episodeListScope;
            }
            StateUtils.launchOnChange(episodes, source, (SuspendFunction2) objRememberedValue, composer);
            FillModifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
            Paddings contentPadding = new Paddings(8.0f, 12.0f, 8.0f, 12.0f);
            SpacedArrangement itemSpacing = new SpacedArrangement(6.0f, new AlignmentLambda(15));
            // The item builder is rebuilt when any of the five slots reports a new value. For
            // example, a changed headers sets 2048 within its slot mask 7168, which makes
            // (iChanged & 7168) == 2048 true.
            boolean zChanged2 = (i3 == 4) | (i4 == 32) | ((iChanged & 896) == 256) | ((iChanged & 7168) == 2048) | ((iChanged & 57344) == 16384);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                EpisodeListAction episodeListAction = new EpisodeListAction(episodes, source, prefetchState, headers, onEpisodeClick, 1);
                composer.updateRememberedValue(episodeListAction);
                objRememberedValue2 = episodeListAction;
            }
            LazyLists.lazyColumn(fillModifier, listStateRememberListState, contentPadding, itemSpacing, null, null, false, null, (ActionFunction2) objRememberedValue2, composer, 24966, 488);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after either the list path or skipToGroupEnd; the updater reruns this function
        // with the original arguments.
        componentBindingEndRestartGroup = composer.endRestartGroup();
        if (componentBindingEndRestartGroup != null) {
            componentBindingEndRestartGroup.listener = new ListUpdater(episodes, source, prefetchState, headers, onEpisodeClick, changed, 2);
        }
    }
}
