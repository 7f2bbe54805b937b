/*
 * Draws a horizontal row of episodes grouped by season, with season chips, thumbnails and an empty
 * placeholder, as composable functions driven by an explicit Composer. SeasonSection hands its
 * inputs to a content lambda inside animatedVisibility. SeasonTabs groups the episodes, keeps the
 * chosen season in a MutableState, shows SeasonChips for more than one group, and passes that
 * season's episodes to EpisodeList, or shows EmptyState for an empty list. EpisodeItem draws one
 * card around EpisodeThumbnail. Each function folds per-parameter change flags into an int and
 * rebuilds a remembered value only when a flag or an EMPTY slot demands it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class EpisodeComposablesKt {
   /**
    * Background colour painted behind the thumbnail box in EpisodeItem; computed once in the
    * static initialiser below.
    */
   public static final long highlightColor;

   static {
      highlightColor = Colors.fromArgb(452984831);
   }

   /**
    * Fills the full width at a fixed height of 96 and shows one text fetched under the key
    * noEpisodes, with the literal passed as getString's second argument as its default.
    */
   public static final void EmptyState(int $changed, Composer $composer) {
      $composer.startRestartGroup(-567893613);
      // With no parameters to compare, any non-zero $changed makes the second argument true, so
      // only a zero $changed leaves shouldExecute free to skip the body.
      if ($composer.shouldExecute($changed & 1, $changed != 0)) {
         StringResources strings = LocalStrings.current($composer);
         Modifier2 fullWidth = SizeModifiers.fillMaxWidth(Arrangement.INSTANCE, 1.0F);
         Modifier2 boxModifier = SizeModifiers.height(fullWidth, 96.0F);
         LayoutPolicy columnMeasurePolicy = ComposeHelpers.resolveLocal(PlatformHelper.boxAlignment, false);
         int hash = Long.hashCode($composer.compositionId);
         RecomposeInfo currentRecomposeScope = $composer.recomposeInfo();
         Modifier2 finalModifier = ModifierUtil.materialize($composer, boxModifier);
         $composer.endReplaceableGroup();
         // While inserting, a new layout node is created; otherwise the current node is reused,
         // and the setters below then write measure policy, scope, key hash and modifier onto it.
         if ($composer.inserting) {
            $composer.createNode(ComposerEvents.nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposerUtil.set(DisplayHelper.measurePolicySetter, $composer, columnMeasurePolicy);
         ComposerUtil.set(DisplayHelper.localMapSetter, $composer, currentRecomposeScope);
         Integer boxedHash = hash;
         ComposerUtil.set(DisplayHelper.keyHashSetter, $composer, boxedHash);
         ComposerUtil.commit($composer);
         ComposerUtil.set(DisplayHelper.modifierSetter, $composer, finalModifier);
         TextComposables.text(strings.getString("noEpisodes", "\u6682\u65e0\u5267\u96c6"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.create(PlayerStyles.textStyleMedium, PlayerStyles.colorDimWhite, 0L, null, null, 0L, 0L, null, 16777214), $composer, 0, 0, 131070);
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      // endRestartGroup may return null; when it does not, the binding gets a listener holding
      // this call's original $changed.
      ComponentBinding endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.listener = new UpdateBlock($changed, 27);
      }

   }

   /**
    * Draws one card 150 wide: a 140 by 70 rounded thumbnail box holding EpisodeThumbnail and an
    * optional prefetch badge, followed by a numbered label and the title. A selected card gets an
    * accent border and colour and no click handler.
    */
   public static final void EpisodeItem(Episode episode, boolean isSelected, PrefetchState prefetchState, Map headers, Task onClick, Composer $composer, int $changed) {
      // Read once because it serves both as the label fallback and as the second text.
      String title = episode.title;
      $composer.startRestartGroup(-1973923271);
      // Bit flags recording which parameters changed since the last composition.
      int extra = $changed | ($composer.changed(episode) ? 4 : 2) | ($composer.changedBoolean(isSelected) ? 32 : 16)
            | ($composer.changedInt(prefetchState == null ? -1 : prefetchState.ordinal()) ? 256 : 128)
            | ($composer.changed(headers) ? 2048 : 1024) | ($composer.changedInstance(onClick) ? 16384 : 8192);
      // 9363 keeps bit 1 plus each slot's "unchanged" bit (2, 16, 128, 1024, 8192), and 9362 is
      // those five alone. With $changed of 0 and only isSelected differing, bit 32 replaces 16,
      // the masked value is 9346, and the body runs.
      if ($composer.shouldExecute(extra & 1, (extra & 9363) != 9362)) {
         StringResources strings = LocalStrings.current($composer);
         Arrangement emptyModifier = Arrangement.INSTANCE;
         // A selected card gets the bare modifier instead of clickable, so onClick is wired only
         // for unselected cards.
         Modifier2 itemModifier = SizeModifiers.width(emptyModifier, 150.0F).then(isSelected ? emptyModifier : ClickModifiers.clickable(emptyModifier, false, null, onClick, 15));
         SurfaceStyleState resolvedStyle = SurfaceStyle.rememberSurfaceStyle(DefaultDispatcher.defaultArrangement, PlatformHelper.columnAlignment, $composer, 0);
         int hash = Long.hashCode($composer.compositionId);
         RecomposeInfo currentRecomposeScope = $composer.recomposeInfo();
         Modifier2 materialized = ModifierUtil.materialize($composer, itemModifier);
         $composer.endReplaceableGroup();
         boolean inserting = $composer.inserting;
         Task nodeFactory = ComposerEvents.nodeFactory;
         if (inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         NodeSetter measurePolicySetter = DisplayHelper.measurePolicySetter;
         ComposerUtil.set(measurePolicySetter, $composer, resolvedStyle);
         NodeSetter localMapSetter = DisplayHelper.localMapSetter;
         ComposerUtil.set(localMapSetter, $composer, currentRecomposeScope);
         Integer boxedHash = hash;
         NodeSetter keyHashSetter = DisplayHelper.keyHashSetter;
         ComposerUtil.set(keyHashSetter, $composer, boxedHash);
         ComposerUtil.commit($composer);
         NodeSetter modifierSetter = DisplayHelper.modifierSetter;
         ComposerUtil.set(modifierSetter, $composer, materialized);
         // The thumbnail box is 140 by 70 and clipped to a corner radius of 6 before any selection
         // styling is added.
         Modifier2 thumbSize = BaseProcessor.clip(SizeModifiers.height(SizeModifiers.width(emptyModifier, 140.0F), 70.0F), RoundedShapes.roundedCorner(6.0F));
         Modifier2 border;
         if (isSelected) {
            border = ShapeUtil.border(emptyModifier, 1.0F, PlayerStyles.colorAccent, RoundedShapes.roundedCorner(6.0F));
         } else {
            border = emptyModifier;
         }

         // Selected: a 1-wide accent border, then 3 of padding and a radius-3 clip, so background
         // and image sit inside the border. Unselected: no border, no padding, radius 6.
         // highlightColor is the background in both cases.
         Modifier2 thumbModifier = DefaultValueProvider.background(BaseProcessor.clip(Dimensions.padding(thumbSize.then(border), isSelected ? 3.0F : 0.0F), RoundedShapes.roundedCorner(!isSelected ? 6.0F : 3.0F)), highlightColor, ShapeUtil.rectangleShape);
         LayoutPolicy columnMeasurePolicy = ComposeHelpers.resolveLocal(PlatformHelper.boxAlignment, false);
         int thumbHash = Long.hashCode($composer.compositionId);
         RecomposeInfo thumbScope = $composer.recomposeInfo();
         Modifier2 thumbMaterialized = ModifierUtil.materialize($composer, thumbModifier);
         $composer.endReplaceableGroup();
         if ($composer.inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposerUtil.set(measurePolicySetter, $composer, columnMeasurePolicy);
         ComposerUtil.set(localMapSetter, $composer, thumbScope);
         ComposeNodes.applyKeyHash(thumbHash, $composer, keyHashSetter, $composer);
         ComposerUtil.set(modifierSetter, $composer, thumbMaterialized);
         PlatformHelper boxScope = PlatformHelper.ID_4;
         String thumbnail = episode.imageUrl;
         Integer number = episode.episodeNumber;
         // Shifting by 6 moves the headers flag (2048 or 1024) down to 32 or 16, the headers slot
         // of EpisodeThumbnail; the 112 mask below drops every other flag, so EpisodeThumbnail
         // compares thumbnail and episodeNumber itself.
         int shifted = extra >> 6;
         EpisodeThumbnail(thumbnail, headers, number, $composer, shifted & 112);
         // Both branches open a replace group with its own key, the empty one included, so the
         // badge and no-badge cases never share a group.
         if (prefetchState != null) {
            $composer.startReplaceGroup(554659596);
            // shifted & 14 carries prefetchState's flag (256 or 128 becomes 4 or 2) into the
            // badge's first slot.
            TextWidgets.prefetchBadge(prefetchState, Dimensions.padding(boxScope.applyAlignment(emptyModifier, PlatformHelper.badgeAlignment), 6.0F), 16.0F, $composer, shifted & 14 | 384);
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(554929637);
            $composer.endGroup(false);
         }

         $composer.endGroup(true);
         String episodeText;
         // With number 3, the template under episodeNumber is formatted with num mapped to "3". A
         // null format result, or a null number, falls back to the title, so the title then
         // appears in both texts.
         if (number != null) {
            int value = number.intValue();
            String template = strings.getString("episodeNumber", "\u7b2c {num} \u96c6");
            Map args = Collections.singletonMap("num", String.valueOf(value));
            episodeText = StringResources.format(template, args);
            if (episodeText == null) {
               episodeText = title;
            }
         } else {
            episodeText = title;
         }

         // The label takes the accent colour on the selected card and the normal text colour
         // otherwise; the title below always uses the dim colour.
         TextStyle numberStyle = TextStyle.create(PlayerStyles.textStyleLabel, isSelected ? PlayerStyles.colorAccent : PlayerStyles.colorText, 0L, null, null, 0L, 0L, null, 16777214);
         TextComposables.text(episodeText, Dimensions.paddingDefault(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, numberStyle, $composer, 48, 24960, 110588);
         TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyle.create(PlayerStyles.textStyleMedium, PlayerStyles.colorDimWhite, 0L, null, null, 0L, 0L, null, 16777214), $composer, 0, 24960, 110590);
         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      ComponentBinding endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The listener keeps this call's arguments and the caller's original $changed rather than
         // the computed flags.
         endRestartGroup.listener = new EpisodeItemLambda(episode, isSelected, prefetchState, headers, onClick, $changed, 0);
      }

   }

   /**
    * Builds a full-width column on a horizontal gradient from PlayerStyles.gradientStart to
    * gradientEnd. It shows EmptyState for an empty list; otherwise it groups the episodes, decides
    * the season and passes that season's episodes to EpisodeList.
    */
   public static final void SeasonTabs(List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers, ActionFunction2 onAction, Composer $composer, int $changed) {
      $composer.startRestartGroup(-2010900282);
      int extra = $changed | ($composer.changed(episodes) ? 4 : 2) | ($composer.changed(selectedSeason) ? 32 : 16)
            | ($composer.changed(prefetchState) ? 256 : 128) | ($composer.changed(headers) ? 2048 : 1024)
            | ($composer.changedInstance(onAction) ? 16384 : 8192);
      if ($composer.shouldExecute(extra & 1, (extra & 9363) != 9362)) {
         Modifier2 colModifier = SizeModifiers.fillMaxWidth(Arrangement.INSTANCE, 1.0F);
         Color2[] gradientColors = new Color2[2];
         long startColor = PlayerStyles.gradientStart;
         gradientColors[0] = new Color2(startColor);
         long endColor = PlayerStyles.gradientEnd;
         gradientColors[1] = new Color2(endColor);
         Modifier2 finalModifier = Dimensions.paddingDefault(DefaultValueProvider.backgroundBrush(colModifier, GradientUtil.horizontalGradient(ArrayUtil.listOf(gradientColors), 0.0F, 14)), 0.0F, 28.0F, 0.0F, 20.0F, 5);
         SurfaceStyleState resolvedStyle = SurfaceStyle.rememberSurfaceStyle(DefaultDispatcher.defaultArrangement, PlatformHelper.columnAlignment, $composer, 0);
         int hash = Long.hashCode($composer.compositionId);
         RecomposeInfo currentRecomposeScope = $composer.recomposeInfo();
         Modifier2 materialized = ModifierUtil.materialize($composer, finalModifier);
         $composer.endReplaceableGroup();
         if ($composer.inserting) {
            $composer.createNode(ComposerEvents.nodeFactory);
         } else {
            $composer.useNode();
         }

         ComposerUtil.set(DisplayHelper.measurePolicySetter, $composer, resolvedStyle);
         ComposerUtil.set(DisplayHelper.localMapSetter, $composer, currentRecomposeScope);
         Integer boxedHash = hash;
         ComposerUtil.set(DisplayHelper.keyHashSetter, $composer, boxedHash);
         ComposerUtil.commit($composer);
         ComposerUtil.set(DisplayHelper.modifierSetter, $composer, materialized);
         // This outer replace group is closed separately inside each branch of the emptiness
         // check, so any new early exit there must close it too.
         $composer.startReplaceGroup(1867917272);
         if (episodes.isEmpty()) {
            $composer.startReplaceGroup(1867906917);
            EmptyState(0, $composer);
            $composer.endGroup(false);
            // This second endGroup closes the outer replace group opened before the emptiness
            // check.
            $composer.endGroup(false);
         } else {
            $composer.startReplaceGroup(1867969382);
            $composer.endGroup(false);
            // A flag of 4 means the caller or this call reported episodes as changed, which forces
            // the season grouping, selected season and season state to be rebuilt.
            int episodesFlag = extra & 14;
            boolean episodesChanged = episodesFlag == 4;
            // rememberedValue takes no key, so the remembered values in this branch are told apart
            // only by the order of the calls. Each read must stay paired with its update, in the
            // same order.
            Object allSeasons = $composer.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (episodesChanged || allSeasons == empty) {
               // Group episodes by season, keeping the first known season number of each group.
               LinkedHashMap grouped = new LinkedHashMap<>();
               for (Episode episode : (List<Episode>) episodes) {
                  String season = episode.seasonId;
                  // Episodes without a season id are gathered under the empty string, so they form
                  // one group named "" rather than being dropped.
                  if (season == null) {
                     season = "";
                  }

                  Object bucket = grouped.get(season);
                  if (bucket == null) {
                     ArrayList created = new ArrayList<>();
                     grouped.put(season, created);
                     bucket = created;
                  }

                  ((List) bucket).add(episode);
               }

               // Example: season ids A, null, A, B give groups A (two episodes), "" (one) and B
               // (one), in order of first appearance because the map is a LinkedHashMap.
               ArrayList groups = new ArrayList<>(grouped.size());
               allSeasons = groups;
               for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                  String season = (String) entry.getKey();
                  List seasonEpisodes = (List) entry.getValue();
                  Integer seasonNumber = null;
                  Iterator iterator = seasonEpisodes.iterator();
                  // Takes the first non-null seasonNumber in the group; the group's number stays
                  // null when none of its episodes has one.
                  while (iterator.hasNext()) {
                     Integer candidate = ((Episode) iterator.next()).seasonNumber;
                     if (candidate != null) {
                        seasonNumber = candidate;
                        break;
                     }
                  }

                  groups.add(new SeasonGroup(season, seasonNumber, seasonEpisodes));
               }

               $composer.updateRememberedValue(allSeasons);
            }

            List seasons = (List) allSeasons;
            // The selected season is recomputed when episodes or selectedSeason (flag 32) changed.
            boolean selectionChanged = episodesChanged | (extra & 112) == 32;
            Object rememberedSeason = $composer.rememberedValue();
            if (selectionChanged || rememberedSeason == empty) {
               Episode selected = null;
               Iterator iterator = episodes.iterator();
               while (iterator.hasNext()) {
                  Episode candidate = (Episode) iterator.next();
                  // selectedSeason is matched against episode ids, and the matching episode's
                  // seasonId is remembered. The result is null when no id matches or when that
                  // episode has no seasonId. Each episode's id must be non-null, since equals is
                  // called on it.
                  if (candidate.id.equals(selectedSeason)) {
                     selected = candidate;
                     break;
                  }
               }

               if (selected != null) {
                  rememberedSeason = selected.seasonId;
               } else {
                  rememberedSeason = null;
               }

               $composer.updateRememberedValue(rememberedSeason);
            }

            String initialSeason = (String) rememberedSeason;
            Object rememberedState = $composer.rememberedValue();
            // Only changed episodes, or an empty slot, create a new state. A new selectedSeason
            // alone updates the remembered season but leaves the existing state and its current
            // value in place.
            if (episodesChanged || rememberedState == empty) {
               // Falls back to the first group's name. Here episodes is non-empty, so there is at
               // least one group and the fallback is never null.
               if (initialSeason == null) {
                  SeasonGroup first = (SeasonGroup) ListUtil.firstOrNull(seasons);
                  if (first != null) {
                     initialSeason = first.name;
                  } else {
                     initialSeason = null;
                  }
               }

               rememberedState = Colors.mutableStateOf(initialSeason);
               $composer.updateRememberedValue(rememberedState);
            }

            MutableState effectiveSeason = (MutableState) rememberedState;
            // Chips appear only when there are at least two groups; with one group, its episodes
            // are shown without a chooser.
            if (seasons.size() > 1) {
               $composer.startReplaceGroup(1868413178);
               String currentSeason = (String) effectiveSeason.getValue();
               // The callback is rebuilt whenever the state object is replaced, which happens
               // after episodes change, so it never keeps writing to an old state.
               boolean stateChanged = $composer.changed(effectiveSeason);
               Object onSeasonSelected = $composer.rememberedValue();
               if (stateChanged || onSeasonSelected == empty) {
                  onSeasonSelected = new StateCallback(effectiveSeason, 7);
                  $composer.updateRememberedValue(onSeasonSelected);
               }

               SeasonChips(seasons, currentSeason, (ActionFunction2) onSeasonSelected, $composer, 0);
               $composer.endGroup(false);
            } else {
               $composer.startReplaceGroup(1868609222);
               $composer.endGroup(false);
            }

            String finalEffectiveSeason = (String) effectiveSeason.getValue();
            boolean seasonsChanged = $composer.changed(seasons);
            // Reading the state's value here makes the visible list follow a season change, and
            // changed(seasons) covers a regrouping.
            boolean visibleChanged = $composer.changed(finalEffectiveSeason) | seasonsChanged;
            Object visibleEpisodes = $composer.rememberedValue();
            if (visibleChanged || visibleEpisodes == empty) {
               SeasonGroup match = null;
               Iterator iterator = seasons.iterator();
               while (iterator.hasNext()) {
                  SeasonGroup candidate = (SeasonGroup) iterator.next();
                  if (CertUtil.equalSafe(candidate.name, (String) effectiveSeason.getValue())) {
                     match = candidate;
                     break;
                  }
               }

               // Fall back to the full list when no group matches the selected season.
               List matched;
               if (match != null && (matched = match.episodes) != null) {
                  visibleEpisodes = matched;
               } else {
                  visibleEpisodes = episodes;
               }

               $composer.updateRememberedValue(visibleEpisodes);
            }

            // 65520 clears the low four bits, dropping bit 1 and the episodes flag, because
            // EpisodeList receives the filtered list rather than episodes. The other four flags
            // already sit in the slots EpisodeList uses for the same parameters.
            EpisodeList((List) visibleEpisodes, selectedSeason, prefetchState, headers, onAction, $composer, extra & 65520);
            $composer.endGroup(false);
         }

         $composer.endGroup(true);
      } else {
         $composer.skipToGroupEnd();
      }

      ComponentBinding endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.listener = new SeasonLambda(episodes, selectedSeason, prefetchState, headers, onAction, $changed, 0);
      }

   }

   /**
    * Shows the episodes in a horizontal lazy row, 12 apart, with PlayerStyles.horizontalPadding at
    * the sides and 4 top and bottom. A SeasonListItemCallback, given the row's list state, runs as
    * a launched effect keyed on episodes and selectedSeason. Row content comes from a
    * SeasonListPageCallback built from all five inputs.
    */
   public static final void EpisodeList(List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers, ActionFunction2 onAction, Composer $composer, int $changed) {
      $composer.startRestartGroup(1926473714);
      int extra = $changed | ($composer.changed(episodes) ? 4 : 2) | ($composer.changed(selectedSeason) ? 32 : 16)
            | ($composer.changed(prefetchState) ? 256 : 128) | ($composer.changed(headers) ? 2048 : 1024)
            | ($composer.changedInstance(onAction) ? 16384 : 8192);
      if ($composer.shouldExecute(extra & 1, (extra & 9363) != 9362)) {
         // The list state is remembered by the callee; a new state instance also rebuilds the
         // effect callback, through changed(listState).
         ListState listState = ListStates.rememberListState(0, $composer, 3);
         int episodesFlag = extra & 14;
         int seasonFlag = extra & 112;
         boolean invalid = episodesFlag == 4 | seasonFlag == 32 | $composer.changed(listState);
         Object scrollEffect = $composer.rememberedValue();
         EmptyValue empty = ComposerConstants.EMPTY;
         if (invalid || scrollEffect == empty) {
            SeasonListItemCallback callback = new SeasonListItemCallback(episodes, listState, selectedSeason, null, 0);
            $composer.updateRememberedValue(callback);
            scrollEffect = callback;
         }

         StateUtils.launchedEffect(episodes, selectedSeason, (SuspendFunction2) scrollEffect, $composer);
         Modifier2 rowModifier = SizeModifiers.fillMaxWidth(Arrangement.INSTANCE, 1.0F);
         SpacingArrangement itemSpacing = new SpacingArrangement(12.0F, new AlignmentSelector(15));
         float horizontal = PlayerStyles.horizontalPadding;
         PaddingValues contentPadding = new PaddingValues(horizontal, 4.0F, horizontal, 4.0F);
         // 896, 7168 and 57344 isolate the prefetchState, headers and onAction slots. For example,
         // (extra & 7168) == 2048 holds when headers were reported changed, and then the content
         // callback is rebuilt.
         boolean contentChanged = episodesFlag == 4 | seasonFlag == 32 | (extra & 896) == 256
               | (extra & 7168) == 2048 | (extra & 57344) == 16384;
         Object content = $composer.rememberedValue();
         if (contentChanged || content == empty) {
            SeasonListPageCallback callback = new SeasonListPageCallback(episodes, selectedSeason, prefetchState, headers, onAction, 0);
            $composer.updateRememberedValue(callback);
            content = callback;
         }

         // No list state is shared with any other row; the scroll effect and the content both work
         // against this call's listState.
         ControlPointExecutor.lazyRow(rowModifier, listState, contentPadding, itemSpacing, null, null, false, null, (ActionFunction2) content, $composer, 24582, 488);
      } else {
         $composer.skipToGroupEnd();
      }

      ComponentBinding endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         // Shares SeasonLambda with SeasonTabs; only the final argument differs, 1 here and 0
         // there.
         endRestartGroup.listener = new SeasonLambda(episodes, selectedSeason, prefetchState, headers, onAction, $changed, 1);
      }

   }

   /**
    * Shows the image at thumbnail, requested with the given headers. When thumbnail is null, blank
    * or marked failed, it shows only the episode number as text, and it draws nothing when the
    * number is null as well.
    */
   public static final void EpisodeThumbnail(String thumbnail, Map headers, Integer episodeNumber, Composer $composer, int $changed) {
      $composer.startRestartGroup(-1248759505);
      int extra;
      // A slot's flag is computed here only when the caller left it at 0. EpisodeItem fills the
      // headers slot, so in that case only thumbnail and episodeNumber are compared.
      if (($changed & 6) == 0) {
         extra = ($composer.changed(thumbnail) ? 4 : 2) | $changed;
      } else {
         extra = $changed;
      }

      if (($changed & 48) == 0) {
         extra |= $composer.changed(headers) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         extra |= $composer.changed(episodeNumber) ? 256 : 128;
      }

      ComponentBinding endRestartGroup;
      // 147 is bit 1 plus the three "unchanged" bits 2, 16 and 128; the body is skipped only when
      // all three inputs report unchanged.
      if ($composer.shouldExecute(extra & 1, (extra & 147) != 146)) {
         int thumbnailFlag = extra & 14;
         Object rememberedFailed = $composer.rememberedValue();
         EmptyValue empty = ComposerConstants.EMPTY;
         // A changed thumbnail gets a fresh false state, so a new URL is tried again even if the
         // previous one failed.
         if (thumbnailFlag == 4 || rememberedFailed == empty) {
            rememberedFailed = Colors.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(rememberedFailed);
         }

         MutableState failedState = (MutableState) rememberedFailed;
         // Without a usable thumbnail, or after it failed to load, only the episode number is shown.
         if (thumbnail == null || StringSearchUtil.isBlank(thumbnail) || (Boolean) failedState.getValue()) {
            $composer.startReplaceGroup(1212571936);
            if (episodeNumber == null) {
               $composer.startReplaceGroup(1212596270);
               $composer.endGroup(false);
            } else {
               $composer.startReplaceGroup(1212596271);
               TextComposables.text(String.valueOf(episodeNumber.intValue()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, PlayerStyles.textStyleLabel, $composer, 0, 0, 131070);
               $composer.endGroup(false);
            }

            $composer.endGroup(false);
            // This path ends the restart group and returns on its own, so the closing code at the
            // end of the function is not reached. Its listener gets 1 as the final argument
            // instead of 0.
            endRestartGroup = $composer.endRestartGroup();
            if (endRestartGroup != null) {
               endRestartGroup.listener = new EpisodeBadgeLambda(thumbnail, headers, episodeNumber, $changed, 1);
               return;
            }

            return;
         }

         // An empty replace group marks the image path, matching the group the text path opens, so
         // the two paths keep distinct group keys.
         $composer.startReplaceGroup(1212713203);
         $composer.endGroup(false);
         Context context = (Context) $composer.consume(AndroidLocals.localContext);
         // The request is rebuilt when thumbnail or headers changed; a different Context alone
         // reuses the old request.
         boolean requestChanged = thumbnailFlag == 4 | (extra & 112) == 32;
         Object request = $composer.rememberedValue();
         if (requestChanged || request == empty) {
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = thumbnail;
            // Every header key and value is cast to String, so any other type throws
            // ClassCastException. An empty map adds no headers.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
               builder.addHeader((String) entry.getKey(), (String) entry.getValue());
            }

            request = builder.build();
            $composer.updateRememberedValue(request);
         }

         ImageRequest imageRequest = (ImageRequest) request;
         ContentScale contentScale = SizeModifiers.defaultScale;
         boolean stateChanged = $composer.changed(failedState);
         Object onError = $composer.rememberedValue();
         if (stateChanged || onError == empty) {
            onError = new StateCallback(failedState, 8);
            $composer.updateRememberedValue(onError);
         }

         // onError wraps failedState, so the callback AsyncImage receives refers to the same state
         // that the blank-or-failed check reads.
         CertUtil.AsyncImage(imageRequest, contentScale, null, (ActionFunction2) onError, null, $composer, 432, 6, 64248);
      } else {
         $composer.skipToGroupEnd();
      }

      endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup == null) {
         return;
      }

      endRestartGroup.listener = new EpisodeBadgeLambda(thumbnail, headers, episodeNumber, $changed, 0);
   }

   /**
    * Rejects null episodes, onAction or onRetry, then renders animatedVisibility with loading as
    * its first argument. The content is a lambda, remembered under a fixed key, that captures all
    * seven inputs.
    */
   public static final void SeasonSection(boolean loading, List episodes, String selectedSeason, EpisodePrefetchState prefetchState, Map headers, ActionFunction2 onAction, Task onRetry, Composer $composer, int $changed) {
      // getClass() on a null reference throws NullPointerException, so null arguments fail before
      // any composer group is opened.
      episodes.getClass();
      onAction.getClass();
      onRetry.getClass();
      $composer.startRestartGroup(-899350889);
      // Seven slots in all: 599186 is 2, 16, 128, 1024, 8192, 65536 and 524288 together, the
      // "unchanged" bit of each slot, and 599187 adds bit 1.
      int extra = $changed | ($composer.changedBoolean(loading) ? 4 : 2) | ($composer.changed(episodes) ? 32 : 16)
            | ($composer.changed(selectedSeason) ? 256 : 128) | ($composer.changed(prefetchState) ? 2048 : 1024)
            | ($composer.changed(headers) ? 16384 : 8192) | ($composer.changedInstance(onAction) ? 131072 : 65536)
            | ($composer.changedInstance(onRetry) ? 1048576 : 524288);
      if ($composer.shouldExecute(extra & 1, (599187 & extra) != 599186)) {
         // extra & 14 passes only loading's flag on, since loading is animatedVisibility's first
         // argument.
         BaseProcessor.animatedVisibility(loading, null, ZoneMetadata.enterTransition(null, 3), ZoneMetadata.exitTransition(null, 3), null,
               TextWidgets.rememberLambda(213369199, new SeasonSectionContentLambda(onRetry, loading, episodes, selectedSeason, prefetchState, headers, onAction, 0), $composer),
               $composer, extra & 14 | 200064, 18);
      } else {
         $composer.skipToGroupEnd();
      }

      ComponentBinding endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.listener = new SeasonSectionLambda(loading, episodes, selectedSeason, prefetchState, headers, onAction, onRetry, $changed, 0);
      }

   }

   /**
    * Shows the season groups as one horizontal lazy row, 8 apart, using
    * PlayerStyles.horizontalPadding. The items come from a SeasonChipsCallback built from the
    * groups, the selected name, the string resources and the selection callback. No list state is
    * passed to the row.
    */
   public static final void SeasonChips(List seasons, String selectedSeason, ActionFunction2 onSeasonSelected, Composer $composer, int $changed) {
      $composer.startRestartGroup(1749302224);
      int extra = $changed | ($composer.changed(seasons) ? 4 : 2) | ($composer.changed(selectedSeason) ? 32 : 16)
            | ($composer.changedInstance(onSeasonSelected) ? 256 : 128);
      if ($composer.shouldExecute(extra & 1, (extra & 147) != 146)) {
         StringResources strings = LocalStrings.current($composer);
         Modifier2 finalModifier = Dimensions.paddingDefault(SizeModifiers.fillMaxWidth(Arrangement.INSTANCE, 1.0F), 0.0F, 0.0F, 0.0F, 12.0F, 7);
         SpacingArrangement itemSpacing = new SpacingArrangement(8.0F, new AlignmentSelector(15));
         PaddingValues contentPadding = Dimensions.paddingValues(PlayerStyles.horizontalPadding, 2);
         // The chip content is rebuilt when seasons, selectedSeason or onSeasonSelected were
         // reported changed, or when the string resources instance itself changed.
         boolean invalid = (extra & 14) == 4 | (extra & 112) == 32 | $composer.changed(strings) | (extra & 896) == 256;
         Object content = $composer.rememberedValue();
         if (invalid || content == ComposerConstants.EMPTY) {
            content = new SeasonChipsCallback(seasons, selectedSeason, strings, onSeasonSelected, 5);
            $composer.updateRememberedValue(content);
         }

         ControlPointExecutor.lazyRow(finalModifier, null, contentPadding, itemSpacing, null, null, false, null, (ActionFunction2) content, $composer, 24582, 490);
      } else {
         $composer.skipToGroupEnd();
      }

      ComponentBinding endRestartGroup = $composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.listener = new SeasonChipsLambda(seasons, selectedSeason, onSeasonSelected, $changed, 1);
      }

   }
}
