/*
 * Maps an integer tag, fixed at construction, to one of 29 small actions that invoke runs on its
 * single argument. The actions hide or disable attached nodes, build string keys from media, track
 * and search objects, and tear down a danmaku engine bound to a view. Others build a
 * slide-in/slide-out content transition, list text-processing activities, and set semantics or an
 * animation curve. Tag 10 builds nested dispatchers with tags 7 and 8 as its offset functions, so
 * those branches double as building blocks for it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.widget.ProgressBar;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import kotlin.Unit;
import kotlin.reflect.KProperty;

/**
 * The tag picks which action runs. Actions done only for their effect return Unit.INSTANCE.
 */
public final class ActionDispatcher implements ActionFunction2 {

    /**
     * Selects the branch of invoke; it is set once in the constructor, so each instance always
     * runs the same action. Values outside 0 to 28 fall through to the default branch.
     */
    public final int tag;

    public ActionDispatcher(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts the argument to the type it expects; passing any other type throws
        // ClassCastException rather than returning a fallback.
        switch (this.tag) {
            case 0: {
                // The node is hidden only while attached; a detached node is left untouched and
                // Unit is still returned.
                AttachableNode h = (AttachableNode) value;
                if (h.isAttached()) {
                    h.setVisible(false);
                }
            }
            return Unit.INSTANCE;

            case 1: {
                // Same behavior as tag 0.
                AttachableNode h = (AttachableNode) value;
                if (h.isAttached()) {
                    h.setVisible(false);
                }
            }
            return Unit.INSTANCE;

            case 2: {
                // Like tags 0 and 1 but disables the node instead of hiding it; tag 3 does the
                // same.
                AttachableNode h = (AttachableNode) value;
                if (h.isAttached()) {
                    h.setEnabled(false);
                }
            }
            return Unit.INSTANCE;

            case 3: {
                AttachableNode h = (AttachableNode) value;
                if (h.isAttached()) {
                    h.setEnabled(false);
                }
            }
            return Unit.INSTANCE;

            case 4: {
                Future i = (Future) value;
                // True while the future is still pending, false once it has completed, failed or
                // been cancelled.
                return !i.isDone();
            }

            case 5: {
                DialogInterface dismissable = (DialogInterface) value;
            }
            return Unit.INSTANCE;

            case 6: {
                Map.Entry entry = (Map.Entry) value;
                // Key and value are both cast to String, so an entry ("Language", "en") yields
                // "Language: en"; a non-String key or value throws.
                return (String) entry.getKey() + ": " + (String) entry.getValue();
            }

            case 7: {
                Integer integer = (Integer) value;
                integer.intValue();
                // Returns the boxed argument unchanged; tag 10 wraps this as the enter slide
                // offset.
                return integer;
            }

            case 8: {
                int h = ((Integer) value).intValue();
                // Negates the value, e.g. 120 becomes -120, so tag 10's exit slide runs the
                // opposite way to its enter slide; Integer.MIN_VALUE stays negative because
                // negation overflows.
                return -h;
            }

            case 9: {
                SemanticsConfig d = (SemanticsConfig) value;
                d.getClass();
            }
            return Unit.INSTANCE;

            case 10: {
                ((TransitionScope) value).getClass();
                // Enter and exit each pair a Slide, driven by a nested dispatcher (tag 7 for
                // enter, tag 8 for exit), with Transitions.enter or Transitions.exit on the same
                // timed(220, 6) spec; the two are then wrapped in one ContentSwap.
                MotionSpec enterSpec = AnimSpecs.timed(220, 6, null);
                ActionDispatcher enterOffset = new ActionDispatcher(7);
                MotionSpec defaultSpec = Transitions.DEFAULT_SPEC;
                OffsetLambda enterSlide = new OffsetLambda(1, enterOffset);
                EnterAnim enter = new EnterAnim(new TransitionData(null, new Slide(enterSlide, enterSpec), null, null, null, 125))
                        .plus(Transitions.enter(AnimSpecs.timed(220, 6, null), 2));
                MotionSpec exitSpec = AnimSpecs.timed(220, 6, null);
                ActionDispatcher exitOffset = new ActionDispatcher(8);
                OffsetLambda exitSlide = new OffsetLambda(3, exitOffset);
                ExitAnim exit = new ExitAnim(new TransitionData(null, new Slide(exitSlide, exitSpec), null, null, null, 125))
                        .plus(Transitions.exit(AnimSpecs.timed(220, 6, null), 2));
                return new ContentSwap(enter, exit);
            }

            case 11: {
                DanmakuView view = (DanmakuView) value;

                DanmakuTag danmakuTag = null;
                Object tag = view.getTag();
                if (tag instanceof DanmakuTag) {
                    danmakuTag = (DanmakuTag) tag;
                }

                // Teardown runs only when the view's tag holds a DanmakuTag whose engine is not
                // yet flagged running; running is set to true below, so a second call for the same
                // engine skips straight to clearing the tag.
                if (danmakuTag != null) {
                    DanmakuEngine engine = danmakuTag.engine;
                    if (!engine.running) {
                        Reference viewRef = engine.viewRef;
                        if (viewRef != null) {
                            DanmakuView attached = (DanmakuView) viewRef.get();
                            // The view is unbound only if it still points at this engine, so a
                            // view already given another player keeps it.
                            if (attached != null && attached.getDanmakuPlayer() == engine) {
                                attached.setDanmakuPlayer(null);
                            }
                        }
                        engine.viewRef = null;
                        engine.running = true;
                        engine.prepared = false;
                        // The cache is flagged cancelled before either of the release paths below.
                        engine.context.scheduler.cache.cancelled = true;

                        // If the handler was never initialized, the context and cache are released
                        // directly on the calling thread; otherwise pending messages are dropped
                        // and the release work is posted to the handler as a FrameLoopRunnable.
                        if (!engine.handler.isInitialized()) {
                            engine.context.release();
                            engine.context.scheduler.cache.clear();
                        } else {
                            engine.getHandler().removeCallbacksAndMessages(null);
                            Semaphore semaphore = engine.readySignal;
                            // A permit is added only when none is available, so a thread blocked
                            // acquiring readySignal can proceed and this path never pushes the
                            // count above one.
                            if (semaphore.availablePermits() == 0) {
                                semaphore.release();
                            }
                            engine.getHandler().post(new FrameLoopRunnable(engine, 0));
                        }
                    }
                }
                // The tag is cleared in every case, even when no DanmakuTag was found.
                view.setTag(null);
            }
            return Unit.INSTANCE;

            case 12: {
                DanmakuRequest request = (DanmakuRequest) value;
                request.getClass();
                String str = request.provider;
                // A null provider becomes an empty string, so provider null with id 7 gives "|7".
                return (str != null ? str : "") + "|" + request.id;
            }

            case 13: {
                AnimeSearchResult result = (AnimeSearchResult) value;
                result.getClass();
                // Example: provider "a", id 12, episode 3 gives "anime_a_12_3".
                return "anime_" + result.provider + "_" + result.id + "_" + result.episode;
            }

            case 14: {
                Episode episode = (Episode) value;
                episode.getClass();
                return episode.id;
            }

            case 15: {
                SeasonInfo season = (SeasonInfo) value;
                season.getClass();
                return HashUtil.concat("season_", season.id);
            }

            case 16: {
                Episode episode2 = (Episode) value;
                episode2.getClass();
                return episode2.id;
            }

            case 17: {
                SemanticsConfig yd = (SemanticsConfig) value;
                yd.getClass();

                SemanticsUtil.setDescription(yd, "Close");
                SemanticsUtil.setRole(yd, 0);
            }
            return Unit.INSTANCE;

            case 18: {
                ((Integer) value).intValue();
            }
            // Returns true for every Integer; only a non-Integer argument fails, with
            // ClassCastException.
            return true;

            case 19: {
                Context context = (Context) value;
                context.getClass();

                ProgressBar progressBar = new ProgressBar(context);
                progressBar.setIndeterminate(true);
                // The white tint applies to the indeterminate drawable, which is the only mode
                // this bar is put in.
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
                return progressBar;
            }

            case 20: {
                EpisodeRequest request = (EpisodeRequest) value;
                request.getClass();
                return request.id;
            }

            case 21: {
                AudioTrack ch = (AudioTrack) value;
                ch.getClass();
                return ch.language;
            }

            case 22: {
                SubtitleTrack eh = (SubtitleTrack) value;
                eh.getClass();
                return eh.language;
            }

            case 23: {
                SubtitleSearchResult p = (SubtitleSearchResult) value;
                p.getClass();
                return p.id;
            }

            case 24: {
                Throwable error = ((PurchaseUpdate) value).error;
                if (error != null) {
                    Log.e("IN_APP_PURCHASE", "onPurchaseUpdated handler error: " + error);
                }
            }
            return Unit.INSTANCE;

            case 25: {
                DanmakuView kr = (DanmakuView) value;
                if (kr.isAttachedToWindow()) {
                    kr.refresh();
                }
            }
            return Unit.INSTANCE;

            case 26: {
                Context context1 = (Context) value;

                PackageManager packageManager = context1.getPackageManager();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
                // Flags 0 pass no extra query options, so every activity that accepts a plain-text
                // PROCESS_TEXT intent is returned.
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);

                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                int size = queryIntentActivities.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo resolveInfo = queryIntentActivities.get(i);
                    // Other apps' activities only count when exported and permitted
                    if (!context1.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        String permission = resolveInfo.activityInfo.permission;
                        // A permission counts as granted only when checkSelfPermission returns 0,
                        // PackageManager.PERMISSION_GRANTED; activities of this app's own package
                        // skip both checks.
                        if (!resolveInfo.activityInfo.exported || (permission != null && context1.checkSelfPermission(permission) != 0)) {
                            continue;
                        }
                    }
                    // Kept entries stay in the order the package manager returned them.
                    arrayList.add(resolveInfo);
                }

                return arrayList;
            }

