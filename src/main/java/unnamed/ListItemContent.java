/*
 * Renders one row of a lazy list through a composer, and kind picks the row type: 0 draws a season
 * label, 1 draws a quality option, and any other value draws a subtitle-track switch. The
 * constructors store the list, the selected key, the click callback and an extra object. invoke
 * casts these for its branch, reads list.get(index), and remembers a click handler in the composer
 * so that the handler is rebuilt only when its inputs change. Each branch either draws inside a
 * startGroup/endGroup pair or calls skipToGroupEnd.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/** Draws one row of a lazy list; {@code kind} selects which list the row belongs to. */
public final class ListItemContent implements Function4 {
    /**
     * Chooses the branch in invoke: 0 is seasons, 1 is quality options, and anything else is
     * subtitle tracks.
     */
    public final int kind;
    public final List items;
    /**
     * The selected item: it is compared as a String id for kinds 0 and 1, and it is cast to
     * Labeler in the default branch.
     */
    public final Object key;
    public final LoadCallback onItemClick;
    /**
     * A StringResolver for kind 0. For the other kinds it is cast to FallbackLoader and passed to
     * the click handler.
     */
    public final Object data;


    /**
     * Season-list form: kind is fixed at 0, and the String id and the resolver fill key and data.
     */
    public ListItemContent(List playlistJobId, String currentEpisodeId, StringResolver localizedStrings, LoadCallback onEpisodeChange) {
        this.kind = 0;
        this.items = playlistJobId;
        this.key = currentEpisodeId;
        this.data = localizedStrings;
        this.onItemClick = onEpisodeChange;
    }

