package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlinx.coroutines.CoroutineScope;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassification;

import io.github.dradavo.ass.AssRender;
import io.github.dradavo.ass.media.AssHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * Single-argument function whose body is selected by {@code type}; the three captured values are
 * held in {@code first}, {@code second} and {@code third}.
 */
public final class ActionDispatcher3 implements ActionFunction2 {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionDispatcher3(KeyRegistry registry, String item, String group, Preferences.Key groupKey) {
        type = 8;
        first = item;
        second = group;
        third = groupKey;
    }

    /**
     * Used for case 28 as a stateful step over successive spans. The flag in first carries over
     * from the previous call. A TextStyle span is swapped for baseStyle, or a default TextStyle
     * when baseStyle is null, only when the flag is set and the span covers exactly oldSpan's
     * start and end.
     */
    private Object replaceSpan(Object value) {
        BooleanValue booleanValue = (BooleanValue) first;
        SizedSpan oldSpan = (SizedSpan) second;
        SpanStyle baseStyle = (SpanStyle) third;
        SizedSpan newSpan = (SizedSpan) value;
        SizedSpan result;
        if (booleanValue.value) {
            Object item = newSpan.item;
            int end = newSpan.end;
            int start = newSpan.start;
            result = ((item instanceof SpanStyle)
                    && (start == oldSpan.start)
                    && (end == oldSpan.end))
                    ? new SizedSpan(start, end, baseStyle == null
                    ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                    : baseStyle)
                    : newSpan;
        } else {
            result = newSpan;
        }
        // The flag is recomputed from the incoming span, not the returned one, so the next call
        // sees whether this span matched oldSpan.
        booleanValue.value = oldSpan.equals(newSpan);
        return result;
    }

