/*
 * Compose UI for an episode picker. EpisodeSideSheet opens a right-edge modal sheet whose body
 * lists episodes, EpisodeList shows either a placeholder text or a lazy column, and EpisodeItem
 * draws one row with a thumbnail, heading, title, duration and an optional load indicator.
 * EpisodeNumberLabel fills that thumbnail: it loads an image with the caller's headers, or falls
 * back to the episode number. Each function follows the same pattern: open a restart group, fold
 * per-argument change checks into a dirty bit set, skip the body when nothing changed, and
 * register a block on the returned scope so the group can rerun with the same arguments.
 * Remembered values are rebuilt only when the inputs they capture report a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class EpisodeComponentsKt {
    /**
     * Packed colour used as the thumbnail background in EpisodeItem.
     */
    public static final long SeparatorColor = ColorKt.Color(452984831);

    public static final void EpisodeSideSheet(final boolean visible, final List<SwitchRequest> episodes, final String currentPlayId, final EpisodeListState uiState, final Map<String, String> artworkHeaders, final ChangeCallback onEpisodeClick, final Task content, Composer composer, final int changed) {
        composer.startRestartGroup(-287708219);
        // Each argument owns a 3-bit slot, shifted 3 bits per argument. The slot's low bit (2, 16,
        // 128, ...) records "same as last time" and the next bit (4, 32, 256, ...) records
        // "changed", so visible uses 2/4 and content uses 524288/1048576.
        int dirty = changed | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changed(episodes) ? 32 : 16)
                | (composer.changed(currentPlayId) ? 256 : 128) | (composer.changed(uiState) ? 2048 : 1024)
                | (composer.changed(artworkHeaders) ? 16384 : 8192)
                | (composer.changedInstance(onEpisodeClick) ? 131072 : 65536)
                | (composer.changedInstance(content) ? 1048576 : 524288);
        // 599186 is the sum of all seven low markers (2+16+128+1024+8192+65536+524288), and 599187
        // adds bit 0. The comparison fails, and the body runs, as soon as one slot lacks its low
        // marker; for example, with changed 0, a change to visible leaves 599184.
        if (composer.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            // The sheet takes 35% of the screen width
            float f = ((Configuration) composer.consume(CompositionLocals.LocalConfiguration)).screenWidthDp * 0.35f;
            FixedWidth sheetWidth = new FixedWidth(f);
            ComposableLambda sheetContent = ComposeKit.rememberComposableLambda(-674279343, new EpisodeListContent(episodes, currentPlayId, uiState, artworkHeaders, onEpisodeClick), composer);
            // content is the third argument here, so the 12-bit shift moves its slot down from
            // 524288/1048576 to 128/256, and the mask 896 keeps it. visible's slot stays where it
            // is in dirty & 14.
            SideSheetKt.ModalSideSheet(visible, Edge.Right, content, sheetWidth, null, 0.0f, sheetContent, composer, ((dirty >> 12) & 896) | ((dirty & 14) | 1572912), 48);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The block captures this
        // call's arguments and the caller's original changed, not dirty.
        SliderState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeSideSheetUpdate(visible, episodes, currentPlayId, uiState, artworkHeaders, onEpisodeClick, content, changed, 1);
        }
    }

    /**
     * Draws one 72 dp row for switchRequest. selected decides both the Surface background and
     * whether composeLambda is wired up as the click handler.
     */
    public static final void EpisodeItem(final SwitchRequest switchRequest, final boolean selected, final LoadState loadState, final Map map, final Task composeLambda, Composer composer, final int changed) {
        Shape shape = ShapesKt.medium;
        String str = switchRequest.title;
        composer.startRestartGroup(-804436727);
        // loadState is compared by ordinal, with -1 used for null, so a switch between null and a
        // value also counts as a change.
        int dirty = changed | (composer.changed(switchRequest) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInt(loadState == null ? -1 : loadState.ordinal()) ? 256 : 128)
                | (composer.changed(map) ? 2048 : 1024) | (composer.changedInstance(composeLambda) ? 16384 : 8192);
        // 9362 sums the five low markers 2+16+128+1024+8192. Any reported change, or bit 0, makes
        // the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            StringResources stringResources = StringResourcesKt.stringResources(composer);
            Arrangement companion = Arrangement.INSTANCE;
            // Full width, fixed 72 dp height, clipped to 14 dp corners. Only the selected row gets
            // the Surface background; the others append the bare modifier.
            Modifier background = ClipKt.clip(SizeKt.height(SizeKt.fillMaxWidth(companion, 1.0f), 72.0f), RoundedCornerShapeKt.RoundedCornerShape(14.0f))
                    .then(selected ? ModifiersKt.background(companion, Utils2.Surface, shape) : companion);
            Modifier modifier;
            if (selected) {
                // The two branches use different group keys, so a change in selection replaces the
                // clickable's remembered state rather than reusing it.
                composer.startReplaceGroup(30435601);
                composer.endReplaceableScopes(false);
                modifier = companion;
            } else {
                // The selected item is not clickable
                composer.startReplaceGroup(30436360);
                // (dirty << 3) & 458752 moves composeLambda's flags from 8192/16384 to
                // 65536/131072. That is the sixth argument slot of clickable, where composeLambda
                // is passed.
                modifier = UtilsCompact.clickable(companion, false, 0, null, null, composeLambda, composer, ((dirty << 3) & 458752) | 6, 15);
                composer.endReplaceableScopes(false);
            }
            // Padding comes after clip, background and click, so the 6 dp inset sits inside the
            // rounded, clickable area.
            Modifier rowModifier = PaddingKt.padding(background.then(modifier), 6.0f);
            VerticalBias verticalAlignment = Alignment.CenterVertically;
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(ComposeKit.rowArrangement, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            Ordering locals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            // The row node is created only while inserting and reused otherwise. Its policy,
            // locals and key hash are set and committed before the modifier.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = UiNodes.Constructor;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeSetters.SetMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeUiNodeSetters.SetResolvedCompositionLocals;
            Updater.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeUiNodeSetters.SetCompositeKeyHash;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.commit(composer);
            NodeSetter setModifier = ComposeUiNodeSetters.SetModifier;
            Updater.set(setModifier, composer, rowMaterialized);

            // Thumbnail box
            Modifier thumbnailModifier = ModifiersKt.background(ClipKt.clip(SizeKt.height(SizeKt.width(companion, 100.0f), 60.0f), RoundedCornerShapeKt.RoundedCornerShape(8.0f)), SeparatorColor, shape);
            LayoutPolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.Center, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            Ordering boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, thumbnailModifier);
            // Same create-or-reuse sequence as the row, this time for the centred box.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, boxLocals);
            NodeUpdates.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            String str3 = switchRequest.subtitle;
            Integer num = switchRequest.episodeNumber;
            // Shifting by 6 lines up two callers' slots with the callees' slots: loadState moves
            // from 128/256 to 2/4 (first slot) and map from 1024/2048 to 16/32 (second slot). The
            // mask & 112 here serves the label's map argument, and & 14 later serves
            // LoadStateIndicator.
            int shifted = dirty >> 6;
            // The subtitle is passed as the label's image source, and the episode number as its
            // fallback.
            EpisodeNumberLabel(str3, map, num, composer, shifted & 112);
            // Closes the thumbnail box node.
            composer.endReplaceableScopes(true);
            SpacerKt.Spacer(composer, SizeKt.width(companion, 8.0f));

            // Text column
            Modifier columnModifier = new LayoutWeightElement(1.0f, true).then(SizeKt.FillMaxHeight);
            LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(ComposeKit.columnArrangement, Alignment.Start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            Ordering columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnMaterialized);
            String heading;
            // With a number, the localized template gets {num} replaced, so 3 puts "3" in place of
            // {num}. A null from format falls back to the title, as does a missing number.
            if (num != null) {
                int intValue = num.intValue();
                String e = stringResources.getString("episodeNumber", "第 {num} 集");
                Map singletonMap = Collections.singletonMap("num", String.valueOf(intValue));
                heading = StringResources.format(e, singletonMap);
                if (heading == null) {
                    heading = str;
                }
            } else {
                heading = str;
            }
            TextKt.Text(heading, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextDefaults.Color, composer, 0, 24960, 110590);
            TextStyle bodyStyle = TextDefaults.Body;
            TextKt.Text(str, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110590);
            long j = switchRequest.durationMillis;
            String durationText;
            // A zero or negative duration is shown as "--".
            if (j <= 0) {
                durationText = "--";
            } else {
                // Duration in whole minutes, split into hours and minutes
                long totalMinutes = j / 60000;
                // For example, 5,400,000 ms gives 90 minutes, shown as "1h 30m", and 2,700,000 ms
                // gives "45m". Anything under 60,000 ms gives "0m" because the division truncates.
                long hours = totalMinutes / 60;
                long minutes = totalMinutes % 60;
                durationText = hours > 0 ? hours + "h " + minutes + "m" : minutes + "m";
            }
            // Same body style, recoloured with the secondary colour.
            TextKt.Text(durationText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyle.copy(bodyStyle, TextDefaults.SecondaryColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 24960, 110590);
            // Closes the text column.
            composer.endReplaceableScopes(true);
            // The empty replace group in the else branch keeps the group structure consistent
            // whether or not an indicator is shown.
            if (loadState != null) {
                composer.startReplaceGroup(1272696817);
                ModifiersKt.LoadStateIndicator(loadState, PaddingKt.paddingSymmetric(companion, 6.0f, 0.0f, 2), 16.0f, composer, (shifted & 14) | 432, 0);
                composer.endReplaceableScopes(false);
            } else {
                composer.startReplaceGroup(1272885173);
                composer.endReplaceableScopes(false);
            }
            // Closes the row node.
            composer.endReplaceableScopes(true);
        } else {
            composer.skipToGroupEnd();
        }
        SliderState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EpisodeItemUpdate(switchRequest, selected, loadState, map, composeLambda, changed, 1);
        }
    }

    /**
     * Draws the thumbnail content: an image loaded from str with map as request headers, or the
     * number as text when str is null, blank or flagged as failed. When there is no number either,
     * nothing is drawn.
     */
    public static final void EpisodeNumberLabel(final String str, final Map<String, String> map, final Integer num, Composer composer, final int changed) {
        composer.startRestartGroup(-1866361841);
        int dirty;
        // Here each check runs only when the caller left that slot's two bits empty; otherwise the
        // caller's flags are taken as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(map) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(num) ? 256 : 128;
        }
        SliderState scope;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // True only when this call's check saw str change.
            boolean urlChanged = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.Empty;
            // The failed flag is recreated as false whenever str changes, so a new source gets a
            // fresh attempt instead of inheriting an earlier failure.
            if (urlChanged || remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState failed = (MutableState) remembered;
            // Without a usable image, show the episode number instead
            if (str == null || StringSearchUtil.isBlank(str) || (Boolean) failed.getValue()) {
                composer.startReplaceGroup(1861280192);
                // With no number either, the replace group is empty and the box stays blank.
                if (num == null) {
                    composer.startReplaceGroup(1861304526);
                    composer.endReplaceableScopes(false);
                } else {
                    composer.startReplaceGroup(1861304527);
                    TextKt.Text(String.valueOf(num.intValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextDefaults.Color, composer, 0, 0, 131070);
                    composer.endReplaceableScopes(false);
                }
                composer.endReplaceableScopes(false);
                // This branch ends the restart group itself and returns, so it registers its own
                // restart block, tagged 2 instead of 3.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new Function2Wrapper(str, map, num, changed, 2);
                }
                return;
            }
            composer.startReplaceGroup(1861421459);
            composer.endReplaceableScopes(false);
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            // The request is rebuilt when str or map changed, so a header change alone also
            // produces a new request.
            boolean requestChanged = urlChanged | ((dirty & 112) == 32);
            Object rememberedRequest = composer.rememberedValue();
            if (requestChanged || rememberedRequest == empty) {
                ImageRequestBuilder builder = new ImageRequestBuilder(context);
                builder.data = str;
                // Every map entry becomes a request header, so map must not be null on this path.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                rememberedRequest = builder.build();
                composer.updateRememberedValue(rememberedRequest);
            }
            ImageRequest request = (ImageRequest) rememberedRequest;
            FillElement fill = SizeKt.FillWholeMaxSize;
            // The callback is recreated only when the failed state object changes, which happens
            // when str changes.
            boolean stateChanged = composer.changed(failed);
            Object rememberedCallback = composer.rememberedValue();
            if (stateChanged || rememberedCallback == empty) {
                rememberedCallback = new StateChangeCallback(failed, 9);
                composer.updateRememberedValue(rememberedCallback);
            }
            // The image fills the whole box and is cropped to it.
            ArtworkKt.Artwork(request, fill, (ChangeCallback) rememberedCallback, ContentScales.Crop, composer, 432, 6, 64248);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new Function2Wrapper(str, map, num, changed, 3);
    }

    /**
     * Shows the episodes as a lazy column, or a centred placeholder text when the list is empty.
     */
    public static final void EpisodeList(final List<SwitchRequest> episodes, final String currentPlayId, final EpisodeListState uiState, final Map<String, String> artworkHeaders, final ChangeCallback onEpisodeClick, Composer composer, final int changed) {
        composer.startRestartGroup(366015285);
        int flags = changed | (composer.changed(episodes) ? 4 : 2) | (composer.changed(currentPlayId) ? 32 : 16)
                | (composer.changed(uiState) ? 256 : 128) | (composer.changed(artworkHeaders) ? 2048 : 1024);
        // Slot layout: episodes 2/4, currentPlayId 16/32, uiState 128/256, artworkHeaders
        // 1024/2048, onEpisodeClick 8192/16384.
        int dirty = (composer.changedInstance(onEpisodeClick) ? 16384 : 8192) | flags;
        SliderState scope;
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // An empty list gives one full-size box holding the noEpisodes string in the secondary
            // colour. The early return needs its own restart block, tagged 3.
            if (episodes.isEmpty()) {
                composer.startReplaceGroup(-960356023);
                StringResources stringResources = StringResourcesKt.stringResources(composer);
                FillElement fill = SizeKt.FillWholeMaxSize;
                LayoutPolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.Center, false);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                Ordering locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fill);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(UiNodes.Constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(ComposeUiNodeSetters.SetMeasurePolicy, composer, boxPolicy);
                Updater.set(ComposeUiNodeSetters.SetResolvedCompositionLocals, composer, locals);
                Integer keyHashValue = keyHash;
                Updater.set(ComposeUiNodeSetters.SetCompositeKeyHash, composer, keyHashValue);
                Updater.commit(composer);
                Updater.set(ComposeUiNodeSetters.SetModifier, composer, materialized);
                TextKt.Text(stringResources.getString("noEpisodes", "暂无剧集"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyle.copy(TextDefaults.Body, TextDefaults.SecondaryColor, 0L, null, null, 0L, 0L, null, 16777214), composer, 0, 0, 131070);
                composer.endReplaceableScopes(true);
                composer.endReplaceableScopes(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new EpisodeListContent(episodes, currentPlayId, uiState, artworkHeaders, onEpisodeClick, changed, 3);
                }
                return;
            }
            composer.startReplaceGroup(-960013907);
            composer.endReplaceableScopes(false);
            // The scroll state is remembered across recompositions and shared by the effect block
            // and the LazyColumn.
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, composer, 3);
            int episodesFlags = dirty & 14;
            int playIdFlags = dirty & 112;
            // The non-short-circuit | evaluates all three checks, so composer.changed(listState)
            // runs on every pass through this branch.
            boolean scrollChanged = playIdFlags == 32 | episodesFlags == 4 | composer.changed(listState);
            Object rememberedEffect = composer.rememberedValue();
            EmptyValue empty = ComposerConstants.Empty;
            // The effect block captures episodes, listState and currentPlayId, so it is rebuilt
            // when any of them changes. It is then handed to EpisodeListBody together with
            // episodes and currentPlayId.
            if (scrollChanged || rememberedEffect == empty) {
                EpisodeListItemsLambda episodeListItemsLambda = new EpisodeListItemsLambda(episodes, listState, currentPlayId, null, 1);
                composer.updateRememberedValue(episodeListItemsLambda);
                rememberedEffect = episodeListItemsLambda;
            }
            EpisodeListBody.invoke(episodes, currentPlayId, (SuspendBlock) rememberedEffect, composer);
            FillElement fill = SizeKt.FillWholeMaxSize;
            // 10 dp left and right and 12 dp top and bottom padding, with items spaced 6 dp apart.
            PaddingValues contentPadding = new PaddingValues(10.0f, 12.0f, 10.0f, 12.0f);
            SpacedArrangement arrangement = new SpacedArrangement(6.0f, new IndexedLambda(15));
            // The item builder captures all five inputs, so a reported change in any of them
            // rebuilds it; for example, (dirty & 57344) == 16384 is onEpisodeClick's changed bit.
            boolean itemsChanged = episodesFlags == 4 | playIdFlags == 32 | (dirty & 896) == 256
                    | (dirty & 7168) == 2048 | (dirty & 57344) == 16384;
            Object rememberedItems = composer.rememberedValue();
            if (itemsChanged || rememberedItems == empty) {
                EpisodeListLambda episodeListLambda = new EpisodeListLambda(episodes, currentPlayId, uiState, artworkHeaders, onEpisodeClick, 1);
                composer.updateRememberedValue(episodeListLambda);
                rememberedItems = episodeListLambda;
            }
            LazyDslKt.LazyColumn(fill, listState, contentPadding, arrangement, null, null, false, null, (ChangeCallback) rememberedItems, composer, 24966, 488);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Restart block for the non-empty path, tagged 4.
        scope.block = new EpisodeListContent(episodes, currentPlayId, uiState, artworkHeaders, onEpisodeClick, changed, 4);
    }
}
