/*
 * Bundles many no-argument actions into one Task: invoke picks the action by classId and applies
 * it to the stored receiver. Most ids call a single method or read a value, such as a player's
 * speed, a Deferred's completed value or whether the current thread's name has a given prefix, and
 * otherwise return Unit. Id 0 builds a content-capture wrapper for a View. Id 6 flushes pending
 * focus changes, notifying listener nodes and emptying the pending sets. The constructors only set
 * the reference metadata and classId; nothing runs until invoke.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.collection.MutableScatterSet;
import dev.jdtech.mpv.MPVLib;
import kotlin.Unit;
import kotlinx.coroutines.Deferred;

public final class DispatchFunction2 extends FunctionAdapter implements Task {
    public final int classId;

    public DispatchFunction2(int classId, Object receiver) {
        // Only classId 12 gets the MediaLoadState.mediaLoaded reference metadata. Every other id
        // passed here is described as MigrationStep.commitSubtitlePreview, whatever invoke
        // does for that id.
        super(0, 0,
                classId == 12 ? wh4Owner() : MigrationStep.class,
                receiver,
                classId == 12 ? "mediaLoaded" : "commitSubtitlePreview",
                classId == 12 ? "mediaLoaded$android_app_selfRelease()V" : "commitSubtitlePreview()V");
        this.classId = classId;
    }

    private static Class wh4Owner() {
        return MediaLoadState.class;
    }

    @Override // unnamed.Task
    public final Object invoke() {
        int i = this.classId;
        CaptureSessionCompat wrapper = null;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (i) {
            case 0: {
                View view = (View) target;
                // Marking the view important for content capture needs API 30, and reading its
                // session needs API 29; below 29, or with no session, null is returned.
                if (Build.VERSION.SDK_INT >= 30) {
                    view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession session = view.getContentCaptureSession();
                    if (session != null) {
                        wrapper = new CaptureSessionCompat(session, view);
                    }
                }
                return wrapper;
            }
            case 1:
                return ((VideoPlayer) target).getSpeed();
            case 2:
                return ((VideoPlayer) target).getSpeed();
            case 3: {
                String threadName = Thread.currentThread().getName();
                // getClass here only forces a null check on the name before the prefix test.
                threadName.getClass();
                return StringParser.startsWith(threadName, "Firebase Background Thread #", false);
            }
            case 4: {
                String threadName = Thread.currentThread().getName();
                threadName.getClass();
                return StringParser.startsWith(threadName, "Firebase Blocking Thread #", false);
            }
            case 5:
                // The kotlinx getCompleted call throws if the Deferred has not completed yet, and
                // rethrows its exception if it failed.
                return ((Deferred) target).getCompleted();
            case 6: {
                FocusInvalidator invalidator = (FocusInvalidator) target;
                MutableScatterSet pendingTargets = invalidator.pendingTargets;
                MutableScatterSet pendingEventNodes = invalidator.pendingEventNodes;
                FocusTarget owner = invalidator.owner;
                FocusNode activeTarget = owner.getActiveTarget();
                FocusStatus inactive = FocusStatus.Inactive;
                if (activeTarget == null) {
                    // Nothing is focused: every pending event node is told it is inactive
                    Object[] elements = pendingEventNodes.elements;
                    long[] metadata = pendingEventNodes.metadata;
                    // The androidx set keeps one metadata byte per slot, eight per long, and a
                    // byte below 128 marks a filled slot; lastGroup is the index of the last long
                    // scanned, and an empty metadata array makes it negative so the scan is
                    // skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // When the masked word equals the all-high-bits pattern, every slot in
                            // this long is empty or deleted, so the whole long is skipped.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 except on the last long, where it is 7: with
                                // lastGroup 1, group 0 gives ~(-1)>>>31 = 0 and scans 8 slots,
                                // while group 1 gives ~0>>>31 = 1 and scans 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // The low byte of word is the current slot's metadata;
                                    // shifting by 8 after each slot brings the next one down, and
                                    // its element sits at group*8+slot.
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusListenerNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                // A short count only happens on the last long, so the scan ends
                                // there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Properties are refreshed only for a target that is itself pending, and this
                    // happens before its status is read.
                    if (pendingTargets.contains(activeTarget)) {
                        activeTarget.invalidateProperties();
                    }
                    FocusStatus focusStatus = activeTarget.getFocusStatus();
                    if (!activeTarget.node.isAttached) {
                        Failures.illegalState("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = activeTarget.node;
                    ComposerEvents layoutNode = AppUtils.requireLayoutNode(activeTarget);
                    // Counts the nodes carrying kind bit 0x400 met on the walk. A listener seen
                    // while the count is at most 1 gets the target's own status; one met after a
                    // second such node gets ActiveParent.
                    int focusTargetCount = 0;
                    // Walk up the ancestors; only the nearest focus target reports the real state
                    while (layoutNode != null) {
                        // The head's aggregate child kind set lets a whole layout node be skipped
                        // when none of its nodes carries either kind bit in 0x1400.
                        if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        focusTargetCount++;
                                    }
                                    if (node instanceof FocusListenerNode && pendingEventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            ((FocusListenerNode) node).onFocusEvent(focusStatus);
                                        } else {
                                            ((FocusListenerNode) node).onFocusEvent(FocusStatus.ActiveParent);
                                        }
                                        // Removing each notified listener keeps the inactive sweep
                                        // below from overriding the status just sent.
                                        pendingEventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // Moving to the parent layout node restarts the inner walk at the tail of
                        // that node's chain; with no parent the outer loop ends.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            ComposerEvents.NodeChain nodes = layoutNode.nodes;
                            if (nodes != null) {
                                node = nodes.tail;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Event nodes outside the focused chain become inactive
                    Object[] elements = pendingEventNodes.elements;
                    long[] metadata = pendingEventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((FocusListenerNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Active focus is cleared when nothing is active, or when the root reports
                // Inactive after the notifications.
                if (owner.getActiveTarget() == null || owner.root.getFocusStatus() == inactive) {
                    owner.clearActive();
                }
                // Both pending sets are emptied and scheduled is reset, so the invalidator starts
                // its next round empty and unscheduled.
                pendingTargets.clear();
                pendingEventNodes.clear();
                invalidator.scheduled = false;
                return unit;
            }
            case 7:
                return ((FocusTarget) target).root.getFocusStatus();
            case 8: {
                MpvPlayerCore mpvPlayerCore = (MpvPlayerCore) target;
                MPVLib mpv = mpvPlayerCore.mpv;
                // The subtitle style is applied only when both the mpv handle and the subtitle
                // settings are present; otherwise this case does nothing.
                if (mpv != null) {
                    PlayerSettings settings = mpvPlayerCore.subtitleSettings;
                    if (settings != null) {
                        mpvPlayerCore.applySubtitleStyle(mpv, settings);
                    }
                }
                return unit;
            }
            case 9:
                ((MpvPlayerCore) target).updateSubtitleRendering();
                return unit;
            case 10:
                ((InteractionTracker) target).registerInteraction(true);
                return unit;
            case 11:
                ((MigrationStep) target).commitSubtitlePreview();
                return unit;
            // Every id outside 0 to 11, including 12, clears the media load state's pendingLoad.
            default:
                ((MediaLoadState) target).pendingLoad = null;
                return unit;
        }
    }

    /**
     * Passes arity, flags and reference metadata straight to the adapter, so callers can pair any
     * classId with their own description.
     */
    public DispatchFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, flags, owner, receiver, name, signature);
        this.classId = classId;
    }

    /**
     * Fixes classId at 10, the id whose invoke calls registerInteraction(true) on this tracker.
     */
    public DispatchFunction2(InteractionTracker tracker) {
        super(0, 0, InteractionTracker.class, tracker, "registerInteraction", "registerInteraction()V");
        this.classId = 10;
    }
}
