/*
 * A function object that switches on kind: each kind casts its input to its own type and then
 * transforms it, updates what it points to, or just returns a fixed value. The kind comes from the
 * int passed to the constructor, except that the constructor taking a DispatchTag always picks
 * kind 6. Kinds 18 to 20 each handle one step of reading key=value lines: filtering lines,
 * splitting them and checking keys. A wrong input type fails with ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import org.jupnp.model.meta.ActionArgument;

public final class DispatchFunction3 implements ChangeCallback {
    public final int kind;

    /**
     * Ignores both arguments and always selects kind 6.
     */
    public DispatchFunction3(int i, DispatchTag tag) {
        this.kind = 6;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // Keeps only the current day's value in every set-valued entry and stores how many were kept.
                CacheStore store = (CacheStore) input;
                CacheKey countKey = DailyCache.COUNT_KEY;
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) store.asMap().entrySet()) {
                    Object value = entry.getValue();
                    if (value instanceof Set) {
                        CacheKey key = (CacheKey) entry.getKey();
                        Set set = (Set) value;
                        // The day string is recomputed for each entry; an entry whose set lacks it
                        // is removed.
                        String dateTimeString = DailyCache.formatDay(System.currentTimeMillis());
                        if (!set.contains(dateTimeString)) {
                            store.remove(key);
                        } else {
                            // Otherwise the set is replaced by an unmodifiable set holding only
                            // that day string, with each element checked for null and duplicates.
                            Object[] objectsToSet = new Object[]{dateTimeString};
                            Set mutableSet = new HashSet(objectsToSet.length);
                            int length = objectsToSet.length;
                            for (int i = 0; i < length; i++) {
                                Object element = objectsToSet[i];
                                Objects.requireNonNull(element);
                                if (!mutableSet.add(element)) {
                                    ErrorHelpers.throwFor(element, "duplicate element: ");
                                    return null;
                                }
                            }
                            store.set(key, Collections.unmodifiableSet(mutableSet));
                            count++;
                        }
                    }
                }
                // With no kept entries the count key is removed rather than stored as 0; two kept
                // entries store 2L.
                if (count == 0) {
                    store.remove(countKey);
                    return null;
                }
                store.set(countKey, Long.valueOf(count));
                return null;
            case 1:
                ((ListedItem) input).getClass();
                // Any ListedItem is accepted; a null input throws at getClass.
                return Boolean.TRUE;
            case 2:
                // Like kinds 4, 6, 7, 8 and 9, this only casts the input and returns Unit, so a
                // wrong type throws while null passes.
                ScopeReceiver scope = (ScopeReceiver) input;
                return Unit.INSTANCE;
            case 3:
                ((Integer) input).getClass();
                // Returns null for any non-null Integer; null input throws at getClass.
                return null;
            case 4:
                ScopeReceiver scope2 = (ScopeReceiver) input;
                return Unit.INSTANCE;
            case 5:
                List<Object> list = (List) input;
                // Needs at least two Number elements: [3, 7] gives IntPair(3, 7), a shorter list
                // throws IndexOutOfBoundsException, and fractions are truncated by intValue.
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 6:
                HandleEvent event = (HandleEvent) input;
                return Unit.INSTANCE;
            case 7:
                ViewEvent viewEvent = (ViewEvent) input;
                return Unit.INSTANCE;
            case 8:
                List args = (List) input;
                return Unit.INSTANCE;
            case 9:
                BindingState bindingState = (BindingState) input;
                return Unit.INSTANCE;
            case 10:
                KeyValueNode node = (KeyValueNode) input;
                node.getClass();
                ChainLink parent = node.parent;
                // Steps one level up, returning the parent only if it is itself a KeyValueNode;
                // otherwise, including when there is no parent, it returns null.
                return (parent instanceof KeyValueNode) ? (KeyValueNode) parent : null;
            case 11:
                KeyValueNode pair = (KeyValueNode) input;
                pair.getClass();
                // Key "a" and value "1" give "a=1".
                return pair.key + "=" + pair.value;
            case 12:
                PointerNode attachedNode = (PointerNode) input;
                // Nothing happens for a detached node or a disposed tracker.
                if (attachedNode.isAttached()) {
                    InputTracker tracker = attachedNode.tracker;
                    if (!tracker.disposed) {
                        ChangeCallback callback = attachedNode.spec.getCallback();
                        // An override takes priority: the tracker is reset, but its pending points
                        // and callback are left as they are.
                        if (attachedNode.spec.getOverride() != null) {
                            tracker.reset();
                        } else if (callback == null) {
                            tracker.pendingStart = null;
                            tracker.pendingEnd = null;
                            tracker.callback = null;
                            tracker.reset();
                        } else {
                            // Pending points are cleared before tracking starts, and the callback
                            // is stored only after track returns.
                            tracker.pendingStart = null;
                            tracker.pendingEnd = null;
                            tracker.track(attachedNode, 9223372034707292159L, 0L);
                            tracker.callback = callback;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 13:
                PointerNode keyedNode = (PointerNode) input;
                if (keyedNode.isAttached()) {
                    PointerKey pointerKey = keyedNode.pointerKey;
                    if (pointerKey != null) {
                        InputTracker keyTracker = keyedNode.tracker;
                        KeyedRegistry registry = keyTracker.registry;
                        Registration registration = null;
                        if (registry != null) {
                            // The registration is taken out of the registry, then out of the
                            // active keys, released by the tracker and finally disposed; without a
                            // registration nothing else is touched.
                            registration = (Registration) registry.remove(pointerKey);
                        }
                        if (registration != null) {
                            KeySet activeKeys = keyTracker.activeKeys;
                            if (activeKeys != null) {
                                activeKeys.remove(pointerKey);
                            }
                            keyTracker.release(registration);
                            registration.dispose();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
            case 28:
                ((Long) input).longValue();
                return Unit.INSTANCE;
            case 15:
                ActionArgument it = (ActionArgument) input;
                // A name "Level" with display string "int" gives "Level (int)".
                return it.getName() + " (" + it.getDatatype().getDisplayString() + ")";
            case 16:
                Throwable error = ((BillingEvent) input).error;
                if (error != null) {
                    // Only logs; an event without an error produces no log line.
                    Log.e("IN_APP_PURCHASE", "onBillingServiceDisconnected handler error: " + error);
                }
                return Unit.INSTANCE;
            case 17:
                String str = (String) input;
                str.getClass();
                return StringSearchUtil.trim(str).toString();
            case 18:
                String str2 = (String) input;
                str2.getClass();
                // True only for a non-empty string that StringParser.startsWith does not report as
                // beginning with "#" and that StringSearchUtil.contains reports as holding "=";
                // "a=b" passes, "#a=b" and "ab" do not.
                return Boolean.valueOf(str2.length() > 0 && !StringParser.startsWith(str2, "#", false) && StringSearchUtil.contains(str2, "=", false));
            case 19:
                String entry2 = (String) input;
                entry2.getClass();
                // Splits at the index returned for '=' and trims both sides, so " a = b " gives
                // key "a" and value "b"; a line with no '=' is one that kind 18 rejects.
                int separatorIndex = StringSearchUtil.indexOf(entry2, '=', 0, 6);
                String beforeSeparator = StringSearchUtil.trim(entry2.substring(0, separatorIndex)).toString();
                String afterSeparator = StringSearchUtil.trim(entry2.substring(separatorIndex + 1)).toString();
                return new BoundsEntry(beforeSeparator, afterSeparator);
            case 20:
                BoundsEntry it2 = (BoundsEntry) input;
                it2.getClass();
                // Keeps only entries whose key, as trimmed by kind 19, is non-empty.
                return Boolean.valueOf(((CharSequence) it2.key).length() > 0);
            case 21:
                Map.Entry entry3 = (Map.Entry) input;
                entry3.getClass();
                String keyStr = (String) entry3.getKey();
                // Backslashes are escaped before commas so the backslash added in front of each
                // comma is not doubled; value a,b gives "key: a\,b".
                String escapedValue = StringSearchUtil.replace(StringSearchUtil.replace((String) entry3.getValue(), "\\", "\\\\"), ",", "\\,");
                return StringFormatter.concat(keyStr, ": ", escapedValue);
            case 22:
                Map.Entry entry4 = (Map.Entry) input;
                entry4.getClass();
                String keyStr2 = (String) entry4.getKey();
                String escapedValue2 = StringSearchUtil.replace(StringSearchUtil.replace((String) entry4.getValue(), "\\", "\\\\"), ",", "\\,");
                // Same formatting as kind 21.
                return StringFormatter.concat(keyStr2, ": ", escapedValue2);
            case 23:
                // Two-digit upper-case hex of the unsigned byte value.
                int unsignedByte = ((Byte) input).byteValue() & 255;
                // Masking with 255 drops sign extension: byte -1 becomes 255 and prints "FF",
                // while byte 10 prints "0A".
                return String.format("%02X", Arrays.copyOf(new Object[]{Integer.valueOf(unsignedByte)}, 1));
            case 24:
                HalfOpenRange it3 = (HalfOpenRange) input;
                // Hands start, end and the pieces "[", ", " and ")" to StringFormatter.format, the
                // notation for a range that includes start and excludes end.
                return StringFormatter.format(it3.start, it3.end, "[", ", ", ")");
            case 25:
                Cancelable handle = ((EffectHolder) input).handle;
                if (handle != null) {
                    // A missing handle is skipped; otherwise the effect is cancelled.
                    handle.cancel();
                }
                return Unit.INSTANCE;
            case 26:
                FocusNode focusNode = (FocusNode) input;
                Coordinator coordinator = focusNode.coordinator;
                try {
                    if (focusNode.isAttached()) {
                        // refresh runs only while the node is attached. Any Throwable goes to
                        // coordinator.rethrow, and the throw null after it raises
                        // NullPointerException if rethrow returns.
                        focusNode.refresh(true);
                    }
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    coordinator.rethrow(th);
                    throw null;
                }
            case 27:
                StateHolder state = ((FocusNode) input).focusState;
                if (state != null) {
                    ((StateHolderImpl) state).update();
                }
                return Unit.INSTANCE;
            default:
                // Reached by every kind not listed above, such as 29 or a negative value; a
                // detached wrapper is left alone.
                NodeWrapper wrapper = (NodeWrapper) input;
                if (wrapper.isAttached()) {
                    wrapper.delegate.invalidate();
                }
                return Unit.INSTANCE;
        }
    }

    public DispatchFunction3(int i) {
        // Any int is accepted; values outside 0-28 all reach the default branch.
        this.kind = i;
    }

    public DispatchFunction3(int i, Object o) {
        // The object argument is not stored.
        this.kind = i;
    }
}