    /**
     * Form used for the other kinds: i is stored as kind and the loader becomes data.
     */
    public ListItemContent(List streams, Object currentStreamId, LoadCallback onStreamChange, FallbackLoader revNavController, int i) {
        this.kind = i;
        this.items = streams;
        this.key = currentStreamId;
        this.onItemClick = onStreamChange;
        this.data = revNavController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int variant = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet in this slot.
        DefaultSubtitleDecoderFactory empty = ComposerConstants.EMPTY;
        LoadCallback loadCallback = (LoadCallback) this.onItemClick;
        List list = this.items;
        Object selectedKey = this.key;
        Object extra = this.data;
        switch (variant) {
            case 0:
                ItemScope items = (ItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int dirty = ((Number) changedArg).intValue();
                // Bits 6 hold the state of the first argument. If the caller left them clear, the
                // composer is asked and 4 (changed) or 2 (unchanged) is set.
                if ((6 & dirty) == 0) {
                    dirty |= composer.changed(items) ? 4 : 2;
                }
                // The index gets the same treatment in bits 48: 32 if it changed, 16 if not.
                if ((48 & dirty) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Worked case: with changedArg 0 and both arguments unchanged, dirty becomes 2|16
                // = 18, and 147&18 = 18, which is not 146, so the second argument is true. When
                // skipping returns true the row is drawn inside a group; otherwise skipToGroupEnd
                // is called.
                if (composer.skipping(1 & dirty, (147 & dirty) != 146)) {
                    SeasonEntry seasonEntry = (SeasonEntry) list.get(index);
                    composer.startGroup(-1741021570);
                    // A season is selected when its id equals the stored key, and areEqual also
                    // counts two nulls as equal.
                    boolean isSelected = Intrinsics.areEqual(
                            seasonEntry.id, (String) selectedKey);
                    StringResolver resolver = (StringResolver) extra;
                    Number number = seasonEntry.seasonNumber;
                    String seasonText;
                    // This labeled block lets a successful template result break out early.
                    // Otherwise the text falls back first to the first episode's name and then to
                    // the resolved fallback string.
                    resolveText:
                    {
                        if (number != null) {
                            int num = number.intValue();
                            String formatStr = resolver.resolve(
                                    "seasonNumber", "第 {num} 季");
                            // The template's {num} placeholder is filled with the season number,
                            // so for seasonNumber 3 the map is num -> "3".
                            Map map = Collections.singletonMap("num", String.valueOf(num));
                            seasonText = StringResolver.format(formatStr, map);
                            // A null format result drops through to the episode-name fallback.
                            if (seasonText != null) {
                                break resolveText;
                            }
                        }
                        EpisodeRequest firstEpisode = (EpisodeRequest) ListMerge.firstOrNull(seasonEntry.episodes);
                        if (firstEpisode != null) {
                            seasonText = firstEpisode.name;
                        } else {
                            seasonText = resolver.resolve("seasonFallback", "季");
                        }
                    }
                    // Selected rows use the large text style and a shadow-coloured background
                    // clipped to a rounded shape of 6; other rows use the medium style and
                    // colorNone.
                    TextStyle style = isSelected ? PlayerStyles.textStyleLarge : PlayerStyles.textStyleMedium;
                    Shape rounded = Shapes.rounded(6.0f);
                    Modifier2 modifierBackground = Backgrounds.background(AsyncLauncher.clipTo(Arrangement.start, rounded), isSelected ? PlayerStyles.colorShadow : PlayerStyles.colorNone, ComposeUtils.layoutHolder);
                    // The non-short-circuit | makes the composer check both inputs every time. The
                    // handler is rebuilt only if either one changed or nothing is stored yet;
                    // otherwise the stored instance is reused.
                    boolean changed = composer.changed(loadCallback) | composer.changed(seasonEntry);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new SeasonClickHandler(loadCallback, seasonEntry, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The text is made clickable through the remembered handler and padded with 14
                    // and 6.
                    TextComposables.text(
                            seasonText,
                            Dimensions.padding(
                                    Clickables.clickable(modifierBackground, false, null, (FallbackLoader) rememberedValue, 15),
                                    14.0f, 6.0f),
                            0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                    // Closes the group opened with the key above, so startGroup and endGroup must
                    // stay paired on this path.
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;

            case 1:
                ItemScope items2 = (ItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int dirty2 = ((Number) changedArg).intValue();
                // In this branch data is the loader that is handed to the option click handler.
                FallbackLoader loadTracker = (FallbackLoader) extra;
                if ((6 & dirty2) == 0) {
                    dirty2 |= composer2.changed(items2) ? 4 : 2;
                }
                if ((48 & dirty2) == 0) {
                    dirty2 |= composer2.changed(index2) ? 32 : 16;
                }
                if (composer2.skipping(1 & dirty2, (147 & dirty2) != 146)) {
                    LaunchQualityOption qualityOption = (LaunchQualityOption) list.get(index2);
                    composer2.startGroup(1420550015);
                    // Uses equals on the option id, so a null key gives not-selected.
                    boolean selected = qualityOption.id.equals((String) selectedKey);
                    FallbackLoader fallbackQualityHandler = loadTracker;
                    // The handler depends on the callback, the option and the loader, and a change
                    // in any of them replaces it.
                    boolean changed2 = composer2.changed(loadCallback) | composer2.changed(qualityOption) | composer2.changed(fallbackQualityHandler);
                    Object onClickObj = composer2.rememberedValue();
                    if (changed2 || onClickObj == empty) {
                        onClickObj = new OptionClickHandler(loadCallback, qualityOption, fallbackQualityHandler, 0);
                        composer2.updateRememberedValue(onClickObj);
                    }
                    // Draws the option with its selected state and the remembered handler.
                    ComposeUtils.drawVideoInfo(qualityOption, selected, (FallbackLoader) onClickObj, composer2, 0);
                    composer2.endGroup(false);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;

            default:
                ItemScope items3 = (ItemScope) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int dirty3 = ((Number) changedArg).intValue();
                FallbackLoader loadTracker2 = (FallbackLoader) extra;
                if ((6 & dirty3) == 0) {
                    dirty3 |= composer3.changed(items3) ? 4 : 2;
                }
                if ((48 & dirty3) == 0) {
                    dirty3 |= composer3.changed(index3) ? 32 : 16;
                }
                if (composer3.skipping(1 & dirty3, (147 & dirty3) != 146)) {
                    SubtitleTrack subtitleTrack = (SubtitleTrack) list.get(index3);
                    composer3.startGroup(921616648);
                    // Here key is a Labeler that supplies the title and subtitle for each track.
                    Labeler labeler = (Labeler) selectedKey;
                    Pair2 labels = labeler.pairFor(subtitleTrack);
                    String title = (String) labels.first;
                    String subtitle = (String) labels.second;
                    // The switch's checked state comes from the track itself, not from key.
                    boolean checked = subtitleTrack.isSelected;
                    // The title and subtitle sizes are packed values built from 13 and 10.
                    long titleSize = ComposeUtils2.packInt(13);
                    long subtitleSize = ComposeUtils2.packInt(10);
                    // The handler is rebuilt only when the callback, the track or the loader
                    // changed, or when no value is stored yet.
                    boolean changed3 = composer3.changed(loadCallback) | composer3.changed(subtitleTrack) | composer3.changed(loadTracker2);
                    Object onClickObj2 = composer3.rememberedValue();
                    if (changed3 || onClickObj2 == empty) {
                        onClickObj2 = new TrackClickHandler(loadCallback, subtitleTrack, loadTracker2, 1);
                        composer3.updateRememberedValue(onClickObj2);
                    }
                    // The remembered handler becomes the switch's click action.
                    ComposeSettingsComponents.DetailedSwitchItem(title, subtitle, null, checked, titleSize, subtitleSize, false, false, null, (FallbackLoader) onClickObj2, composer3, 221184, 452);
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
