/*
 * Packs one of four handlers into a single function object. The kind field selects which branch
 * invoke runs, and the eight slots hold that branch's captured values, which are cast back on
 * every call. Kind 0 turns a long press into a playback speed, kind 1 tracks a stream of long
 * values against a labelled range, kind 2 registers a player event listener, and any other kind
 * applies a chosen audio track. Slots mean different things for each kind, so a constructor must
 * fill them in the layout its branch reads.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import kotlin.Unit;

public final class DispatchingAction implements ActionFunction2 {
    /**
     * The first constructor fixes kind at 2 and the second at 1; the third takes kind as given and
     * is the only way to reach kind 0 or the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final MutableStateRef seventh;
    public final Object eighth;

    public DispatchingAction(BasePlayerActivity activity, PlayerLaunchPayload fallbackLocale, EpisodeRequest2 episodeRequest, PlaybackReporter reporter, PlaybackController repository, MutableStateRef sixth, MutableStateRef seventh, MutableStateRef eighth) {
        this.kind = 2;
        this.first = activity;
        this.second = fallbackLocale;
        this.third = episodeRequest;
        this.fourth = reporter;
        this.fifth = repository;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Builds the kind 1 tracker. Because the argument order differs from the field order, sixth
     * holds the last value seen, seventh the counter, eighth the pending label, third and fourth
     * the range bounds, second the auto-fire flag and fifth the fired flag.
     */
    public DispatchingAction(ActionHandler2 handler, MutableStateRef sixth, MutableStateRef seventh, MutableStateRef eighth, MutableStateRef third, MutableStateRef fourth, MutableStateRef second, MutableStateRef fifth) {
        this.kind = 1;
        this.first = handler;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    public DispatchingAction(Object first, Object second, Object sixth, MutableStateRef seventh, Object eighth, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableStateRef seventh = this.seventh;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object eighth = this.eighth;
        Object sixth = this.sixth;
        Object second = this.second;
        Object first = this.first;
        Integer speedIndex = null;
        switch (kind) {
            case 0:
                MeasuredNode node = (MeasuredNode) first;
                SpeedGestureState gesture = (SpeedGestureState) second;
                StateSource enabledState = (MutableStateRef) sixth;
                StateSource callbackState = (MutableStateRef) eighth;
                MutableStateRef indicatorState = (MutableStateRef) third;
                MutableStateRef indicatorJob = (MutableStateRef) fourth;
                IndicatorScope indicatorScope = (IndicatorScope) fifth;
                TouchOffset offset = (TouchOffset) argument;
                // The press is ignored unless the toggle held in sixth is enabled.
                if (((GestureToggle) enabledState.getValue()).enabled) {
                    // The x coordinate is stored as float bits in the high 32 bits of the packed
                    // offset, while the width is an integer in the high 32 bits of measuredSize.
                    float touchX = Float.intBitsToFloat((int) (offset.packed >> 32));
                    // The divisor in the ratio below is clamped to at least 1, so a zero-width
                    // node cannot divide by zero; a touch at x 300 on a width of 1080 gives 0.28,
                    // which counts as a left-half press.
                    float width = (int) (((MeasuredNodeImpl) node).measuredSize >> 32);
                    // true when the press is on the left half of the node
                    boolean leftHalf = touchX / (width < 1.0f ? 1.0f : width) < 0.5f;
                    PlayerGestureSettings value = (PlayerGestureSettings) seventh.getValue();
                    value.getClass();
                    double fastSpeed = value.longPressFastSpeed;
                    Double speed;
                    // A left press prefers slow over fast when both are enabled, and a right press
                    // can only use the fast speed; with no matching option, speed stays null and
                    // nothing else happens.
                    if (leftHalf) {
                        if (value.longPressLeftSlowPlayback) {
                            speed = value.longPressSlowSpeed;
                        } else if (value.longPressLeftFastPlayback) {
                            speed = fastSpeed;
                        } else {
                            speed = null;
                        }
                    } else if (value.longPressRightFastPlayback) {
                        speed = fastSpeed;
                    } else {
                        speed = null;
                    }
                    if (speed != null) {
                        long packed = offset.packed;
                        double speedValue = speed;
                        gesture.active = true;
                        gesture.startX = Float.intBitsToFloat((int) (packed >> 32));
                        // The gesture keeps the snapped speed and its position in
                        // PlaybackSpeeds.values; if the snapped value is not in that list, the
                        // index of 1.0 is used instead.
                        double snapped = gesture.speed = PlaybackSpeeds.snap(speedValue);
                        List speeds = PlaybackSpeeds.values;
                        int index = speeds.indexOf(snapped);
                        Integer foundIndex = index;
                        if (index >= 0) {
                            speedIndex = foundIndex;
                        }
                        gesture.speedIndex = speedIndex != null ? speedIndex.intValue() : speeds.indexOf(Double.valueOf(1.0d));
                        ((ActionFunction2) callbackState.getValue()).invoke(speed);
                        // The callback just above receives the raw speed, not the snapped one, and
                        // the settings are read again here to decide whether to show the
                        // indicator.
                        if (((PlayerGestureSettings) seventh.getValue()).showLongPressSpeed) {
                            SpeedIndicators.show(indicatorState, indicatorJob, indicatorScope, new SourceD(speed));
                        }
                    }
                }
                return unit;
            case 1:
                ActionHandler2 handler = (ActionHandler2) first;
                MutableStateRef lastValue = (MutableStateRef) sixth;
                MutableStateRef pendingLabel = (MutableStateRef) eighth;
                StateSource rangeStart = (MutableStateRef) third;
                StateSource rangeEnd = (MutableStateRef) fourth;
                StateSource autoFire = (MutableStateRef) second;
                MutableStateRef fired = (MutableStateRef) fifth;
                Long value = (Long) argument;
                long longValue = value.longValue();
                // A null last value marks the first tick, so the counter in seventh is bumped once
                // before lastValue is set; later ticks leave the counter alone.
                if (((Long) lastValue.getValue()) == null) {
                    seventh.setValue(Long.valueOf(ListFactory.readLong(seventh) + 1));
                }
                lastValue.setValue(value);
                // The label survives only while the value lies in the half-open range [rangeStart,
                // rangeEnd). With bounds 1000 and 5000, a value of 3000 keeps the label and clears
                // fired. A value of 5000 or 6000 drops the label, and when autoFire is true it
                // sets fired and calls onTick with the counter.
                if (((String) pendingLabel.getValue()) == null || longValue < ((Number) rangeStart.getValue()).longValue() || longValue >= ((Number) rangeEnd.getValue()).longValue()) {
                    pendingLabel.setValue(null);
                    if (((Boolean) autoFire.getValue()).booleanValue()) {
                        fired.setValue(Boolean.TRUE);
                        handler.onTick(ListFactory.readLong(seventh));
                    }
                } else {
                    fired.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                BasePlayerActivity activity = (BasePlayerActivity) first;
                PlayerLaunchPayload fallbackLocale = (PlayerLaunchPayload) second;
                EpisodeRequest2 episodeRequest = (EpisodeRequest2) third;
                PlaybackReporter reporter = (PlaybackReporter) fourth;
                PlaybackController repository = (PlaybackController) fifth;
                MutableStateRef sixthState = (MutableStateRef) sixth;
                MutableStateRef eighthState = (MutableStateRef) eighth;
                ((EffectScope) argument).getClass();
                // The listener receives every captured value, including the three state slots, and
                // the DisposeAction over the same activity becomes this branch's result.
                activity.addListener(new PlayerEventListener(fallbackLocale, episodeRequest, reporter, repository, sixthState, seventh, eighthState));
                return new DisposeAction(activity, 1);
            default:
                PlaybackController episodeRepository = (PlaybackController) first;
                MigrationStep settings = (MigrationStep) second;
                LaunchScope scope = (LaunchScope) sixth;
                BooleanState uiState = (BooleanState) seventh;
                PlayerDataBridge dataBridge = (PlayerDataBridge) eighth;
                PlayerEpisodeController controller = (PlayerEpisodeController) third;
                PlayerLaunchPayload locale = (PlayerLaunchPayload) fourth;
                EpisodeRequest2 request = (EpisodeRequest2) fifth;
                AudioTrackOption track = (AudioTrackOption) argument;
                List emptyList = EmptyList.INSTANCE;
                // The selection is replaced, not added to: a null track clears it to an empty
                // list, and otherwise it holds only that track's id.
                episodeRepository.setSelectedAudioTracks(track == null ? emptyList : ListFactory.listOf(Integer.valueOf(track.id)));
                if (track != null) {
                    String language = track.language;
                    language.getClass();
                    // A language that is empty after trimming is treated as absent and is never
                    // stored as the last selected one.
                    String trimmed = TextOps.trim(language).toString();
                    if (trimmed.length() <= 0) {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        // Before settings are initialized the value is written directly.
                        // Afterwards the snapshot map is copied, updated, swapped in as the new
                        // snapshot, and that snapshot is handed to a queued persist task.
                        if (!settings.initialized) {
                            settings.write(trimmed, "lastSelectedAudioLanguage");
                        } else {
                            PreferenceSnapshot current = settings.snapshot;
                            WriteDispatcher dispatcher = PreferenceWriter.dispatcher;
                            HashMap map = new HashMap<>(current.entries);
                            map.put("lastSelectedAudioLanguage", trimmed);
                            PreferenceSnapshot updated = settings.snapshot = new PreferenceSnapshot(map);
                            PreferenceWriter.enqueue(new PersistPreferencesTask(settings, updated, null, 1));
                        }
                    }
                    // With no track info the lookup searches an empty list, and whatever index
                    // TrackLists returns goes unchanged to the switch task.
                    TrackInfo trackInfo = ((PlayerUiSnapshot) uiState.getValue()).trackInfo;
                    List tracks;
                    if (trackInfo != null) {
                        tracks = trackInfo.tracks;
                    } else {
                        tracks = null;
                    }
                    int trackIndex = TrackLists.indexOf(track, tracks != null ? tracks : emptyList, new TrackMatcher(21));
                    // The switch task is launched only for a non-null track; the null case stops
                    // after clearing the selection.
                    AsyncLauncher.launch(scope, null, null, new AudioTrackSwitchTask(dataBridge, controller, locale, request, trackIndex, track, null, 0), 3);
                }
                return unit;
        }
    }
}