            case 27: {
                SpeedMapper curve = (SpeedMapper) value;
                // Keyframes pair a value with a time within the 6000 duration. 90 is reached at
                // 300 and held until 1500, 180 is reached at 1800 and held until 3000, and so on
                // up to 360, held from 4800 to 6000. Each rise takes 300 and each hold takes 1200.
                curve.durationMillis = 6000;

                // Only the first keyframe gets an explicit easing, SpeedCurve.DEFAULT.
                curve.keyframe(90.0f, 300).easing = SpeedCurve.DEFAULT;
                curve.keyframe(90.0f, 1500);
                curve.keyframe(180.0f, 1800);

                curve.keyframe(180.0f, 3000);
                curve.keyframe(270.0f, 3300);
                curve.keyframe(270.0f, 4500);

                curve.keyframe(360.0f, 4800);
                curve.keyframe(360.0f, 6000);
            }
                return Unit.INSTANCE;

            case 28: {
                SemanticsConfig yd3 = (SemanticsConfig) value;
                ProgressRangeInfo state = ProgressRangeInfo.INDETERMINATE;
                KProperty[] properties = SemanticsUtil.PROPERTIES;
                SemanticsKey key = SemanticsProps.PROGRESS_BAR_RANGE_INFO;
                KProperty property = SemanticsUtil.PROPERTIES[1];
                key.getClass();
                // Marks the progress bar as indeterminate.
                yd3.props.set(key, state);
            }
            return Unit.INSTANCE;

            default: {
                // Any tag other than 0 to 28 only casts the argument to ContextHolder and returns
                // Unit.
                ContextHolder ga = (ContextHolder) value;
            }
            return Unit.INSTANCE;
        }
    }
}