    @Override
    public final Object invoke(Object p0) {
        // The casts match the field layout set by the constructor for each type. A mismatched
        // constructor call fails here with ClassCastException, not at construction.
        switch (type) {
            case 0: {
                ComposeViewHost host = (ComposeViewHost) first;
                ComposerEvents node = (ComposerEvents) third;
                View wrapper = (ComposeViewHost) second;
                DrawCommands dc = ((ContentScope) p0).getDrawContext().getCanvas();
                if (host.view.getVisibility() != 8) {
                    // drawing is true only while the wrapper view draws. 8 is View.GONE, so gone
                    // views are skipped, and nothing is drawn unless the owner is an
                    // AndroidViewContainer.
                    host.drawing = true;
                    LayoutNodeRef layoutNodeRef = node.owner;
                    AndroidViewContainer androidViewContainer = layoutNodeRef instanceof AndroidViewContainer
                            ? (AndroidViewContainer) layoutNodeRef : null;
                    if (androidViewContainer != null) {
                        Canvas canvas2 = AndroidCanvas.toCanvas(dc);
                        androidViewContainer.getAndroidViewsHandler$ui();
                        wrapper.draw(canvas2);
                    }
                    host.drawing = false;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComputedState ac = (ComputedState) first;
                StateCell snapshot = (StateCell) second;
                BooleanValue z = (BooleanValue) third;
                ContentState viewState = (ContentState) p0;
                StateUtil.attach(viewState, ac.target);
                Object flags = ac.compute(viewState.current.getValue());
                // When the computed value differs, it goes to both the target and the snapshot,
                // the running flag is stopped and the clock is reset. z records that a change
                // happened.
                if (!CertUtil.equalValues(flags, viewState.current.getValue())) {
                    ac.target.state.setValue(flags);
                    snapshot.state.setValue(flags);
                    viewState.running.setValue(Boolean.FALSE);
                    viewState.clock.reset();
                    z.value = true;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActionFunction2 observer = (ActionFunction2) first;
                MutableState current = (MutableState) second;
                MutableState last = (MutableState) third;
                EditorValue state = (EditorValue) p0;
                current.setValue(state);
                String currentValue = (String) last.getValue();
                String resolved = state.text.text;
                // current always takes the new value, but observer is called only when the text
                // differs from the last recorded text. A selection-only change does not notify.
                boolean changed = !CertUtil.equalValues(currentValue, resolved);
                StyledText styledText = state.text;
                last.setValue(styledText.text);
                if (changed) observer.invoke(styledText.text);
                return Unit.INSTANCE;
            }
            case 3: {
                ScrollNode state = (ScrollNode) first;
                DeltaHolder dispatcher = (DeltaHolder) second;
                ScrollScope scrollScope = (ScrollScope) third;
                float scrollFactor = ((Float) p0).floatValue();
                // factor is applied on the way in and again to the consumed amount, so consumedY
                // has the same sign convention as scrollFactor.
                float factor = state.sameDirection ? 1.0f : -1.0f;
                float scaled = factor * scrollFactor;
                ScrollingLogic durationsAxes = state.scrollLogic;
                long velocity = durationsAxes.reverseIfNeeded(
                        durationsAxes.toOffset(scaled)
                );
                ScrollingLogic durationsAxesDeleg = scrollScope.logic;
                float consumedY = durationsAxes.toFloat(
                        durationsAxes.reverseIfNeeded(
                                durationsAxesDeleg.dispatchScroll(
                                        durationsAxesDeleg.scope,
                                        velocity,
                                        1
                                )
                        )
                ) * factor;
                // Only magnitudes are compared. If 10 was requested and 4 consumed, the running
                // animation is cancelled through dispatcher, while a full or larger consumption
                // lets it continue.
                if (Math.abs(consumedY) < Math.abs(scrollFactor)) {
                    CancellationException e = new CancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" + consumedY + " < " + scrollFactor + ")");
                    e.initCause(null);
                    dispatcher.cancel(e);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TextEditorState editorState = (TextEditorState) first;
                long wrapperSelection = ((EditorValue) second).selection;
                Layout2 measuredText2 = (Layout2) third;
                ContentScope contentDrawScope = (ContentScope) p0;
                Snapshot2 title = editorState.getLayout();
                if (title != null) {
                    DrawCommands drawCanvas = contentDrawScope.getDrawContext().getCanvas();
                    long contentRange = ((TextRange) editorState.selectionState.getValue()).packed;
                    long composing = ((TextRange) editorState.composingState.getValue()).packed;
                    TextLayout paragraph2 = title.layout;
                    MultiParagraph brush = paragraph2.paragraphs;
                    Paint2 paint = paragraph2.input;
                    PaintOptions textSelectionRenderer = editorState.selectionPaint;
                    long textSelectionColor = editorState.selectionColor;
                    // Only one highlight is drawn, in this order: the editor selection, then the
                    // composing range, then the selection from second. Each range is mapped
                    // through measuredText2 first, and an empty mapped range draws nothing.
                    if (!TextRange.isCollapsed(contentRange)) {
                        textSelectionRenderer.setColor(textSelectionColor);
                        int start = measuredText2.mapOffset(TextRange.min(contentRange));
                        int end = measuredText2.mapOffset(TextRange.max(contentRange));
                        if (start != end) {
                            drawCanvas.drawPath(paragraph2.getPathForRange(start, end), textSelectionRenderer);
                        }
                    } else if (!TextRange.isCollapsed(composing)) {
                        long color = paint.style.color();
                        Color2 mutableColor = new Color2(color);
                        if (color == 16L) {
                            mutableColor = null;
                        }
                        long l;
                        if (mutableColor != null) {
                            l = mutableColor.packedValue;
                        } else {
                            l = Color2.Black;
                        }
                        // The composing highlight uses the text colour at 20% of its own alpha.
                        // For example, an alpha of 1.0 becomes 0.2. A text colour of 16L falls
                        // back to Color2.Black.
                        long composingColor = Color2.withAlpha(l, Color2.getAlpha(l) * 0.2f);
                        textSelectionRenderer.setColor(composingColor);
                        int start = measuredText2.mapOffset(TextRange.min(composing));
                        int end = measuredText2.mapOffset(TextRange.max(composing));
                        if (start != end) {
                            drawCanvas.drawPath(paragraph2.getPathForRange(start, end), textSelectionRenderer);
                        }
                    } else if (!TextRange.isCollapsed(wrapperSelection)) {
                        textSelectionRenderer.setColor(textSelectionColor);
                        int start = measuredText2.mapOffset(TextRange.min(wrapperSelection));
                        int end = measuredText2.mapOffset(TextRange.max(wrapperSelection));
                        if (start != end) {
                            drawCanvas.drawPath(paragraph2.getPathForRange(start, end),
                                    textSelectionRenderer);
                        }
                    }
                    // The canvas is clipped to the layout size only when the text overflows and
                    // overflow is not 3. The save here is matched by the restore in finally, which
                    // is guarded by the same flag.
                    boolean clipToBounds = (paragraph2.hasOverflow()) && (paint.overflow != 3);
                    if (clipToBounds) {
                        long size = paragraph2.size;
                        long widthBits = Float.floatToRawIntBits((int) (size >> 32));
                        RectBounds bounds = PlaybackHelper2.rect(
                                0L,
                                Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | widthBits << 32);
                        drawCanvas.save();
                        DrawCommands.clipToRect(drawCanvas, bounds);
                    }
                    SpanStyle textStyle = paint.style.spanStyle;
                    Shade decoration = textStyle.decoration;
                    Stop colorStop = textStyle.foreground;
                    // Null decoration, shadow and draw style fall back to NONE, NONE and FILL
                    // before painting.
                    Shade textBrush = decoration == null ? Shade.NONE : decoration;
                    Shadow localShadow = textStyle.shadow;
                    Shadow shadow = localShadow == null ? Shadow.NONE : localShadow;
                    DrawStyle drawStyle = textStyle.drawStyle;
                    DrawStyle decor = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
                    try {
                        Brush textPath = colorStop.brush();
                        UnspecifiedStop unspecified = UnspecifiedStop.INSTANCE;
                        // A foreground with a brush is painted with its alpha, or 1.0 when
                        // unspecified. Otherwise a solid colour is used, with Color2.Black when
                        // the foreground is unspecified.
                        if (textPath != null) {
                            DefaultShadow.paintBrush(brush, drawCanvas, textPath,
                                    colorStop != unspecified ? colorStop.alpha() : 1.0f, shadow, textBrush, decor);
                        } else {
                            long color3;
                            if (colorStop != unspecified) {
                                color3 = colorStop.color();
                            } else {
                                color3 = Color2.Black;
                            }
                            brush.paint(
                                    drawCanvas,
                                    color3,
                                    shadow,
                                    textBrush,
                                    decor
                            );
                        }
                    } finally {
                        if (clipToBounds) {
                            drawCanvas.restore();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                List children = (ItemList) first;
                Context context = (Context) second;
                ClosableChannel receiver = (ClosableChannel) third;
                ContentBuilder contentBuilder = (ContentBuilder) p0;
                int count = children.size();
                for (int i = 0; i < count; i++) {
                    MenuEntry childObj = (MenuEntry) children.get(i);
                    if (childObj instanceof ItemBitmap) {
                        ItemBitmap marker = (ItemBitmap) childObj;
                        DispatchFunction2 draw = new DispatchFunction2(8, marker);
                        ComposableLambda effects = null;
                        // A badge slot is added only for a non-zero icon.
                        if (marker.icon != 0) {
                            ItemLambda drawBadge = new ItemLambda(2, marker);
                            effects = new ComposableLambda(-1930700965, true, drawBadge);
                        }
                        SwitchCallable body = new SwitchCallable(marker, receiver, 13);
                        ContentBuilder.add(contentBuilder, draw, effects, body, 6);
                    } else if (childObj instanceof ItemAction) {
                        // Action items are shown only on API 28 or later, where
                        // TextClassification.getActions exists, and only with a non-null context.
                        // Otherwise they are skipped without any placeholder.
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 28) {
                            ItemAction remoteAction = (ItemAction) childObj;
                            if (context != null) {
                                int actionIndex = remoteAction.actionIndex;
                                TextClassification classification = remoteAction.classification;
                                Drawable icon = remoteAction.icon;
                                // A negative index stands for the classification itself. Any other
                                // index must be within getActions(), or get throws.
                                if (actionIndex < 0) {
                                    ItemWrapper draw = new ItemWrapper(1, classification);
                                    ComposableLambda effects = null;
                                    if (icon != null) {
                                        ItemLambda drawBadge = new ItemLambda(0, icon);
                                        effects = new ComposableLambda(-1123224187, true, drawBadge);
                                    }
                                    PlayerActionTask tap = new PlayerActionTask(context, classification, 21);
                                    ContentBuilder.add(contentBuilder, draw, effects, tap, 6);
                                } else {
                                    List actions = classification.getActions();
                                    RemoteAction item = (RemoteAction) actions.get(actionIndex);
                                    ItemWrapper draw = new ItemWrapper(2, item);
                                    ComposableLambda effects = null;
                                    if (icon != null) {
                                        ItemLambda drawBadge = new ItemLambda(1, icon);
                                        effects = new ComposableLambda(1106162332, true, drawBadge);
                                    }
                                    TaskRunner tap = new TaskRunner(29, item);
                                    ContentBuilder.add(contentBuilder, draw, effects, tap, 6);
                                }
                            }
                        }
                    } else if (childObj instanceof ItemSpacer) {
                        contentBuilder.entries.add(ContentBuilder.DIVIDER);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SwipeState swipeState = (SwipeState) first;
                PageState pageState = (PageState) second;
                Orientation orientation = (Orientation) third;
                long signedVelocity = Offsets.times(((Velocity2) p0).packed, pageState.reversed ? -1.0f : 1.0f);
                Mapper mapper = Pair4.DEFAULT;
                // Velocity is packed with x in the high 32 bits and y in the low 32 bits. Only the
                // main-axis component is reported, after being negated when the pager is reversed.
                long mainAxisVelocity = orientation == Orientation.VERTICAL ? signedVelocity & 0xFFFFFFFFL : signedVelocity >> 32;
                float velocityValue = Float.intBitsToFloat((int) mainAxisVelocity);
                swipeState.listener.onVelocity(velocityValue);
                return Unit.INSTANCE;
            }
            case 7: {
                FocusNode current = (FocusNode) first;
                FocusTarget focus = (FocusTarget) second;
                ActionFunction2 predicate = (ActionFunction2) third;
                FocusNode candidate = (FocusNode) p0;
                boolean result = false;
                // The current node itself yields false. Landing on the root fails and returns
                // null, and any other node defers to predicate, which must return a non-null
                // Boolean.
                if (!CertUtil.equalValues(candidate, current)) {
                    if (CertUtil.equalValues(candidate, focus.root)) {
                        CoroutineErrors.fail("Focus search landed at the root.");
                        return null;
                    }
                    result = (Boolean) predicate.invoke(candidate);
                }
                return result;
            }
            case 8: {
                String item = (String) first;
                String group = (String) second;
                Preferences.Key groupKey = (Preferences.Key) third;
                MutablePreferences store = (MutablePreferences) p0;
                Long zero = 0L;
                Preferences.Key countKey = KeyRegistry.countKey;
                Preferences.Key lastKey = KeyRegistry.lastKey;
                String oldestGroup = "";
                // Same item as the last one recorded: it is moved into group only when it already
                // sits in a different group. An item found in no group is left alone, and the
                // count is not touched.
                if (((String) Unit2.getOrDefault(store, lastKey, "")).equals(item)) {
                    Preferences.Key key = KeyRegistry.findGroup(store, item);
                    if (key != null && !key.getName().equals(group)) {
                        Preferences.Key previousKey = KeyRegistry.findGroup(store, item);
                        if (previousKey != null) {
                            // The stored set is copied before editing so the collection held in
                            // the store is not changed in place.
                            Set set = new HashSet((Collection) Unit2.getOrDefault(store, previousKey, new HashSet()));
                            set.remove(item);
                            if (set.isEmpty()) {
                                store.remove(previousKey);
                            } else {
                                store.set(previousKey, set);
                            }
                        }
                        Set set2 = new HashSet((Collection) Unit2.getOrDefault(store, groupKey, new HashSet()));
                        set2.add(item);
                        store.set(groupKey, set2);
                    }
                } else {
                    // Not the last item recorded: it is counted, added to groupKey's set and
                    // becomes the new last item. Once the count reaches the cap, one item is
                    // evicted first.
                    long size = (Long) Unit2.getOrDefault(store, countKey, zero);
                    // At the limit, the entry that sorts first is evicted before adding the new one.
                    if (size + 1L == 30L) {
                        long remaining = (Long) Unit2.getOrDefault(store, countKey, zero);
                        Set oldestSet = new HashSet();
                        String oldest = null;
                        // Only Set values are scanned, so the count and last-item entries are
                        // skipped. The smallest string by compareTo wins, and on a tie the first
                        // one found is kept.
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) store.asMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set set = (Set) entry.getValue();
                                for (String candidate : (Set<String>) set) {
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue;
                                    }
                                    oldestGroup = ((Preferences.Key) entry.getKey()).getName();
                                    oldest = candidate;
                                    oldestSet = set;
                                }
                            }
                        }
                        Set keep = new HashSet(oldestSet);
                        keep.remove(oldest);
                        // The reduced set is written back even when it becomes empty. The move
                        // path above removes an emptied key instead.
                        store.set(new Preferences.Key(oldestGroup), keep);
                        size = remaining - 1L;
                        store.set(countKey, size);
                    }
                    Set set3 = new HashSet((Collection) Unit2.getOrDefault(store, groupKey, new HashSet()));
                    set3.add(item);
                    store.set(groupKey, set3);
                    store.set(countKey, size + 1L);
                    store.set(lastKey, item);
                }
                return null;
            }
            case 9: {
                MutableState actual = (MutableState) first;
                ArrayList headRegion = (ArrayList) second;
                List tailRegion = (List) third;
                LayoutPlacer scope = (LayoutPlacer) p0;
                // placing is true only during placement. Head modifiers are placed before tail
                // modifiers.
                scope.placing = true;
                for (int j = 0, size = headRegion.size(); j < size; j++) {
                    ((Modifier33) headRegion.get(j)).place(scope);
                }
                for (int j = 0, size = tailRegion.size(); j < size; j++) {
                    ((Modifier33) tailRegion.get(j)).place(scope);
                }
                scope.placing = false;
                actual.getValue();
                return Unit.INSTANCE;
            }
            case 10: {
                Job2 job2 = (Job2) first;
                Owner3 observer = (Owner3) second;
                ActionFunction2 handler = (ActionFunction2) third;
                BoxHolder holder = new BoxHolder();
                Observer2 state = new Observer2(observer, holder, handler, 0);
                // The returned handle carries the same state and holder that were registered here.
                job2.registry().add(state);
                return new Handle2(job2, state, holder, 1);
            }
            case 11: {
                AtomicBoolean consumed = (AtomicBoolean) first;
                String requestName = (String) second;
                ActionFunction2 callback = (ActionFunction2) third;
                Object billingResult = p0;
                Unit result = Unit.INSTANCE;
                // getAndSet lets exactly one response through even if several arrive on different
                // threads. Later ones are only logged and return Unit.
                if (consumed.getAndSet(true)) {
                    Log.d("InAppPurchasePlugin", "Ignoring duplicate billing response for " + requestName + ".");
                } else {
                    result = (Unit) callback.invoke(billingResult);
                }
                return result;
            }
            case 12: {
                Set keys = (Set) first;
                Tracker tracker = (Tracker) second;
                BoxHolder holder = (BoxHolder) third;
                if (keys.contains(p0)) {
                    Object entry = tracker.scopeMap.get(p0);
                    if (entry != null) {
                        if (entry instanceof Group2) {
                            Group2 group = (Group2) entry;
                            Object[] entries = group.values;
                            long[] bitsets = group.metadata;
                            // The scan stops at length - 2, so the final metadata word is never
                            // read; with a one-word array, last is -1 and nothing is scanned.
                            int last = bitsets.length - 2;
                            if (last >= 0) {
                                int bitset = 0;
                                while (true) {
                                    long word = bitsets[bitset];
                                    // Each metadata word covers eight slots; a byte below 0x80 marks a full slot.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // This gives 8 slots for every word before the last and 7
                                        // for the word at index last. For example, with last = 2:
                                        // bitset 0 gives 8 - 0 = 8, and bitset 2 gives 8 - 1 = 7.
                                        int slots = 8 - (~(bitset - last) >>> 31);
                                        for (int i4 = 0; i4 < slots; i4++) {
                                            if ((0xffL & word) < 128L) {
                                                TrackedScope jobBox = (TrackedScope) entries[(bitset << 3) + i4];
                                                Object boxEntry = holder.value;
                                                if (boxEntry == null) {
                                                    boxEntry = new ArrayList();
                                                    holder.value = boxEntry;
                                                }
                                                ((List) boxEntry).add(jobBox);
                                            }
                                            // The next slot's control byte is shifted into the low
                                            // eight bits.
                                            word >>= 8;
                                        }
                                        // Only the word at index last has fewer than 8 slots, so
                                        // reaching it ends the scan.
                                        if (slots != 8) {
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    if (bitset == last) {
                                        return Unit.INSTANCE;
                                    }
                                    bitset++;
                                }
                            }
                        } else {
                            TrackedScope jobBox = (TrackedScope) entry;
                            Object boxEntry = holder.value;
                            if (boxEntry == null) {
                                boxEntry = new ArrayList();
                                holder.value = boxEntry;
                            }
                            ((List) boxEntry).add(jobBox);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ActionFunction2 renderer = (ActionFunction2) first;
                NativeSubtitlePresenter presenter = (NativeSubtitlePresenter) second;
                AssHandler handler = (AssHandler) third;
                AssRender imageBlock = (AssRender) p0;
                if (renderer != null) {
                    renderer.invoke(imageBlock);
                }
                // renderer runs synchronously on the calling thread, and the presenter work is
                // queued to the main handler and runs afterwards.
                presenter.mainHandler.post(new Runnable2(presenter, handler, imageBlock, 12));
                return Unit.INSTANCE;
            }
            case 14: {
                Lazy2 dirtyState = (Lazy2) first;
                Measure3 params = (Measure3) second;
                Arrangement2 verticalArrangement = (Arrangement2) third;
                ContentScope layoutScope = (ContentScope) p0;
                long tailSize = ((PackedSize) dirtyState.get()).packed;
                // tailSize is packed with the width in the high 32 bits and the height in the low
                // 32 bits. A width of zero or less draws the content unclipped.
                float radius = Float.intBitsToFloat((int) (tailSize >> 32));
                if (radius > 0.0f) {
                    float startGroup = layoutScope.toPx(4.0f);
                    BitmapDrawScope parent = layoutScope.canvasScope;
                    float startPadding = layoutScope.toPx(params.startPadding(layoutScope.getLayoutDirection()));
                    float endPadding = layoutScope.toPx(params.endPadding(layoutScope.getLayoutDirection()));
                    float startChild = verticalArrangement.align(MathUtils2.roundToInt(radius),
                            MathUtils2.roundToInt(Float.intBitsToFloat((int) (parent.getSize() >> 32)) - startPadding - endPadding),
                            layoutScope.getLayoutDirection()) + startPadding;
                    // The clip is [startChild - 4dp, startChild + width + 4dp], clamped to [0,
                    // parent width]. For example, with width 20, startChild 50 and 4dp = 8px, it
                    // is [42, 78].
                    float halfTail = radius / 2.0f;
                    float center = startChild + halfTail;
                    float startMinFocusSlop = center - halfTail - startGroup;
                    float tailStart = startMinFocusSlop < 0.0f ? 0.0f : startMinFocusSlop;
                    float endMaxFocusSlop = center + halfTail + startGroup;
                    float availableSize = Float.intBitsToFloat((int) (parent.getSize() >> 32));
                    float tailEnd = endMaxFocusSlop > availableSize ? availableSize : endMaxFocusSlop;
                    float crossSize = Float.intBitsToFloat((int) (tailSize & 0xffffffffL));
                    // Vertically the clip is centred on y = 0 and spans half the height each way.
                    float minCross = -crossSize / 2.0f;
                    float maxCross = crossSize / 2.0f;
                    DrawState canvasScope = parent.drawContext;
                    long savedSize = canvasScope.getSize();
                    canvasScope.getCanvas().save();
                    try {
                        canvasScope.getCanvas().clipRect(
                                tailStart, minCross, tailEnd, maxCross, 0);
                        layoutScope.drawContent();
                    } finally {
                        // Restored in finally so the canvas save is undone even if drawContent
                        // throws.
                        canvasScope.getCanvas().restore();
                        canvasScope.setSize(savedSize);
                    }
                } else {
                    layoutScope.drawContent();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                MutableState localeDecl = (MutableState) first;
                MutableState current = (MutableState) second;
                IntSetting state = (IntSetting) third;
                localeDecl.setValue((PlayerLaunchPayload) p0);
                current.setValue(new Result2(Result3.LOADING));
                // The counter rises on every call, even when the same locale is chosen again, and
                // the result resets to LOADING.
                state.setInt(state.getInt() + 1);
                return Unit.INSTANCE;
            }
            case 16: {
                StringResources provide = (StringResources) first;
                DanmakuSettings builder = (DanmakuSettings) second;
                ActionFunction2 item = (ActionFunction2) third;
                LazyListScope post = (LazyListScope) p0;
                DanmakuSettingAction sub = new DanmakuSettingAction(provide, builder, item, 0);
                // Items appear in the order added, which is not the numeric order of the action
                // codes: 0, 5 to 13, then 1 to 4, and the text-size item last.
                LazyListScope.item(post, null, new ComposableLambda(1876230160, true, sub), 3);
                DanmakuSettingAction stateRestore = new DanmakuSettingAction(provide, builder, item, 5);
                LazyListScope.item(post, null, new ComposableLambda(852621767, true, stateRestore), 3);
                DanmakuSettingAction pauseResume = new DanmakuSettingAction(provide, builder, item, 6);
                LazyListScope.item(post, null, new ComposableLambda(-566702264, true, pauseResume), 3);
                DanmakuSettingAction nextFrame = new DanmakuSettingAction(provide, builder, item, 7);
                LazyListScope.item(post, null, new ComposableLambda(-1986026295, true, nextFrame), 3);
                DanmakuSettingAction track = new DanmakuSettingAction(provide, builder, item, 8);
                LazyListScope.item(post, null, new ComposableLambda(889616970, true, track), 3);
                DanmakuSettingAction trackSource = new DanmakuSettingAction(provide, builder, item, 9);
                LazyListScope.item(post, null, new ComposableLambda(-529707061, true, trackSource), 3);
                DanmakuSettingAction trackTarget = new DanmakuSettingAction(provide, builder, item, 10);
                LazyListScope.item(post, null, new ComposableLambda(-1949031092, true, trackTarget), 3);
                DanmakuSettingAction bus = new DanmakuSettingAction(provide, builder, item, 11);
                LazyListScope.item(post, null, new ComposableLambda(926612173, true, bus), 3);
                DanmakuSettingAction parseErrorIsFatal = new DanmakuSettingAction(provide, builder, item, 12);
                LazyListScope.item(post, null, new ComposableLambda(-492711858, true, parseErrorIsFatal), 3);
                DanmakuSettingAction minClockEvent = new DanmakuSettingAction(provide, builder, item, 13);
                LazyListScope.item(post, null, new ComposableLambda(-1912035889, true, minClockEvent), 3);
                DanmakuSettingAction outFunctionNode = new DanmakuSettingAction(provide, builder, item, 1);
                LazyListScope.item(post, null, new ComposableLambda(-1732265463, true, outFunctionNode), 3);
                DanmakuSettingAction outModuleNode = new DanmakuSettingAction(provide, builder, item, 2);
                LazyListScope.item(post, null, new ComposableLambda(1143377802, true, outModuleNode), 3);
                DanmakuSettingAction outFunctionDecl = new DanmakuSettingAction(provide, builder, item, 3);
                LazyListScope.item(post, null, new ComposableLambda(-275946229, true, outFunctionDecl), 3);
                DanmakuSettingAction outModuleDecl = new DanmakuSettingAction(provide, builder, item, 4);
                LazyListScope.item(post, null, new ComposableLambda(-1695270260, true, outModuleDecl), 3);
                UnsafeFlag textSize = new UnsafeFlag(provide, item, 2);
                LazyListScope.item(post, null, new ComposableLambda(1180373005, true, textSize), 3);
                return Unit.INSTANCE;
            }
            case 17: {
                Unit2.update((MutableState) first, (MutableState) second, (Holder4) third, (Target) p0);
                return Unit.INSTANCE;
            }
            case 18: {
                List indices = (List) first;
                Map elements = (Map) second;
                ActionFunction2 factory = (ActionFunction2) third;
                LazyListScope post = (LazyListScope) p0;
                ActionDispatcher count = new ActionDispatcher(20);
                int size = indices.size();
                Checker predicate = new Checker(count, indices, 13);
                ListIndexFunction fields = new ListIndexFunction(7, indices);
                MapBinder binder = new MapBinder(indices, elements, factory);
                ComposableLambda body = new ComposableLambda(802480018, true, binder);
                post.items(size, predicate, fields, body);
                return Unit.INSTANCE;
            }
            case 19: {
                BasePlayerActivity activity = (BasePlayerActivity) first;
                PlaybackController playerState = (PlaybackController) second;
                Task local = (Task) third;
                PlayerActionTask frag = new PlayerActionTask(playerState, local, 17);
                // The hide task is stored on the activity before the launcher is returned.
                activity.pendingHide = frag;
                return new Launcher2(activity, 2);
            }
            case 20: {
                CoroutineScope scope = (CoroutineScope) first;
                Context sink = (Context) second;
                MigrationStep subtitleLabel = (MigrationStep) third;
                Uri subtitleUri = (Uri) p0;
                // A null Uri launches nothing.
                if (subtitleUri != null) {
                    SubtitleLoadTask task = new SubtitleLoadTask(sink, subtitleUri, subtitleLabel, null, 9);
                    Launcher.launch(scope, null, null, task, 3);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                PlayerSettings settings = (PlayerSettings) first;
                PlaybackController subtitle = (PlaybackController) second;
                MutableState check = (MutableState) third;
                SubtitleTrack trackGroup = (SubtitleTrack) p0;
                // Clearing (a null track) is always applied, while selecting a track requires the
                // secondarySubtitle setting.
                if ((trackGroup == null) || (settings.getBoolean("secondarySubtitle", false))) {
                    if (trackGroup != null) {
                        int streamIndex = trackGroup.id;
                        boolean external = trackGroup.isExternal;
                        if (external) {
                            Number externalId = trackGroup.externalId;
                            if (externalId != null) {
                                int id = externalId.intValue();
                                subtitle.setActiveSubtitleTracks(ListFactory.single(trackGroup));
                                // The stored key is "x:" plus the external id or "e:" plus the
                                // stream index, for example "e:3". Null means no track. An
                                // external track without an id changes nothing.
                                check.setValue("x:" + id);
                            }
                        } else {
                            subtitle.setActiveSubtitleTracks(ListFactory.single(trackGroup));
                            check.setValue("e:" + streamIndex);
                        }
                    } else {
                        subtitle.setActiveSubtitleTracks(java.util.Collections.emptyList());
                        check.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                PlaybackHelper.seekTo((BooleanState) first, (PlaybackController) second, (ReadyTracker) third, (Long) p0, false);
                return Unit.INSTANCE;
            }
            case 23: {
                BasePlayerActivity key = (BasePlayerActivity) first;
                MutableState job = (MutableState) second;
                MigrationStep sink = (MigrationStep) third;
                AspectMode mode = (AspectMode) p0;
                job.setValue(mode);
                key.setAspectMode(mode);
                String name;
                // The names persisted here follow AspectMode's declaration order, so reordering
                // that enum changes what is saved. The state and activity are already updated
                // before an unknown ordinal is reached.
                switch (mode.ordinal()) {
                    case 0:
                        name = "fit";
                        break;
                    case 1:
                        name = "fill";
                        break;
                    case 2:
                        name = "stretch";
                        break;
                    case 3:
                        name = "fitWidth";
                        break;
                    case 4:
                        name = "fitHeight";
                        break;
                    default:
                        Colors2.noWhenBranch();
                        return null;
                }
                sink.write(name, "aspectRatio");
                return Unit.INSTANCE;
            }
            case 24: {
                Setting2 wrapper = (Setting2) first;
                MutableState drawBlock = (MutableState) second;
                DensityScope component = (DensityScope) third;
                ContentScope scope = (ContentScope) p0;
                float strokeWidth = wrapper.width;
                if (strokeWidth > 0.0f) {
                    TextLayout selection = (TextLayout) drawBlock.getValue();
                    if (selection != null) {
                        MultiParagraph paragraph = selection.paragraphs;
                        Paint2 textStyle = selection.input;
                        // A width of zero or less, or a missing layout, draws no stroke. The
                        // stroke width is scaled by density.
                        long defaultColor = Unit2.resolveColor(wrapper.color);
                        Shadow localShadow = Shadow.NONE;
                        StrokeStyle fractionalScale = new StrokeStyle(component.density() * strokeWidth, 0.0f, 0, 1, 22);
                        // localShadow is never null here, so shadow is always Shadow.NONE.
                        Shadow shadow = localShadow == null ? textStyle.style.spanStyle.shadow : localShadow;
                        Shade paint = textStyle.style.spanStyle.decoration;
                        DrawState canvasScope2 = scope.getDrawContext();
                        long savedSize = canvasScope2.getSize();
                        canvasScope2.getCanvas().save();
                        try {
                            DrawTransform canvas2 = canvasScope2.transform;
                            canvas2.translate(Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                            // This uses the same rule as the selection drawing: clip only on
                            // overflow with overflow not 3.
                            if (selection.hasOverflow() && textStyle.overflow != 3) {
                                long size = selection.size;
                                canvasScope2.getCanvas().clipRect(
                                        0.0f, 0.0f, (int) (size >> 32), (int) (size & 0xffffffffL), 1);
                            }
                            TextStyleSpec overflowPaint = textStyle.style;
                            Brush linePath = overflowPaint.spanStyle.foreground.brush();
                            float f3 = Float.NaN;
                            // The brush is used only when the resolved colour is 16L and the
                            // foreground has a brush. Otherwise a 16L colour is replaced by the
                            // style colour.
                            if (linePath != null && defaultColor == 16L) {
                                DefaultShadow.paintBrush(
                                        paragraph,
                                        scope.getDrawContext().getCanvas(),
                                        linePath,
                                        Float.isNaN(Float.NaN) ? overflowPaint.spanStyle.foreground.alpha() : f3,
                                        shadow,
                                        paint,
                                        fractionalScale);
                            } else {
                                DrawCommands alphaPath = scope.getDrawContext().getCanvas();
                                if (defaultColor == 16L) {
                                    defaultColor = overflowPaint.color();
                                }
                                paragraph.paint(
                                        alphaPath,
                                        Text2.modulate(defaultColor, Float.NaN),
                                        shadow,
                                        paint,
                                        fractionalScale
                                );
                            }
                        } finally {
                            canvasScope2.getCanvas().restore();
                            canvasScope2.setSize(savedSize);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                String notification = (String) first;
                List log = (List) second;
                ActionFunction2 clock = (ActionFunction2) third;
                LazyListScope post = (LazyListScope) p0;
                // A null or blank notification adds no header. When present, the header comes
                // before the log items.
                if (notification == null || StringSearchUtil.isBlank(notification)) {
                    notification = null;
                }
                if (notification != null) {
                    Prefix decorator = new Prefix(notification, 1);
                    LazyListScope.item(post, null, new ComposableLambda(2134216968, true, decorator), 3);
                }
                ActionDispatcher count = new ActionDispatcher(23);
                int size = log.size();
                Checker predicate = new Checker(count, log, 14);
                ListIndexFunction fields = new ListIndexFunction(8, log);
                ChildPlacer layoutFocus = new ChildPlacer(log, clock, 1);
                ComposableLambda body = new ComposableLambda(802480018, true, layoutFocus);
                post.items(size, predicate, fields, body);
                return Unit.INSTANCE;
            }
            case 26: {
                Node3 key = (Node3) first;
                Node4 status = (Node4) third;
                FlagStore2 scopeToObservers = key.entries;
                // Each key may be registered once, and a repeated key fails. The key is dropped
                // from pending before it is stored with its status.
                if (!scopeToObservers.contains(second)) {
                    key.pending.remove(second);
                    scopeToObservers.put(second, status);
                    return new Handle2(key, second, status, 2);
                } else {
                    Unit3.fail(
                            "Key ",
                            second,
                            " was used multiple times ");
                    return null;
                }
            }
            case 27: {
                Session3 channel = (Session3) first;
                Cursor3 generator = (Cursor3) second;
                BooleanValue reflector = (BooleanValue) third;
                TrackItem selector = (TrackItem) p0;
                long targetIndex = selector.position;
                boolean selected = false;
                TextFieldHost newList = (TextFieldHost) channel.state;
                // The target is selected only when the state is active, the text is non-empty and
                // a layout exists. Only then is the event consumed and reflector set.
                if (newList.isActive() && (newList.current().text.text.length() != 0)) {
                    TextEditorState provider = newList.editorState;
                    if (provider != null && (provider.getLayout() != null)) {
                        channel.select(newList.current(), targetIndex, false, generator);
                        selected = true;
                    }
                }
                if (selected) {
                    selector.consume();
                    reflector.value = true;
                }
                return Unit.INSTANCE;
            }
            case 28:
                return replaceSpan(p0);
            default: {
                EditSession session = (EditSession) first;
                ActionFunction2 binder = (ActionFunction2) second;
                BoxHolder wrapper = (BoxHolder) third;
                // Every type outside 0 to 28 lands here.
                List entries = (List) p0;
                Handler4 expectedBinder = (Handler4) wrapper.value;
                EditorValue result = session.apply(entries);
                // The pending handler, if any, is updated with the new value before binder is
                // invoked.
                if (expectedBinder != null) {
                    expectedBinder.update(null, result);
                }
                binder.invoke(result);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionDispatcher3(ScrollNode state, ScrollConfig config, DeltaHolder dispatcher, ScrollScope scrollScope) {
        type = 3;
        first = state;
        second = dispatcher;
        third = scrollScope;
    }

    public ActionDispatcher3(MutableState state, ArrayList headRegion, List tailRegion, boolean flag) {
        type = 9;
        first = state;
        second = headRegion;
        third = tailRegion;
    }

    /**
     * The wrapper is stored in second and the node in third, which is the layout case 0 reads.
     */
    public ActionDispatcher3(ComposeViewHost host, ComposerEvents node, ComposeViewHost wrapper) {
        type = 0;
        first = host;
        third = node;
        second = wrapper;
    }

    /**
     * type selects the branch in invoke, and any value outside 0 to 28 runs the default branch.
     */
    public ActionDispatcher3(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
