/*
 * Handles two message codes on the danmaku engine's looper thread. Code 2201 resets the measure,
 * cache, filter and layout state of the context's clock config. Code 2101 drives one frame while
 * the engine is prepared and not running: it posts the next frame callback and moves new and
 * retried items from the CacheEvictionController into its sorted request list and time window. It
 * reloads that window when the current time nears or leaves it and turns pinned items into
 * entities. It then acquires readySignal, runs every update system once and asks the view to
 * redraw. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * owner supplies the engine whose context, systems, signals and view every message reads and
 * changes; the handler keeps no other state.
 */
public final class DanmakuUpdateHandler extends Handler {
    public final DanmakuEngine owner;

    public DanmakuUpdateHandler(final DanmakuEngine owner, final Looper looper) {
        // Messages run on the thread of the given looper, so all frame and data work below happens
        // on that single thread.
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(final Message message) {
        try {
            final int what = message.what;
            // Codes other than 2101 and 2201 fall through both branches without any effect.
            if (what != 2101) {
                if (what == 2201) {
                    final DanmakuConfig clock = this.owner.context.config.clock;
                    clock.resetMeasure();
                    clock.resetCache();
                    clock.resetFilter();
                    clock.resetLayout();
                    return;
                }
            } else {
                final DanmakuEngine engine = this.owner;
                // The same two flags are checked again after readySignal is acquired; here they
                // also gate posting the next frame callback, so a frame is scheduled only while
                // the engine is prepared and not running.
                if (engine.prepared && !engine.running) {
                    // The FrameTicker is taken from renderHandler's value and queued for the next
                    // Choreographer frame before any data work starts.
                    Choreographer.getInstance().postFrameCallback((FrameTicker) engine.renderHandler.getValue());
                    // Data syncing is skipped when no CacheEvictionController is registered, but
                    // readySignal and the entity update below still run.
                    final CacheEvictionController controller = (CacheEvictionController) engine.context.systems.getSystem(CacheEvictionController.class);
                    if (controller != null) {
                        final DanmakuConfig clock = controller.config.clock;
                        // The window reaches margin on each side of the current time, using the
                        // longer of the two durations; with durations 4000 and 6000 and a time of
                        // 10000 it spans 4000 to 16000.
                        final long margin = Math.max(clock.getRollingDuration(), clock.getFixedDuration());
                        final long windowStart = EngineUtils.currentTime(controller) - margin;
                        final long windowEnd = EngineUtils.currentTime(controller) + margin;
                        List added;
                        // Each shared list is copied and cleared under the controller lock, so
                        // items queued by other threads after the copy stay for a later frame.
                        synchronized (controller) {
                            added = ListMerge.toList(controller.visibleItems);
                            controller.visibleItems.clear();
                        }
                        List updated;
                        synchronized (controller) {
                            updated = ListMerge.toList(controller.failedItems);
                            controller.failedItems.clear();
                        }
                        // Removing the retried items before re-adding them keeps one copy of each,
                        // as judged by equals; new items are appended with no such check.
                        controller.pendingRequests.removeAll(updated);
                        controller.pendingRequests.addAll(updated);
                        controller.pendingRequests.addAll(added);
                        int expiredCount;
                        // Counts new items whose time lies before the window start; the
                        // pre-increment check throws once the count wraps past Integer.MAX_VALUE.
                        if (added.isEmpty()) {
                            expiredCount = 0;
                        } else {
                            final Iterator iterator = added.iterator();
                            expiredCount = 0;
                            while (iterator.hasNext()) {
                                if (((DanmakuItem) iterator.next()).data.time < controller.lastTrimTime && ++expiredCount < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        final ArrayList addedInWindow = new ArrayList<>();
                        final Iterator addedIterator = added.iterator();
                        while (addedIterator.hasNext()) {
                            final Object next = addedIterator.next();
                            final DanmakuItem item = (DanmakuItem) next;
                            final long start = controller.lastTrimTime;
                            final long end = controller.expirationTime;
                            final long time = item.data.time;
                            // The window is half-open: an item at exactly lastTrimTime is kept,
                            // one at expirationTime is left out.
                            if (start <= time && time < end) {
                                addedInWindow.add(next);
                            }
                        }
                        final ListPage evictionQueue = controller.evictionQueue;
                        // Widens the queue's index bounds by the new items; with offset 10, limit
                        // 20 and three new items, one expired and two in the window, offset
                        // becomes 11 and limit 23.
                        evictionQueue.offset += expiredCount;
                        final int limit = evictionQueue.limit;
                        evictionQueue.limit = addedInWindow.size() + expiredCount + limit;
                        final ArrayList updatedInWindow = new ArrayList<>();
                        final Iterator updatedIterator = updated.iterator();
                        while (updatedIterator.hasNext()) {
                            final Object next = updatedIterator.next();
                            final DanmakuItem item = (DanmakuItem) next;
                            final long start = controller.lastTrimTime;
                            final long end = controller.expirationTime;
                            final long time = item.data.time;
                            if (start <= time && time < end) {
                                updatedInWindow.add(next);
                            }
                        }
                        // Same remove-then-add pattern as for pendingRequests; new in-window items
                        // also go to pinnedItems so they become entities later in this frame.
                        controller.evictionQueue.items.removeAll(updatedInWindow);
                        controller.evictionQueue.items.addAll(updatedInWindow);
                        controller.evictionQueue.items.addAll(addedInWindow);
                        controller.pinnedItems.addAll(addedInWindow);
                        // Both flags mark lists changed this frame; each is cleared only after its
                        // list is re-sorted by trimStrategy, so unchanged lists are not sorted
                        // again.
                        if (!added.isEmpty() || !updated.isEmpty()) {
                            controller.trimRequested = true;
                        }
                        final ListPage evictionQueue2 = controller.evictionQueue;
                        evictionQueue2.enabled = evictionQueue2.enabled || !addedInWindow.isEmpty() || !updatedInWindow.isEmpty();
                        // pendingRequests is re-sorted whenever this method changed it, because
                        // the window reload below binary-searches it.
                        if (controller.trimRequested) {
                            synchronized (controller) {
                                final List requests = controller.pendingRequests;
                                Collections.sort(requests, controller.trimStrategy);
                            }
                            controller.trimRequested = false;
                        }
                        if (controller.evictionQueue.enabled) {
                            synchronized (controller) {
                                final List items = controller.evictionQueue.items;
                                Collections.sort(items, controller.trimStrategy);
                            }
                            controller.evictionQueue.enabled = false;
                        }
                        // Reloads when the new start is earlier than the current one, or when the
                        // time comes within preloadMargin of the end; with an end of 20000, a
                        // margin of 2000 and a time of 18500, 18500 exceeds 18000 and the window
                        // is rebuilt.
                        if (windowStart < controller.lastTrimTime
                                || EngineUtils.currentTime(controller) > controller.expirationTime - controller.config.clock.preloadMargin) {
                            controller.lastTrimTime = windowStart;
                            controller.expirationTime = windowEnd;
                            int firstIndex;
                            int lastIndex;
                            List slice;
                            synchronized (controller) {
                                final List requests = controller.pendingRequests;
                                final Long start = controller.lastTrimTime;
                                final LowerTimeKey lowerKey = LowerTimeKey.INSTANCE;
                                int size = requests.size();
                                // size serves as the exclusive top of the search range; the loop
                                // stops at the first key not below start, or at the list size when
                                // every key is below it, which is then turned into -1.
                                firstIndex = 0;
                                // lower bound: first item whose key is not before the window start
                                while (firstIndex < size) {
                                    // >>> binds looser than +, so mid is the unsigned half of the
                                    // sum and stays non-negative even if the sum overflows.
                                    final int mid = firstIndex + size >>> 1;
                                    if (((Comparable) lowerKey.select(requests.get(mid))).compareTo(start) < 0) {
                                        firstIndex = mid + 1;
                                        continue;
                                    }
                                    size = mid;
                                }
                                if (firstIndex >= requests.size()) {
                                    firstIndex = -1;
                                }
                                final List sortedRequests = controller.pendingRequests;
                                final Long end = controller.expirationTime;
                                final UpperTimeKey upperKey = UpperTimeKey.INSTANCE;
                                int upperSize = sortedRequests.size();
                                int upperBound = 0;
                                // upper bound: first item whose key is after the window end
                                while (upperBound < upperSize) {
                                    final int mid = upperBound + upperSize >>> 1;
                                    if (((Comparable) upperKey.select(sortedRequests.get(mid))).compareTo(end) <= 0) {
                                        upperBound = mid + 1;
                                        continue;
                                    }
                                    upperSize = mid;
                                }
                                // lastIndex is the last item whose key is not after end, or -1
                                // when the first key already exceeds it; with keys 5, 10, 15, 20,
                                // 25 for both bounds, start 8 and end 20, firstIndex is 1,
                                // upperBound 4 and lastIndex 3.
                                lastIndex = upperBound - 1;
                                if (firstIndex != -1 && lastIndex != -1 && lastIndex >= firstIndex) {
                                    // subList gives a view backed by pendingRequests covering
                                    // firstIndex through lastIndex inclusive; a missing or
                                    // inverted range yields an empty slice instead.
                                    slice = controller.pendingRequests.subList(firstIndex, upperBound);
                                } else {
                                    slice = new ArrayList<>();
                                }
                                Log.w("DanmakuEngine",
                                        "[Data] update current slice [" + firstIndex + ", " + lastIndex + "] in time (" + controller.lastTrimTime + ", "
                                        + controller.expirationTime + ")");
                            }
                            slice.size();
                            final ListPage previousQueue = controller.evictionQueue;
                            // The new queue records the window times and the slice bounds, with -1
                            // for both indices when the slice is empty, and starts with enabled
                            // set to false.
                            controller.evictionQueue = new ListPage(Objects.requireNonNull(Collections.synchronizedList(new ItemList(slice))),
                                    controller.lastTrimTime, controller.expirationTime, slice.isEmpty() ? -1 : firstIndex,
                                    slice.isEmpty() ? -1 : lastIndex, false, 32, null);
                            // pinnedItems is refilled with the whole slice in both branches;
                            // whether the new range overlaps the previous queue's offset and limit
                            // only changes the count that is logged.
                            controller.pinnedItems.clear();
                            int addedCount;
                            if (firstIndex <= previousQueue.limit && lastIndex > previousQueue.offset) {
                                controller.pinnedItems.addAll(slice);
                                slice.size();
                                addedCount = 0;
                            } else {
                                addedCount = slice.size();
                                controller.pinnedItems.addAll(slice);
                                slice.size();
                                Log.d("DanmakuEngine", "[Data] Add all new data [" + firstIndex + ", " + lastIndex + "]");
                            }
                            Log.d("DanmakuEngine", "[Data] Add " + addedCount + " in [" + controller.lastTrimTime + ", " + controller.expirationTime + "]");
                        }
                        Iterable pinned;
                        // The snapshot may hold items from both the in-window additions and the
                        // reloaded slice; ids already in removedKeys are skipped, so an id
                        // recorded once is not turned into an entity again.
                        synchronized (controller) {
                            pinned = ListMerge.toList(controller.pinnedItems);
                            controller.pinnedItems.clear();
                        }
                        for (final DanmakuItem item : (Iterable<DanmakuItem>) pinned) {
                            final HashSet removedKeys = controller.removedKeys;
                            final ItemData data = item.data;
                            final ItemArray actions = item.actions;
                            if (removedKeys.contains(data.id)) {
                                continue;
                            }
                            final DanmakuEntity entity = (DanmakuEntity) controller.world.entityPool.obtain();
                            // When a component cannot be attached the item is skipped without
                            // recording its id, so a later pass may try it again.
                            if ((BaseComponent) EngineUtils.attach(controller, BaseComponent.class, entity, item) == null) {
                                continue;
                            }
                            // Mode 1 adds a ScrollComponent, 4 a BottomComponent and 5 a
                            // TopComponent; other positive modes get only the style component, and
                            // modes of 0 or below get neither.
                            if (item.data.mode > 0) {
                                if ((StyleComponent) EngineUtils.attach(controller, StyleComponent.class, entity, item) == null) {
                                    continue;
                                }
                                final int mode = item.data.mode;
                                if (mode != 1) {
                                    if (mode != 4) {
                                        if (mode == 5) {
                                            entity.add(new TopComponent());
                                        }
                                    } else {
                                        entity.add(new BottomComponent());
                                    }
                                } else {
                                    entity.add(new ScrollComponent());
                                }
                            }
                            // Each action is bound to the component and started before being
                            // stored in its actions list.
                            if (actions.size != 0) {
                                final ActionComponent component = (ActionComponent) EngineUtils.attach(controller, ActionComponent.class, entity, item);
                                if (component != null) {
                                    final ItemArrayIterator iterator = actions.iterator();
                                    while (iterator.hasNext()) {
                                        final Action action = (Action) iterator.next();
                                        action.attach(component);
                                        action.start();
                                        component.actions.add(action);
                                    }
                                }
                            }
                            final EngineContext world = controller.world;
                            // While the world is mid-update or batching, the add is queued as an
                            // operation of type 1 for processPending; otherwise the entity is
                            // added at once.
                            final boolean deferred = world.updating || world.settings.batchOperations;
                            final EntityManager manager = world.entityManager;
                            if (deferred) {
                                final EntityOperation operation = (EntityOperation) ((ObjectPool) manager.operationPool).obtain();
                                operation.entity = entity;
                                operation.type = 1;
                                ((ItemArray) manager.pendingOperations).add(operation);
                            } else {
                                manager.addNow(entity);
                            }
                            // The id is recorded only after the entity was added or queued.
                            removedKeys.add(item.data.id);
                        }
                    }
                    engine.readySignal.acquire();
                    // Rechecked after acquiring readySignal, since the state may have changed while
                    // waiting.
                    if (engine.prepared && !engine.running) {
                        final EngineContext entityEngine = engine.context;
                        SystemClock.elapsedRealtime();
                        final FrameTimer timer = entityEngine.timer;
                        final float delta = timer.delta;
                        final EntityManager manager = entityEngine.entityManager;
                        // Reentrant updates are refused: if updating is already set, an
                        // IllegalStateException is raised instead of running systems.
                        if (!entityEngine.updating) {
                            entityEngine.updating = true;
                            final SystemList systemList = (SystemList) entityEngine.systems.systemList;
                            try {
                                int index = 0;
                                // Systems run in list order, each given the same delta read from
                                // the timer before the loop.
                                while (true) {
                                    final ItemArray systems = systemList.items;
                                    if (index >= systems.size) {
                                        break;
                                    }
                                    final UpdateSystem system = (UpdateSystem) systems.get(index);
                                    system.update(delta);
                                    // After each system, queued component and entity operations
                                    // are flushed until both queues are empty, since listeners
                                    // fired here may queue more; add operations dispatch onAdded,
                                    // remove operations onRemoved, and each is returned to its
                                    // pool.
                                    while (true) {
                                        final ObjectPair operations = entityEngine.componentOperations;
                                        if (((ItemArray) operations.second).size <= 0 && ((ItemArray) manager.pendingOperations).size <= 0) {
                                            break;
                                        }
                                        int operationIndex = 0;
                                        ItemArray pending;
                                        while (true) {
                                            pending = (ItemArray) operations.second;
                                            if (operationIndex >= pending.size) {
                                                break;
                                            }
                                            final ComponentOperation operation = (ComponentOperation) pending.get(operationIndex);
                                            final int type = operation.type.ordinal();
                                            if (type != 0) {
                                                if (type == 1) {
                                                    final DanmakuEntity target = operation.entity;
                                                    target.onRemoved.dispatch(target);
                                                }
                                            } else {
                                                final DanmakuEntity target = operation.entity;
                                                target.onAdded.dispatch(target);
                                            }
                                            ((ObjectPool) operations.first).release(operation);
                                            operationIndex++;
                                        }
                                        pending.clear();
                                        manager.processPending();
                                    }
                                    index++;
                                }
                            } finally {
                                // Cleared in finally so an exception from a system does not leave
                                // later updates refused.
                                entityEngine.updating = false;
                            }
                            SystemClock.elapsedRealtime();
                            final Reference viewRef = engine.viewRef;
                            if (viewRef != null) {
                                // A redraw is requested only while the view is still referenced.
                                final View view = (DanmakuView) viewRef.get();
                                if (view != null) {
                                    view.postInvalidateOnAnimation();
                                    return;
                                }
                            }
                        } else {
                            CoroutineErrors.throwIllegalState("Cannot call update() on an Engine that is already updating.");
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves handleMessage unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
