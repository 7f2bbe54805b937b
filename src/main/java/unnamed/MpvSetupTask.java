/*
 * Bundles several unrelated deferred actions into one Task: invoke picks a branch by kind and
 * casts the four untyped arguments inside it. Kind 0 restarts a float range animation, 1 records
 * player settings and prepares crash handling before mpv exists, 2 finishes mpv setup once the
 * library result arrives, 3 schedules an episode switch, 4 resets four UI states, 5 clears player
 * control flags or ends playback, and any other kind handles a kernel type change. Every branch
 * returns Unit.INSTANCE. Callers must pair each kind with arguments of the types its branch casts
 * to, or invoke fails with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.view.Surface;

import com.renvorio.capyplayer.nativeplayer.kernel.MpvCrashHandler;
import com.renvorio.capyplayer.nativeplayer.kernel.NativeCrashHandler;

import dev.jdtech.mpv.MPVLib;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MpvSetupTask implements Task {
    /**
     * Selects the branch taken in invoke; values outside 0 to 5 fall to the default branch.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;

    /**
     * Builds a kind 0 task; the target map is stored in arg2 and the end value in arg1, matching
     * how case 0 reads them.
     */
    public MpvSetupTask(Float startValue, MapFactoryBackedMap target, Float endValue, ObjectObjectMap scope) {
        kind = 0;
        arg0 = startValue;
        arg2 = target;
        arg1 = endValue;
        arg3 = scope;
    }

    /**
     * General constructor: arguments are stored in slot order, and kind decides how invoke
     * interprets them.
     */
    public MpvSetupTask(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Floats are compared with equals, so a null startValue throws, while a null bound
                // already on target simply counts as a change.
                Float startValue = (Float) arg0;
                MapFactoryBackedMap target = (MapFactoryBackedMap) arg2;
                Float endValue = (Float) arg1;
                ObjectObjectMap scope = (ObjectObjectMap) arg3;
                // Restart only when the requested range changed
                if (!startValue.equals(target.startValue) || !endValue.equals(target.endValue)) {
                    // Storing the new bounds first means a repeat call with the same values does
                    // nothing; the fresh DeferredUpdate over scope and the flags then mark target
                    // as configured and active.
                    target.startValue = startValue;
                    target.endValue = endValue;
                    target.callback = new DeferredUpdate(scope, AnimationSpecs.DEFAULT, startValue, endValue, null);
                    target.floatValue.active.setValue(Boolean.TRUE);
                    target.file = false;
                    target.configured = true;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1: a non-null descriptor replaces the core's settings, and holder receives
                // whichever settings are now in effect.
                PlayerSettings descriptor = (PlayerSettings) arg0;
                MpvPlayerCore this$0 = (MpvPlayerCore) arg1;
                ImageHolder holder = (ImageHolder) arg2;
                BooleanValue booleanValue = (BooleanValue) arg3;
                if (descriptor != null) {
                    this$0.settings = descriptor;
                }
                holder.value = descriptor == null ? this$0.settings : descriptor;
                // booleanValue reports whether an mpv instance already exists; crash handling is
                // installed only when none exists and the core has not been disposed.
                boolean z = this$0.mpv != null;
                booleanValue.value = z;
                if (!z && !this$0.disposed.get()) {
                    MpvCrashHandler.INSTANCE.install();
                    NativeCrashHandler.INSTANCE.setActiveKernel(1);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: arg0 holds either an MPVLib or a Result.Failure from loading it, and a
                // failure or null is treated as no library.
                Object libResult = arg0;
                MpvPlayerCore core = (MpvPlayerCore) arg1;
                BooleanValue ready = (BooleanValue) arg2;
                ImageHolder holder = (ImageHolder) arg3;
                Unit unit = Unit.INSTANCE;
                MPVLib mPVLib = (MPVLib) (libResult instanceof Result.Failure ? null : libResult);
                AtomicBoolean disposed = core.disposed;
                // Without a library the failure is reported unless the core is disposed; a plain
                // null result reports a null cause. A disposed core ignores the outcome entirely.
                if (mPVLib == null) {
                    if (!disposed.get()) {
                        core.reportInitFailure(libResult instanceof Result.Failure ? ((Result.Failure) libResult).exception : null);
                    }
                } else if (!disposed.get()) {
                    // An mpv already held by the core means setup ran before, so only ready is set
                    // and observers are not registered twice.
                    if (core.mpv != null) {
                        ready.value = true;
                    } else {
                        Object observeResult;
                        // Registration is wrapped so that any throwable becomes a Result.Failure
                        // instead of escaping invoke.
                        try {
                            mPVLib.addObserver(core);
                            mPVLib.addLogObserver(core);
                            // mpv property formats: 5 double, 3 flag, 4 int64, 1 string
                            Iterator iterator = MpvPlayerCore.DOUBLE_PROPERTIES.iterator();
                            while (iterator.hasNext()) {
                                mPVLib.observeProperty((String) iterator.next(), 5);
                            }
                            Iterator iterator1 = MpvPlayerCore.FLAG_PROPERTIES.iterator();
                            while (iterator1.hasNext()) {
                                mPVLib.observeProperty((String) iterator1.next(), 3);
                            }
                            Iterator iterator2 = MpvPlayerCore.INT_PROPERTIES.iterator();
                            while (iterator2.hasNext()) {
                                mPVLib.observeProperty((String) iterator2.next(), 4);
                            }
                            Iterator iterator3 = MpvPlayerCore.STRING_PROPERTIES.iterator();
                            while (iterator3.hasNext()) {
                                mPVLib.observeProperty((String) iterator3.next(), 1);
                            }
                            observeResult = unit;
                        } catch (Throwable e) {
                            observeResult = new Result.Failure(e);
                        }
                        Throwable failure = observeResult instanceof Result.Failure ? ((Result.Failure) observeResult).exception : null;
                        // On a registration failure core.mpv stays unassigned and ready is not
                        // set.
                        if (failure != null) {
                            core.reportInitFailure(failure);
                        } else {
                            core.mpv = mPVLib;
                            holder.value = null;
                            // Each property read falls back when it throws or yields null: zoom to
                            // 0.0, the aspect override to "no" and subtitle blending to "no".
                            // These fields are filled before the apply calls that follow.
                            Object zoom;
                            try {
                                zoom = mPVLib.getPropertyDouble("video-zoom");
                            } catch (Throwable e) {
                                zoom = new Result.Failure(e);
                            }
                            Double d = (Double) (zoom instanceof Result.Failure ? null : zoom);
                            core.videoZoomBase = d != null ? d.doubleValue() : 0.0;
                            Object aspect;
                            try {
                                aspect = mPVLib.getPropertyString("video-aspect-override");
                            } catch (Throwable e) {
                                aspect = new Result.Failure(e);
                            }
                            String aspectValue = (String) (aspect instanceof Result.Failure ? null : aspect);
                            core.aspectOverride = aspectValue == null ? "no" : aspectValue;
                            Object blend;
                            try {
                                blend = mPVLib.getPropertyString("blend-subtitles");
                            } catch (Throwable e) {
                                blend = new Result.Failure(e);
                            }
                            String blendValue = (String) (!(blend instanceof Result.Failure) ? blend : null);
                            core.blendSubtitles = blendValue != null ? blendValue : "no";
                            core.applyVideoZoom(mPVLib);
                            core.applyDisplayRefresh(mPVLib);
                            core.videoOutput.applyHdrDisplayLevel(mPVLib);
                            // HDR conversion is disabled only when the video output reports that
                            // it needs recovery.
                            if (core.videoOutput.conversionNeedsRecovery) {
                                core.disableHdrConversion(mPVLib);
                            }
                            core.syncOptions(mPVLib);
                            core.applyOptions(mPVLib, core.pendingOptions);
                            // A surface already set on the core is attached now; without one this
                            // step is skipped.
                            Surface surface = core.surface;
                            if (surface != null) {
                                try {
                                    mPVLib.attachSurface(surface);
                                } catch (Throwable ignored) {
                                    // a failed attach is ignored here
                                }
                            }
                            core.onMpvReady();
                            // Preloading counts as supported only when capy-preload-version
                            // compares equal to "1" through CertUtil.areEqual; a throwing read
                            // leaves it false.
                            Object preload;
                            try {
                                preload = CertUtil.areEqual(mPVLib.getPropertyString("capy-preload-version"), "1");
                            } catch (Throwable e) {
                                preload = new Result.Failure(e);
                            }
                            core.preloadSupported = (Boolean) (preload instanceof Result.Failure ? Boolean.FALSE : preload);
                            core.playbackState = PlaybackState.copy(core.playbackState, false, false, false, false, false,
                                    null, null, 0L, 0L, 0L, false, 0L, 0L, 0L, 0L, false, 131070);
                            // The ticker is created and posted to the handler only when none
                            // exists, so a repeated setup never posts a second one.
                            if (core.frameCallback == null) {
                                PlayerTicker runnable = core.frameCallback = new PlayerTicker(core, 1);
                                core.handler.post(runnable);
                            }
                            // ready is set only here and on the earlier path where mpv already
                            // existed.
                            ready.value = true;
                        }
                    }
                }
                return unit;
            }
            // Kind 3 forwards an episode and its two callbacks to the controller's
            // scheduleEpisodeSwitch.
            case 3:
                ((PlayerEpisodeController) arg0).scheduleEpisodeSwitch((Episode) arg1, (Function2) arg2, (Function0) arg3);
                return Unit.INSTANCE;
            case 4: {
                // Kind 4 clears arg0 and arg2 to null and sets arg3 to false. It increments the
                // Long in arg1 so that state holds a new value on each call, and a null there
                // would fail on unboxing.
                MutableState play = (MutableState) arg0;
                MutableState zoom = (MutableState) arg1;
                MutableState seek = (MutableState) arg2;
                MutableState mutableState = (MutableState) arg3;
                play.setValue(null);
                zoom.setValue((Long) zoom.getValue() + 1L);
                seek.setValue(null);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 reads eighteen control flags from arg0, and nothing happens while the
                // player view state in arg1 reads true.
                ControlFlags flags = (ControlFlags) arg0;
                MutableState playerViewState = (MutableState) arg1;
                PlaybackReporter playbackReporter = (PlaybackReporter) arg2;
                Task task = (Task) arg3;
                BooleanState playerReady = flags.playerReady;
                BooleanState initialBufferFilled = flags.initialBufferFilled;
                BooleanState firstBufferReady = flags.firstBufferReady;
                BooleanState pendingUserPause = flags.pendingUserPause;
                BooleanState seekbarVisible = flags.seekbarVisible;
                BooleanState seekbarStopTrackingTouch = flags.seekbarStopTrackingTouch;
                BooleanState subtitliesLoadedOnce = flags.subtitliesLoadedOnce;
                BooleanState subtitlesApplied = flags.subtitlesApplied;
                BooleanState episodeButton = flags.episodeButton;
                BooleanState starButton = flags.starButton;
                BooleanState singleForwardButton = flags.singleForwardButton;
                BooleanState playButton = flags.playButton;
                BooleanState userControlsVisible = flags.userControlsVisible;
                BooleanState progressBar = flags.progressBar;
                BooleanState subtitlesListView = flags.subtitlesListView;
                BooleanState selectedGroupName = flags.selectedGroupName;
                BooleanState selectedSubtitlesTrack = flags.selectedSubtitlesTrack;
                boolean z;
                // z is true when any of the eighteen flags, menuVisible included, is set.
                if ((Boolean) playerReady.getValue() || (Boolean) selectedSubtitlesTrack.getValue() || (Boolean) selectedGroupName.getValue() || (Boolean) subtitlesListView.getValue() || (Boolean) progressBar.getValue() || (Boolean) userControlsVisible.getValue() || (Boolean) flags.menuVisible.getValue() || (Boolean) playButton.getValue() || (Boolean) singleForwardButton.getValue() || (Boolean) starButton.getValue() || (Boolean) episodeButton.getValue() || (Boolean) subtitlesApplied.getValue() || (Boolean) subtitliesLoadedOnce.getValue() || (Boolean) seekbarStopTrackingTouch.getValue() || (Boolean) seekbarVisible.getValue() || (Boolean) pendingUserPause.getValue() || (Boolean) firstBufferReady.getValue() || (Boolean) initialBufferFilled.getValue()) {
                    z = true;
                } else {
                    z = false;
                }
                if (!PlaybackHelper.readBooleanValue(playerViewState)) {
                    // While any flag is set, all eighteen are cleared and playback is not ended
                    // yet; only a call that finds every flag already false reports the end and
                    // runs task. A typical sequence therefore takes two calls: the first clears,
                    // the next ends.
                    if (z) {
                        Boolean booleanState = Boolean.FALSE;
                        playerReady.setValue(booleanState);
                        selectedSubtitlesTrack.setValue(booleanState);
                        selectedGroupName.setValue(booleanState);
                        subtitlesListView.setValue(booleanState);
                        progressBar.setValue(booleanState);
                        userControlsVisible.setValue(booleanState);
                        // menuVisible is cleared through setMenuVisible rather than a direct
                        // setValue like the other flags.
                        flags.setMenuVisible(false);
                        playButton.setValue(booleanState);
                        singleForwardButton.setValue(booleanState);
                        starButton.setValue(booleanState);
                        episodeButton.setValue(booleanState);
                        subtitlesApplied.setValue(booleanState);
                        subtitliesLoadedOnce.setValue(booleanState);
                        seekbarStopTrackingTouch.setValue(booleanState);
                        seekbarVisible.setValue(booleanState);
                        pendingUserPause.setValue(booleanState);
                        firstBufferReady.setValue(booleanState);
                        initialBufferFilled.setValue(booleanState);
                    } else {
                        playbackReporter.onPlaybackEnded();
                        task.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default kind: function2 receives the first kernel type only when the two differ
                // by reference, and task2 runs in both cases.
                KernelType str = (KernelType) arg0;
                KernelType str2 = (KernelType) arg1;
                ActionFunction2 function2 = (ActionFunction2) arg2;
                Task task2 = (Task) arg3;
                if (str != str2) {
                    function2.invoke(str);
                }
                task2.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
