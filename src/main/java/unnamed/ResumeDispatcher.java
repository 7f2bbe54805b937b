/*
 * A single ActionFunction2 whose behaviour is fixed by the state code given at construction.
 * invoke casts argument and value to the types that code expects and runs one short callback. The
 * codes cover channel signalling, message and command forwarding, input connection cleanup, drag
 * scrolling, mutex release, notification refresh, list content, settings toggling, graphics layer
 * updates and more, and the default branch handles any unlisted code. A value or argument of the
 * wrong type for the code throws ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import com.renvorio.capyplayer.nativeplayer.system.PlaybackBackgroundService;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.function.IntPredicate;
import java.util.function.Supplier;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ResumeDispatcher implements ActionFunction2 {
    /**
     * state picks the branch in invoke; argument is the captured object that the branch casts.
     */
    public final int state;
    public final Object argument;

    /**
     * marker is not stored, and state is fixed at 10, so invoke unlocks this mutex.
     */
    public ResumeDispatcher(Mutex mutex, Marker marker) {
        this.state = 10;
        this.argument = mutex;
    }

    @Override
    public Object invoke(Object value) {
        switch (state) {
            case 0: {
                ChannelSource channel = (ChannelSource) argument;
                Unit unit = Unit.INSTANCE;
                // The ResumeGuard.resumed flag is static, so only the first caller to flip it
                // sends Unit on the channel; later calls return Unit without sending.
                if (ResumeGuard.resumed.compareAndSet(false, true)) {
                    channel.send(unit);
                }
                return unit;
            }
            case 1: {
                FrameDetailEvent frameEvent = (FrameDetailEvent) value;
                Detail detail = frameEvent.getFrame();
                CommandList commands = detail.toCommands();
                CommandObserver observer = (CommandObserver) argument;
                // With no callback, the frame is still converted to commands but is not delivered.
                SuspendFunction2 callback = observer.callback;
                if (callback != null) {
                    callback.invoke(commands, (PaintState) frameEvent.getFrame().payload);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Message message = (Message) value;
                Subscriber subscriber = (Subscriber) argument;
                // The subscriber receives the message before the optional callback does.
                subscriber.accept(message);
                ActionFunction2 cb = subscriber.callback;
                if (cb != null) {
                    cb.invoke(message);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Connection connection = (Connection) value;
                Registry registry = (Registry) argument;
                InputConnection handle = connection.connection;
                // The connection is closed and then nulled, so a repeated call does not close it
                // again.
                if (handle != null) {
                    handle.closeConnection();
                    connection.connection = null;
                }
                ObjectList list = registry.list;
                Object[] elements = list.elements;
                int size = list.size;
                int index = -1;
                // A linear scan finds the weak reference whose referent equals the connection;
                // only the first match is removed.
                for (int i = 0; i < size; i++) {
                    if (CertUtil.equal(((ObservedWeakReference) elements[i]).get(), connection)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    list.removeAt(index);
                }
                // The owner is released whenever the list ends up empty, even if nothing was
                // removed on this call.
                if (list.size == 0) {
                    DeleteMarker marker = registry.owner;
                    marker.release();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                return new TaggedValue(5, argument);
            }
            case 5: {
                return new TaggedValue(7, argument);
            }
            case 6: {
                return argument;
            }
            case 7: {
                DragController controller = (DragController) argument;
                Float delta = (Float) value;
                // The incoming delta is negated. A move toward a side with no previous or next
                // page consumes nothing, so amount becomes 0.
                float amount = -delta;
                if (!(amount < 0f && !controller.hasPrevious()) && !(amount > 0f && !controller.hasNext())) {
                    float absPending = Math.abs(controller.pending);
                    // On entry, pending should be at most half a unit; anything larger is reported
                    // before dragging continues.
                    if (!(absPending <= 0.5f)) {
                        Checks.report("entered drag with non-zero pending scroll");
                    }
                    controller.dragging = true;
                    controller.pending += amount;
                    // Once pending passes half a unit, it is rounded to whole page steps; for
                    // example, 1.4 becomes 1.
                    if (Math.abs(controller.pending) > 0.5f) {
                        float pending = controller.pending;
                        int rounded = Math.round(pending);
                        Page anchor = (Page) controller.pages.getValue();
                        boolean isReverse = controller.reverse;
                        Page candidate = anchor.find(rounded, !isReverse);
                        Page result = null;
                        // When an anchor is set, the candidate is accepted only if the anchor can
                        // also move the same number of steps, and the anchor is then advanced.
                        if (candidate != null && controller.anchor != null) {
                            Page startAnchor = controller.anchor;
                            Page adjusted = startAnchor.find(rounded, true);
                            if (adjusted != null) {
                                controller.anchor = adjusted;
                                result = candidate;
                            }
                        } else {
                            result = candidate;
                        }
                        if (result != null) {
                            controller.move(result, controller.reverse, true);
                            controller.state.setValue(Unit.INSTANCE);
                            // scroll receives the part of pending that move consumed, that is,
                            // pending before the move minus pending after it.
                            float scrollBy = pending - controller.pending;
                            controller.scroll(scrollBy, result);
                        } else {
                            // With no target page, events are flushed and the scroll is applied
                            // against the current page.
                            ComposerEvents events = controller.events;
                            if (events != null) {
                                events.flush();
                            }
                            controller.scroll(pending - controller.pending, controller.getCurrent());
                        }
                    }
                    absPending = Math.abs(controller.pending);
                    // A leftover pending larger than half a unit is subtracted from amount and
                    // cleared. Example: a delta of -3 gives amount 3. If pending stays at 3, the
                    // result is 0; if it drops to 0.2, the result is -3, meaning the whole delta
                    // was consumed.
                    if (!(absPending <= 0.5f)) {
                        float oldPending = controller.pending;
                        amount -= oldPending;
                        controller.pending = 0f;
                    }
                } else {
                    amount = 0f;
                }
                return -amount;
            }
            case 8: {
                ActionFunction2 action = (ActionFunction2) argument;
                // A null action counts as true.
                return action != null ? action.invoke(value) : true;
            }
            case 9: {
                IntPredicate predicate = (IntPredicate) argument;
                int idx = ((Integer) value).intValue();
                return predicate.test(idx);
            }
            case 10: {
                Mutex mutex = (Mutex) argument;
                Throwable throwable = (Throwable) value;
                // The throwable is ignored and the mutex is unlocked with no owner.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 11: {
                EventBuffer buffer = (EventBuffer) argument;
                ExpressionVisitable visitable = (ExpressionVisitable) value;
                buffer.add(visitable);
                return true;
            }
            case 12: {
                PlaybackBackgroundService service = (PlaybackBackgroundService) argument;
                Bitmap bitmap = (Bitmap) value;
                Unit result = Unit.INSTANCE;
                NativePlaybackSession session = service.currentSession;
                // Without a session nothing happens, and Unit is returned either way.
                if (session != null) {
                    PlaybackController player = session.listener;
                    // The notification is rebuilt only for a live session while in the foreground
                    // and when the player has neither failed nor ended.
                    if (service.isForeground && !player.hasError() && !player.isEnded()) {
                        Notification notification = service.buildNotification(session, player.isPlaying());
                        // Holds Unit on success or a Result.Failure wrapping the thrown error
                        Object outcome = null;
                        try {
                            // Looks up the system notification service by its platform service
                            // name.
                            Object systemService = service.getSystemService("notification");
                            NotificationManager nm = systemService instanceof NotificationManager
                                    ? (NotificationManager) systemService
                                    : null;
                            if (nm != null) {
                                // Posting under a fixed id replaces any earlier notification with
                                // that id.
                                nm.notify(17217, notification);
                                // If no manager is found, outcome stays null and nothing is
                                // logged.
                                outcome = result;
                            }
                        } catch (Throwable t) {
                            outcome = new Result.Failure(t);
                        }
                        // A failure is logged as a warning and not rethrown.
                        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                        if (error != null) {
                            Log.w("PlaybackBgService", "refresh notification largeIcon failed", error);
                        }
                    }
                }
                return result;
            }
            case 13: {
                List<Object> items = (List<Object>) argument;
                LazyListScope scope = (LazyListScope) value;
                int size = items.size();
                ListIndexFunction indexFn = new ListIndexFunction(6, items);
                // The item count and the item content both come from the same list.
                ListItemsContent content = new ListItemsContent(items);
                scope.items(size, null, indexFn, new ComposableLambda(802480018, true, content));
                return Unit.INSTANCE;
            }
            case 14: {
                PlayerDanmakuController controller = (PlayerDanmakuController) argument;
                Boolean enabled = (Boolean) value;
                DanmakuSettings previous = controller.settings();
                boolean state = enabled.booleanValue();
                // A copy with the new enabled flag is coerced and published to settingsFlow before
                // the sync coroutine is launched with those same settings.
                DanmakuSettings current = DanmakuSettings.copy(previous, state, 0f, 0f, 0f, 0, 0, 0, 0f, 0f, 0f, false, 0f, false, false, false, 32766).coerced();
                controller.settingsFlow.setValue(current);
                Launcher.launch(controller.scope, null, null, new DanmakuSyncCoroutine(0, state, current, controller), 3);
                return Unit.INSTANCE;
            }
            case 15: {
                Rect rect = (Rect) argument;
                PlacementDensity density = (PlacementDensity) value;
                // Packs the rect's left into the high 32 bits and its top into the low 32 bits;
                // for example, left 5 and top 7 give (5 << 32) | 7.
                long offset = (long) rect.left << 32 | rect.top & 0xFFFFFFFFL;
                return new IntOffset(offset);
            }
            case 16: {
                SerialDescriptor descriptor = (SerialDescriptor) argument;
                int position = ((Integer) value).intValue();
                // Produces "name: serialName" for the element at the given position.
                return descriptor.getElementName(position) + ": " + descriptor.getElementDescriptor(position).getSerialName();
            }
            case 17: {
                MotionEvent event = (MotionEvent) value;
                TouchAwareView view = (TouchAwareView) argument;
                ActionFunction2 handler = view.getTouchListener();
                handler.invoke(event);
                return Unit.INSTANCE;
            }
            case 18: {
                Object receiverArg = value;
                Receiver receiver = (Receiver) argument;
                receiver.receive(receiverArg);
                return Unit.INSTANCE;
            }
            case 19: {
                Throwable error = (Throwable) value;
                Recomposer recomposer = (Recomposer) argument;
                CancellationException completionException = new CancellationException("Recomposer effect job completed");
                completionException.initCause(error);
                // Under the recomposer lock, an existing job is cancelled with this exception
                // after the state moves to ShuttingDown, and a completion handler is attached.
                // With no job, the exception is stored as closeCause and the state moves straight
                // to ShutDown.
                synchronized (recomposer.lock) {
                    Job job = recomposer.job;
                    if (job != null) {
                        StateFlowImpl stateFlow = recomposer.workerState;
                        WorkerState shuttingDown = WorkerState.ShuttingDown;
                        stateFlow.setValue(shuttingDown);
                        job.cancel(completionException);
                        recomposer.runner = null;
                        RecomposerCompletion completion = new RecomposerCompletion(recomposer, error, 13);
                        job.invokeOnCompletion(completion);
                    } else {
                        recomposer.closeCause = completionException;
                        StateFlowImpl stateFlow = recomposer.workerState;
                        WorkerState shutDown = WorkerState.ShutDown;
                        stateFlow.setValue(shutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                EditCommand command = (EditCommand) value;
                ConnectionHandle handle = (ConnectionHandle) argument;
                handle.handle(command);
                return Unit.INSTANCE;
            }
            case 21: {
                Delegate delegate = (Delegate) argument;
                Object delegateValue = value;
                ActionFunction2 callback = delegate.action;
                return callback != null ? callback.invoke(delegateValue) : true;
            }
            case 22: {
                ContentBounds bounds = (ContentBounds) argument;
                Float deltaObj = (Float) value;
                IntSetting setting = bounds.setting;
                // The target is the current value plus the delta plus the carried remainder,
                // clamped to [0, limit]. The rounded change is applied to the setting and the
                // fraction is kept in remainder. Example: setting 10, delta 2.7, remainder 0.1 and
                // limit 100 give setting 13, remainder -0.2 and a return of 2.7. With limit 12,
                // the setting becomes 12 and the return is 2.
                float deltaValue = setting.getInt() + deltaObj.floatValue() + bounds.remainder;
                float maxValue = bounds.limit.getInt();
                float clamped = ModifierUtil.clamp(deltaValue, 0f, maxValue);
                boolean withinRange = deltaValue == clamped;
                float remainderDelta = clamped - setting.getInt();
                int roundedDelta = Math.round(remainderDelta);
                setting.setInt(setting.getInt() + roundedDelta);
                bounds.remainder = remainderDelta - roundedDelta;
                // The full delta is returned when nothing was clamped; otherwise the return is the
                // unrounded distance actually moved.
                return withinRange ? deltaObj : remainderDelta;
            }
            case 23: {
                TimeMarkSource repository = (TimeMarkSource) argument;
                DurationValue durationValue = (DurationValue) value;
                long base = repository.anchor;
                long duration = durationValue.value;
                long scale = repository.scale;
                // Advances the repository anchor by the duration using the repository scale, and
                // wraps the result.
                long advanced = repository.advance(base, duration, scale);
                return new DurationValue(advanced);
            }
            case 24: {
                SelectionDragController controller = (SelectionDragController) argument;
                TrackItem track = (TrackItem) value;
                long trackId = track.position;
                SelectionHost host = (SelectionHost) controller.host;
                // The update runs only for an active host with non-empty selected text and a
                // session whose key is non-null.
                boolean valid = host.isActive() && host.getSelection().text.content.length() != 0
                        && host.session != null && host.session.getSessionKey() != null;
                boolean used = false;
                if (valid) {
                    TextSelection selection = host.getSelection();
                    controller.update(selection, trackId, false, SelectionDragController.MODE_DEFAULT);
                    used = true;
                }
                // The change is consumed only when the update ran; otherwise it is left as is.
                if (used) {
                    track.consume();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Binding binding = (Binding) argument;
                ResultCallback3 callback = (ResultCallback3) value;
                ResultCallback3 delivered = callback;
                binding.callback.invoke(delivered);
                return Unit.INSTANCE;
            }
            case 26: {
                Supplier supplier = (Supplier) argument;
                List<Object> target = (List<Object>) value;
                // Appends the supplier's current value to the list and reports true.
                Float item = (Float) supplier.get();
                target.add(item);
                return true;
            }
            case 27: {
                Factory factory = (Factory) argument;
                return factory.create();
            }
            case 28: {
                SizeUpdate update = (SizeUpdate) argument;
                GraphicsLayerNode node = (GraphicsLayerNode) value;
                // Rotation is the node's density multiplied by update.scale.
                node.setRotation(node.density.get() * update.scale);
                node.setPivotY(update.pivotY);
                node.setAlpha(update.alpha);
                node.setClip(update.clip);
                node.setRoundClip(update.roundClip);
                return Unit.INSTANCE;
            }
            default: {
                // Fields assigned directly here set their own dirty bit only when the value
                // actually changes; the other properties go through setters.
                GraphicsProps props = (GraphicsProps) argument;
                GraphicsLayerNode node = (GraphicsLayerNode) value;
                node.setTranslationX(props.translationX);
                node.setTranslationY(props.translationY);
                node.setTranslationZ(props.translationZ);
                float newScaleX = props.scaleX;
                float oldScaleX = node.scaleX;
                if (oldScaleX != newScaleX) {
                    node.dirtyFlags |= 8;
                    node.scaleX = newScaleX;
                }
                float newScaleY = props.scaleY;
                float oldScaleY = node.scaleY;
                if (oldScaleY != newScaleY) {
                    node.dirtyFlags |= 16;
                    node.scaleY = newScaleY;
                }
                node.setRotation(props.rotation);
                float newRotationX = props.rotationX;
                float oldRotationX = node.rotationX;
                if (oldRotationX != newRotationX) {
                    node.dirtyFlags |= 256;
                    node.rotationX = newRotationX;
                }
                float newRotationY = props.rotationY;
                float oldRotationY = node.rotationY;
                if (oldRotationY != newRotationY) {
                    node.dirtyFlags |= 512;
                    node.rotationY = newRotationY;
                }
                float newCameraDistance = props.cameraDistance;
                float oldCameraDistance = node.cameraDistance;
                if (oldCameraDistance != newCameraDistance) {
                    node.dirtyFlags |= 1024;
                    node.cameraDistance = newCameraDistance;
                }
                float newShadow = props.shadowElevation;
                float oldShadow = node.shadowElevation;
                if (oldShadow != newShadow) {
                    node.dirtyFlags = node.dirtyFlags | 0x800;
                    node.shadowElevation = newShadow;
                }
                node.setPivotX(props.pivotX);
                node.setPivotY(props.pivotY);
                node.setAlpha(props.alpha);
                node.setClip(props.clip);
                node.setRoundClip(props.roundClip);
                int newBlend = props.blendMode;
                int oldBlend = node.blendMode;
                if (oldBlend != newBlend) {
                    node.dirtyFlags |= 0x8000;
                    node.blendMode = newBlend;
                }
                int newComposite = props.compositingStrategy;
                int oldComposite = node.compositingStrategy;
                if (oldComposite != newComposite) {
                    node.dirtyFlags |= 0x80000;
                    node.compositingStrategy = newComposite;
                }
                RenderEffect newEffect = props.renderEffect;
                RenderEffect oldEffect = node.renderEffect;
                // The render effect and outsets are compared with CertUtil.equal instead of
                // reference inequality.
                boolean effectEqual = CertUtil.equal(oldEffect, newEffect);
                if (!effectEqual) {
                    node.dirtyFlags = node.dirtyFlags | 0x40000;
                    node.renderEffect = newEffect;
                }
                LayerOutsets newOutsets = props.layerOutsets;
                LayerOutsets oldOutsets = node.layerOutsets;
                boolean outsetsEqual = CertUtil.equal(oldOutsets, newOutsets);
                if (!outsetsEqual) {
                    node.dirtyFlags |= 0x100000;
                    node.layerOutsets = newOutsets;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor, used for every state code other than the fixed 10 from the mutex
     * constructor.
     */
    public ResumeDispatcher(int state, Object argument) {
        this.state = state;
        this.argument = argument;
    }
}
