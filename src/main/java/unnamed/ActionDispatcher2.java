/*
 * Routes a one-argument callback to one of many unrelated bodies, chosen by the kind value fixed
 * at construction and applied to the stored target object. invoke casts target and the argument to
 * the types that kind expects, runs that body, and returns either Unit or a computed value such as
 * a string, a draw result or a traversal decision. Both fields are final, so an instance always
 * runs the same body. Kind 20 creates fresh instances of itself to recurse into child nodes. Any
 * kind without its own case runs the default font-resolution body.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class ActionDispatcher2 implements ActionFunction2 {
    /**
     * The object each body casts and acts on. Its expected type depends on kind, so a mismatched
     * pair fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Selects the switch branch in invoke: 0 to 28 have dedicated bodies and any other value runs
     * the default.
     */
    public final int kind;

    /**
     * Fixes kind to 25, so invoke formats edit commands and marks the one that is this same
     * command object with a " > " prefix.
     */
    public ActionDispatcher2(EditCommand command, ReplyChannel channel) {
        this.kind = 25;
        this.target = command;
    }

    /**
     * Runs the body selected by kind with arg. Most bodies act for their side effects and return
     * Unit.INSTANCE; the rest return the value the callback exists to produce.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // Each kind is a separate callback body bound to its own target.
        switch (kind) {
            case 0: {
                // Renders one element for a collection's string form. An element that is the
                // collection itself prints as a placeholder, so a self-containing collection does
                // not call its own toString again.
                CollectionBase collection = (CollectionBase) target;
                return arg == collection ? "(this Collection)" : String.valueOf(arg);
            }
            case 1: {
                MapBase map = (MapBase) target;
                // The same guard applies to map entries. Key and value are each compared against
                // the map, giving text such as k=(this Map) when an entry's value is the map
                // itself.
                Map.Entry entry = (Map.Entry) arg;
                // Forces a NullPointerException on a null entry before any key is read.
                entry.getClass();
                Object key = entry.getKey();
                String keyString = key == map ? "(this Map)" : String.valueOf(key);
                StringBuilder sb = new StringBuilder(keyString).append('=');
                Object value = entry.getValue();
                String valueString = value == map ? "(this Map)" : String.valueOf(value);
                return sb.append(valueString).toString();
            }
            case 2: {
                SubcomposeHost subcompose = (SubcomposeHost) target;
                SlotValue it = (SlotValue) arg;
                // Records for this slot the value the host currently reads for
                // PlatformLocals.context.
                subcompose.slots.put(it, Dimensions.currentValueOf(subcompose, PlatformLocals.context));
                return unit;
            }
            case 3: {
                AlignmentCollector graphNode = (AlignmentCollector) target;
                AlignmentOwner drawModifierNode = (AlignmentOwner) arg;
                // Children whose placeOrder is Integer.MAX_VALUE are skipped and contribute no
                // alignment lines.
                if (drawModifierNode.placeOrder() == Integer.MAX_VALUE) {
                    return unit;
                }
                // Dirty alignment lines are recomputed by laying out children first, so the line
                // map read below is current.
                if (drawModifierNode.alignmentLines().dirty) {
                    drawModifierNode.layoutChildren();
                }
                // Each line the child reports is added at its value, measured in the child's inner
                // coordinator.
                for (Map.Entry entry : (Set<Map.Entry>) drawModifierNode.alignmentLines().lineMap.entrySet()) {
                    graphNode.add((AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), drawModifierNode.innerCoordinator());
                }
                Coordinator current = drawModifierNode.innerCoordinator().parentCoordinator;
                // Fails fast with NullPointerException if the child's inner coordinator has no
                // parent.
                current.getClass();
                // Walk outwards until the owner's own coordinator is reached.
                while (!current.equals(graphNode.owner.innerCoordinator())) {
                    // At each coordinator between the child and the owner, the lines it defines
                    // are added again at the position computed for that coordinator. Values from
                    // nested coordinators are therefore collected on the way up.
                    for (AlignmentLine alignment : (Set<AlignmentLine>) graphNode.linesOf(current).keySet()) {
                        graphNode.add(alignment, graphNode.positionOf(current, alignment), current);
                    }
                    // The loop depends on reaching the owner's inner coordinator. A null parent
                    // before that point throws NullPointerException at getClass.
                    Coordinator parent = current.parentCoordinator;
                    parent.getClass();
                    current = parent;
                }
                return unit;
            }
            case 4: {
                ScopeSource applier = (ScopeSource) target;
                // Hands the source's scope to the consumer and returns whatever withScope returns.
                return ((ScopeConsumer) arg).withScope(applier.scope);
            }
            case 5: {
                ViewDelegate delegate = (ViewDelegate) target;
                InsetsRecorder state = (InsetsRecorder) arg;
                HostView hostView = delegate.hostView;
                // With no registered watchers there is nothing to record, so the state is left
                // untouched.
                if (hostView.getInsetsListener().watchers.size() <= 0) {
                    return unit;
                }
                InsetsRule delta = InsetsRules.DEFAULT;
                // Marks the state as recorded before any values are written into it.
                state.recorded = true;
                NodeWrapper coords = state.node;
                NodeCoordinates layoutNode = coords.coordinates();
                // The window position of the node's origin and its size are captured only while
                // position still equals this fixed value. Once it has been overwritten, later
                // calls skip the capture.
                if (IntOffsets.equal(state.position, 9223372034707292159L)) {
                    state.position = Dimensions.round(layoutNode.toWindow(0L));
                    state.size = layoutNode.size();
                }
                // Refreshes the owner's measurer before the size is read again below.
                coords.owner().measurer.refresh();
                // Despite its name, this value is the node's size, read after the refresh. x and y
                // below are its width and height.
                long windowPosition = layoutNode.size();
                ControlArrays controlInfos = hostView.getInsetsListener().controls;
                // The size is packed as width in the high and height in the low 32 bits.
                int x = (int) (windowPosition >> 32);
                int y = (int) (windowPosition & 0xFFFFFFFFL);
                // For every side in SIDES, the current and maximum insets are recorded against the
                // width and height. Source and target insets are added only while that side
                // reports it is animating.
                for (InsetsSide control : InsetsRules.SIDES) {
                    Object rawInfo = controlInfos.get(control);
                    // Every side must have an entry in controls; a missing one throws
                    // NullPointerException here.
                    rawInfo.getClass();
                    InsetsValues controlInfo = (InsetsValues) rawInfo;
                    SideInsets snapshotControl = (SideInsets) control;
                    InsetsRules.record(state, snapshotControl.insetsKey, controlInfo.insets, x, y);
                    if (((Boolean) controlInfo.animating.getValue()).booleanValue()) {
                        InsetsRules.record(state, controlInfo.sourceKey, controlInfo.sourceInsets, x, y);
                        InsetsRules.record(state, controlInfo.targetKey, controlInfo.targetInsets, x, y);
                    }
                    InsetsRules.record(state, snapshotControl.maxInsetsKey, controlInfo.maxInsets, x, y);
                }
                EventBuffer exclusionRectSnapshot = hostView.getInsetsListener().exclusionRects;
                // Each exclusion rectangle is written as four integers, under the ids stored at
                // the same index in exclusionIds.
                if (exclusionRectSnapshot.isNotEmpty()) {
                    IdList exclusionRectStates = hostView.getInsetsListener().exclusionIds;
                    Object[] objects = exclusionRectSnapshot.content;
                    int exclusionSize = exclusionRectSnapshot.size;
                    // The loop runs to size rather than content.length, because only the first
                    // size slots hold live entries.
                    for (int i = 0; i < exclusionSize; i++) {
                        BooleanState rectState = (BooleanState) objects[i];
                        RectIds stateId = (RectIds) exclusionRectStates.get(i);
                        Rect exclusionRect = (Rect) rectState.getValue();
                        state.put(stateId.leftId(), exclusionRect.left);
                        state.put(stateId.topId(), exclusionRect.top);
                        state.put(stateId.rightId(),  exclusionRect.right);
                        state.put(stateId.bottomId(),  exclusionRect.bottom);
                    }
                }
                return unit;
            }
            case 6: {
                RequestHandler layoutCoordinator = (RequestHandler) target;
                // Passes only the request's key to the handler and returns the handler's result.
                return layoutCoordinator.handle(((ResourceRequest) arg).key);
            }
            case 7: {
                Resources resources = (Resources) target;
                // Loads the requested resource with the captured Resources and returns it.
                return ModifierUtil.load((ResourceRequest) arg, resources);
            }
            case 8: {
                CursorHandleNode magnifierNode = (CursorHandleNode) target;
                ResultCallback3 coordinates = (ResultCallback3) arg;
                SemanticsKey magnifierStyle = SelectionKeys.HANDLE;
                long applyPlatformStyle = magnifierNode.position();
                AnchorPosition magnifierHeightStyle = AnchorPosition.Middle;
                // Publishes cursor handle info under SelectionKeys.HANDLE, using the node's
                // current position, a Middle anchor and a true flag.
                coordinates.set(magnifierStyle, new HandleInfo(HandleType.Cursor, applyPlatformStyle, magnifierHeightStyle, true));
                return unit;
            }
            case 9: {
                FeedbackEffectUtils feedbackUtil = (FeedbackEffectUtils) target;
                DensityScope currentReceiver = (DensityScope) arg;
                // Applies the effect using the density scope passed in as the argument.
                feedbackUtil.apply(currentReceiver);
                return unit;
            }
            case 10: {
                ImageListener imageListener = (ImageListener) target;
                VerificationStatus result = (VerificationStatus) arg;
                // Reports only the result's label to the listener, always as a success.
                imageListener.success(result.label);
                return unit;
            }
            case 11: {
                TimestampSource ttsRequestSupplier = (TimestampSource) target;
                long timestampUs = (Long) arg;
                TimestampListener listener = ttsRequestSupplier.listener;
                // The listener is read on every call. A null listener drops the timestamp, and a
                // listener set later starts receiving values.
                if (listener != null) {
                    listener.onTimestamp(timestampUs);
                }
                return unit;
            }
            case 12: {
                StreamManager streamManager = (StreamManager) target;
                StreamEvent stream = (StreamEvent) arg;
                // Builds a new StreamCallback with 3 and the manager for every event.
                return new StreamCallback(3, streamManager);
            }
            case 13: {
                // Builds the cached draw result for a glow border. A pixel stroke width is derived
                // from density, and then the outline type chooses between path, rounded-rect and
                // plain-rect drawing.
                GlowNode glowProvider = (GlowNode) target;
                DrawCacheScope receiver = (DrawCacheScope) arg;
                float widthPx;
                DrawResult drawResult;
                float borderWidth = glowProvider.width;

                // Drawing runs only for a non-negative scaled width and an area with both sides
                // above zero. Otherwise the final else branch draws with TimestampReplacer(26).
                if (receiver.density() * borderWidth >= 0.0f && SizeUtil.minDimension(receiver.params.getSize()) > 0.0f) {
                    // A width of exactly zero still gives a 1 px stroke. Otherwise density times
                    // width is rounded up; for example, density 2.75 and width 1 give ceil(2.75) =
                    // 3 px.
                    if (CertUtil.areEqual(glowProvider.width, 0.0f)) {
                        widthPx = 1.0f;
                    } else {
                        float width = receiver.density();
                        widthPx = (float) Math.ceil(width * glowProvider.width);
                    }
                    float width2 = SizeUtil.minDimension(receiver.params.getSize());
                    // The stroke is capped at half the smaller side, rounded up. A 3 px stroke on
                    // a 40 by 4 area gives min(3, ceil(4 / 2)) = 2.
                    float glowHeight = Math.min(widthPx, (float) Math.ceil(width2 / 2.0f));
                    // Half the stroke is the inset of the stroke's centre line, so for a 2 px
                    // stroke topOffset is (1, 1).
                    float masterHeight = glowHeight / 2.0f;
                    // Two floats packed into one long: x in the high, y in the low 32 bits.
                    long topOffset = (long) Float.floatToRawIntBits(masterHeight) << 32 | Float.floatToRawIntBits(masterHeight) & 0xffffffffL;
                    // Width and height minus the full stroke give the inset stroke rectangle. For
                    // a 40 by 4 area and a 2 px stroke, that rectangle is 38 by 2.
                    float width3 = Float.intBitsToFloat((int) (receiver.params.getSize() >> 32)) - glowHeight;
                    float height2 = Float.intBitsToFloat((int) (receiver.params.getSize() & 0xffffffffL)) - glowHeight;
                    long bottomEndEdge = (long) Float.floatToRawIntBits(width3) << 32 | Float.floatToRawIntBits(height2) & 0xffffffffL;
                    // verticalEdge is true when twice the stroke exceeds the smaller side. For
                    // example, a 3 px stroke on a 40 by 5 area gives 6 > 5. The branches below
                    // then skip the inset stroke geometry.
                    float strokeWidth = glowHeight * 2.0f;
                    boolean verticalEdge = strokeWidth > SizeUtil.minDimension(receiver.params.getSize());
                    // The shape creates its outline at the current size and layout direction, and
                    // the outline's type selects the branch.
                    Outline glowShape = glowProvider.shape.create(receiver.params.getSize(), receiver.params.getLayoutDirection(), receiver);
                    if (glowShape instanceof PathOutline) {
                        SolidColorBrush glowBrush = glowProvider.brush;
                        PathOutline arcGlowShape = (PathOutline) glowShape;
                        PathWrapper arcPath = arcGlowShape.path;
                        // With verticalEdge set, the path outline is drawn through DrawLambda with
                        // no cached bitmap.
                        if (verticalEdge) {
                            drawResult = receiver.onDraw(new DrawLambda(arcGlowShape,  glowBrush, 9));
                        } else {
                            TintFilter tintFilter;
                            int requiredConfig;
                            // With a brush, the bitmap uses config 1 and a tint of the brush
                            // colour at full alpha. Without a brush, it uses config 0 and no tint.
                            if (glowBrush != null) {
                                requiredConfig = 1;
                                long tintColor = Color2.withAlpha(glowBrush.color, 1.0f);
                                tintFilter = new TintFilter(tintColor, 5);
                            } else {
                                requiredConfig = 0;
                                tintFilter = null;
                            }
                            RectBounds glowBounds = arcPath.bounds();
                            float topOffsetLeft = glowBounds.left;
                            float topOffsetRight = glowBounds.top;
                            BorderCache glowCanvasWrapper = glowProvider.cache;
                            // The cache and its path, RectF and draw scope are created lazily and
                            // kept on the node, so later draws reuse them.
                            if (glowCanvasWrapper == null) {
                                glowCanvasWrapper = new BorderCache();
                                glowProvider.cache = glowCanvasWrapper;
                            }
                            PathWrapper clipPath = glowCanvasWrapper.path;
                            if (clipPath == null) {
                                clipPath = Paths.create();
                                glowCanvasWrapper.path = clipPath;
                            }
                            // The cached path is reset on every draw before the bounds rectangle
                            // is added.
                            clipPath.reset();
                            float srcRectLeft = glowBounds.left;
                            float srcRectBottom = glowBounds.bottom;
                            float srcRectRight = glowBounds.right;
                            float srcRectTop = glowBounds.top;
                            // NaN bounds are reported through Paths.fail before the rectangle is
                            // set.
                            if (Float.isNaN(srcRectLeft) || Float.isNaN(srcRectTop) || Float.isNaN(srcRectRight) || Float.isNaN(srcRectBottom)) {
                                Paths.fail("Invalid rectangle, make sure no value is NaN");
                            }
                            RectF srcRect = clipPath.rect;
                            if (srcRect == null) {
                                srcRect = new RectF();
                                clipPath.rect = srcRect;
                            }
                            srcRect.set(srcRectLeft, srcRectTop, srcRectRight, srcRectBottom);
                            Path androidPath = clipPath.path;
                            RectF rectF = clipPath.rect;
                            rectF.getClass();
                            // The clip path becomes the outline's bounds rectangle, combined with
                            // the outline path using op mode 0.
                            androidPath.addRect(rectF, Path.Direction.CCW);
                            clipPath.op(clipPath, arcPath, 0);
                            ImageHolder bitmapImage = new ImageHolder();
                            // The bitmap size is the bounds rounded up, packed with width in the
                            // high bits and height in the low bits. Bounds from 0.5 to 10.2 across
                            // give ceil(9.7) = 10.
                            long intSize = (long) (int) (float) Math.ceil(glowBounds.right - topOffsetLeft) << 32 | (int) (float) Math.ceil(glowBounds.bottom - topOffsetRight) & 0xffffffffL;
                            BorderCache canvasWrapper = glowProvider.cache;
                            canvasWrapper.getClass();
                            BitmapImage imageWrapper = canvasWrapper.image;
                            CanvasWrapper canvas = canvasWrapper.canvas;
                            ConfigValue imageReq = null;
                            if (imageWrapper != null) {
                                int config = imageWrapper.config();
                                imageReq = new ConfigValue(config);
                            }
                            // A cached bitmap with config 0 is accepted for either request. Any
                            // other config must equal requiredConfig.
                            boolean isCompatible = imageReq != null && imageReq.value == 0;
                            if (!isCompatible) {
                                ConfigValue needConfig = null;
                                if (imageWrapper != null) {
                                    int imageConfig = imageWrapper.config();
                                    needConfig = new ConfigValue(imageConfig);
                                }
                                isCompatible = needConfig != null && requiredConfig == needConfig.value;
                            }
                            // Reuse the cached bitmap only when it is large enough and has a matching config.
                            if (imageWrapper == null || canvas == null || Float.intBitsToFloat((int) (receiver.params.getSize() >> 32)) > imageWrapper.bitmap.getWidth() || Float.intBitsToFloat((int) (receiver.params.getSize() & 0xffffffffL)) > imageWrapper.bitmap.getHeight() || !isCompatible) {
                                // A new bitmap and a canvas over it replace the cached pair, and
                                // both are stored back on the cache for the next draw.
                                int bitmapWidth = (int) (intSize >> 32);
                                int bitmapHeight = (int) (intSize & 0xffffffffL);
                                imageWrapper = Factories.createImage(bitmapWidth, bitmapHeight, requiredConfig);
                                canvasWrapper.image = imageWrapper;
                                Canvas defaultCanvas = CanvasHolder.DEFAULT;
                                CanvasWrapper intCanvas = new CanvasWrapper();
                                Bitmap nativeBitmap = BaseProcessor.asBitmap(imageWrapper);
                                intCanvas.canvas = new Canvas(nativeBitmap);
                                canvas = intCanvas;
                                canvasWrapper.canvas = intCanvas;
                            }
                            BitmapDrawScope painter = canvasWrapper.drawScope;
                            if (painter == null) {
                                painter = new BitmapDrawScope();
                                canvasWrapper.drawScope = painter;
                            }
                            DrawState drawContext = painter.drawContext;
                            DrawParams drawParams = painter.drawParams;
                            long size = MathUtils2.toSize(intSize);
                            LayoutDirection layoutDirection = receiver.params.getLayoutDirection();
                            // The draw params are switched to this bitmap's canvas, size, density
                            // and direction. The previous values are saved here and restored after
                            // drawing, so the shared draw scope is left as it was found.
                            DensityScope previousDensity = drawParams.density;
                            LayoutDirection previousDirection = drawParams.layoutDirection;
                            CanvasScope layerDrawScope = painter;
                            DrawCommands previousCanvas = drawParams.canvas;
                            long previousSize = drawParams.size;

                            drawParams.density = receiver;
                            drawParams.layoutDirection = layoutDirection;
                            drawParams.canvas = canvas;
                            drawParams.size = size;
                            canvas.save();
                            // A black rect covers the whole bitmap first. The translate then moves
                            // the bounds' top-left corner to the bitmap origin.
                            CanvasScope.drawRect(layerDrawScope, Color2.Black, 0L, size, 58);
                            float translateX = -topOffsetLeft;
                            float translateY = -topOffsetRight;
                            ((DrawTransform) drawContext.transform).translate(translateX, translateY);
                            try {
                                // The outline is stroked with strokeWidth, which is twice
                                // glowHeight.
                                CanvasScope.drawPath(layerDrawScope, arcGlowShape.path, glowBrush, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
                                // The scale factors enlarge the layer by one pixel on each axis.
                                // For a 10 px wide layer, scaleX is 11 / 10 = 1.1.
                                float scaleX = (Float.intBitsToFloat((int) (layerDrawScope.getSize() >> 32)) + 1.0f)
                                        / Float.intBitsToFloat((int) (layerDrawScope.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (layerDrawScope.getSize() & 0xffffffffL)) + 1.0f)
                                        / Float.intBitsToFloat((int) (layerDrawScope.getSize() & 0xffffffffL));
                                long center = layerDrawScope.center();
                                long previousContextSize = drawContext.getSize();
                                drawContext.getCanvas().save();
                                try {
                                    ((DrawTransform) drawContext.transform).scale(scaleX, scaleY, center);
                                    CanvasScope.drawPath(layerDrawScope, clipPath, glowBrush, 0.0f, null, 28);
                                } finally {
                                    drawContext.getCanvas().restore();
                                    drawContext.setSize(previousContextSize);
                                }
                            } finally {
                                ((DrawTransform) drawContext.transform).translate(-translateX, -translateY);
                            }
                            // This restore matches the save made before the black rect. The draw
                            // params are restored next.
                            canvas.restore();
                            drawParams.density = previousDensity;
                            drawParams.layoutDirection = previousDirection;
                            drawParams.canvas = previousCanvas;
                            drawParams.size = previousSize;
                            // prepareToDraw is Android's hint to prepare the bitmap ahead of
                            // drawing. The holder then carries the bitmap into the image draw,
                            // together with the bounds and tint.
                            imageWrapper.bitmap.prepareToDraw();
                            bitmapImage.value = imageWrapper;
                            drawResult = receiver.onDraw(new ImageDraw(0, intSize, glowBounds, bitmapImage, tintFilter));
                        }
                    } else if (glowShape instanceof RoundedOutline) {
                        SolidColorBrush glowBrush2 = glowProvider.brush;
                        RoundRect glowRoundRect = ((RoundedOutline) glowShape).roundRect;
                        // A rounded rect that passes isSimple is drawn as a stroked round rect,
                        // using the offsets and sizes computed above. Other rounded rects are
                        // drawn from a built path.
                        if (CacheIndexLookup.isSimple(glowRoundRect)) {
                            long cornerRadius = glowRoundRect.topLeftRadius;
                            StrokeStyle glowPath = new StrokeStyle(glowHeight, 0.0f, 0, 0, 30);
                            drawResult = receiver.onDraw(new RoundRectDraw(verticalEdge, glowBrush2, cornerRadius, masterHeight, glowHeight, topOffset, bottomEndEdge, glowPath));
                        } else {
                            BorderCache glowCanvasWrapper2 = glowProvider.cache;
                            if (glowCanvasWrapper2 == null) {
                                glowCanvasWrapper2 = new BorderCache();
                                glowProvider.cache = glowCanvasWrapper2;
                            }
                            PathWrapper roundPath = glowCanvasWrapper2.path;
                            if (roundPath == null) {
                                roundPath = Paths.create();
                                glowCanvasWrapper2.path = roundPath;
                            }
                            roundPath.reset();
                            PathWrapper.addRoundRect(roundPath, glowRoundRect);
                            // Without verticalEdge, an inner round rect is built, inset by
                            // glowHeight and with each corner shrunk by it. It is combined with
                            // the outer path using op mode 0.
                            if (!verticalEdge) {
                                PathWrapper circlePath = Paths.create();
                                // The inner rect runs from glowHeight to the size minus
                                // glowHeight. For a 40 by 20 rect at the origin and 2 px, it spans
                                // 2 to 38 across and 2 to 18 down.
                                float insetWidth = glowRoundRect.right - glowRoundRect.left - glowHeight;
                                float insetHeight = glowRoundRect.bottom - glowRoundRect.top - glowHeight;
                                long topLeftCornerRadius = ComposeUtils.shrink(glowRoundRect.topLeftRadius, glowHeight);
                                long topRightCornerRadius = ComposeUtils.shrink(glowRoundRect.topRightRadius, glowHeight);
                                long bottomLeftCornerRadius = ComposeUtils.shrink(glowRoundRect.bottomLeftRadius, glowHeight);
                                long bottomRightCornerRadius = ComposeUtils.shrink(glowRoundRect.bottomRightRadius, glowHeight);
                                RoundRect roundRect = new RoundRect(glowHeight, glowHeight, insetWidth, insetHeight, topLeftCornerRadius, topRightCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius);
                                PathWrapper.addRoundRect(circlePath, roundRect);
                                roundPath.op(roundPath, circlePath, 0);
                            }
                            drawResult = receiver.onDraw(new DrawLambda(roundPath, glowBrush2, 8));
                        }
                    } else if (glowShape instanceof RectOutline) {
                        SolidColorBrush glowBrush = glowProvider.brush;
                        // Plain rectangles fill the full area from the origin when verticalEdge is
                        // set. Otherwise they stroke the inset rect at topOffset with size
                        // bottomEndEdge.
                        long rectTopLeft = verticalEdge ? 0L : topOffset;
                        long rectSize = verticalEdge ? receiver.params.getSize() : bottomEndEdge;
                        DrawStyle clipStyle;
                        if (verticalEdge)
                            clipStyle = FillStyle.INSTANCE;
                        else
                            clipStyle = new StrokeStyle(glowHeight, 0.0f, 0, 0, 30);
                        DrawStyle glowPath = clipStyle;
                        drawResult = receiver.onDraw(new RectDraw(glowBrush, rectTopLeft, rectSize, glowPath));
                    } else {
                        // Any other outline type is treated as impossible.
                        Checks.unreachable();
                        drawResult = null;
                    }
                } else {
                    drawResult = receiver.onDraw(new TimestampReplacer(26));
                }
                return drawResult;
            }
            case 14: {
                AttachableNode node = (RectRequestNode) target;
                RectBounds offset = (RectBounds) arg;
                // Only an attached node launches the bring-into-view work in its coroutine scope;
                // a detached node ignores the rectangle.
                if (node.attached) {
                    BaseProcessor.launch(node.coroutineScope(), null, null, new BringIntoViewBlock(node, offset, null, 6), 3);
                }
                return unit;
            }
            case 15: {
                VideoCacheDataSource upstreamSink = (VideoCacheDataSource) target;
                int uploadedBytesDelta = (Integer) arg;
                // Adds the byte delta to the cache store's metrics under upstream_media_bytes.
                upstreamSink.cacheStore.metrics().add(uploadedBytesDelta, "upstream_media_bytes");
                return unit;
            }
            case 16: {
                CancellationSignal cancellation = (CancellationSignal) target;
                // A non-null throwable cancels the signal; a null argument leaves it alone.
                if ((Throwable) arg != null) {
                    cancellation.cancel();
                }
                return unit;
            }
            case 17: {
                AnchorState bottomAnchorState = (AnchorState) target;
                RootInfo root = (RootInfo) arg;
                ViewRef holder = bottomAnchorState.holder;
                // The ViewRef is created on first use and stored, so later calls return the same
                // holder whatever root is passed.
                if (holder == null) {
                    View view = bottomAnchorState.view;
                    holder = new ViewRef(view);
                    bottomAnchorState.holder = holder;
                }

                return holder;
            }
            case 18: {
                // Draws a filled waveform from height levels. Fewer than two levels, or a
                // zero-sized area, draws the fallback PlainDraw instead.
                float[] heights = (float[]) target;
                DrawCacheScope rec = (DrawCacheScope) arg;
                rec.getClass();
                float spec = Float.intBitsToFloat((int) (rec.params.getSize() >> 32));
                float floatValue = Float.intBitsToFloat((int) (rec.params.getSize() & 0xffffffffL));
                DrawResult borderDrawer;
                if (spec <= 0.0f || floatValue <= 0.0f || heights.length < 2) {
                    PlainDraw shadowRenderer = new PlainDraw(9);
                    borderDrawer = rec.onDraw(new DrawAdapter(1, shadowRenderer));
                } else {
                    PathWrapper graphicsPathFactory = Paths.create();
                    Path fillPath = graphicsPathFactory.path;
                    PathWrapper mirrorGraphicsPath = Paths.create();
                    int length = heights.length;
                    // Peaks reach at most 82% of the height. With height 100, a level of 1.0 lands
                    // at y = 100 - 82 = 18.
                    float drawBottom = floatValue * 0.82f;
                    // Each level gets an equal slot, and its point sits at the slot's centre.
                    // Width 100 with 4 levels gives x = 12.5, 37.5, 62.5 and 87.5.
                    float xStep = spec / length;
                    // One extra point at each end closes the curve on the baseline.
                    int pointCount = length + 2;
                    float[] xCoordinates = new float[pointCount];
                    float[] yCoordinates = new float[pointCount];
                    xCoordinates[0] = 0.0f;
                    yCoordinates[0] = floatValue;

                    for (int i = 0; i < length; i++) {
                        int index = i + 1;
                        xCoordinates[index] = (i + 0.5f) * xStep;
                        float level = heights[i];
                        // Levels at or below 0.02 are drawn on the baseline rather than slightly
                        // above it.
                        yCoordinates[index] = (level <= 0.02f ? floatValue : floatValue - (level * drawBottom));
                    }

                    int lastX = length + 1;
                    xCoordinates[lastX] = spec;
                    yCoordinates[lastX] = floatValue;
                    // The fill path is closed back to its start, while the mirror path over the
                    // same points is left open.
                    fillPath.moveTo(xCoordinates[0], yCoordinates[0]);
                    WaveformStyle.addCurve(graphicsPathFactory, xCoordinates, yCoordinates);
                    fillPath.close();
                    mirrorGraphicsPath.path.moveTo(xCoordinates[0], yCoordinates[0]);
                    WaveformStyle.addCurve(mirrorGraphicsPath, xCoordinates, yCoordinates);

                    Color2[] brushColors = {
                            new Color2(WaveformStyle.START_COLOR),
                            new Color2(WaveformStyle.MID_COLOR),
                            new Color2(WaveformStyle.END_COLOR)
                    };
                    // A vertical three-colour gradient spans the full height. The edge line is 1.5
                    // times density, in pixels.
                    GradientBrush shadowBrush = BrushFactory.vertical(Factories.listOf(brushColors), floatValue, 8);
                    float edgeWidth = rec.density() * 1.5f;
                    WaveformDraw edgeDrawer = new WaveformDraw(graphicsPathFactory, shadowBrush, mirrorGraphicsPath, edgeWidth);
                    borderDrawer = rec.onDraw(new DrawAdapter(1, edgeDrawer));
                }

                return borderDrawer;
            }
            case 19: {
                ConnectionState wrapper = (ConnectionState) target;
                IOException error = (IOException) arg;
                // Any IOException only marks the state as failed.
                wrapper.failed = true;
                return unit;
            }
            case 20: {
                DrawTransform transform = (DrawTransform) target;
                TraversalNode traversalNode = (TraversalNode) arg;
                TraversalAction curTraversal;
                // A detached node's subtree is skipped. For an attached node, its child is first
                // visited with a fresh dispatcher of the same kind, and the child's tree is walked
                // only if that visit returns ContinueTraversal.
                if (!traversalNode.node.attached) {
                    curTraversal = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    TraversalNode child = traversalNode.child;
                    curTraversal = TraversalAction.ContinueTraversal;
                    if (child != null) {
                        ActionDispatcher2 childVisitor = new ActionDispatcher2(20, transform);
                        if (childVisitor.invoke(child) == curTraversal) {
                            TreeWalker.traverse(child, childVisitor);
                        }
                    }
                    // The child and pending links are cleared after handling, so a later visit
                    // does not repeat them.
                    traversalNode.child = null;
                    traversalNode.pending = null;
                }
                return curTraversal;
            }
            case 21: {
                GestureState gestureState = (GestureState) target;
                TrackItem item = (TrackItem) arg;
                // Resets the gesture state for each item delivered.
                gestureState.reset();
                return unit;
            }
            case 22: {
                DragHandler handler = (DragHandler) target;
                TrackItem item = (TrackItem) arg;
                // Passes the x part of the item's position (the high 32 bits) to the handler, then
                // consumes the item.
                handler.onDrag(item, Float.intBitsToFloat((int) (Dimensions.positionOf(item, false) >> 32)));
                item.consume();
                return unit;
            }
            case 23: {
                NodeFilter filter = (NodeFilter) target;
                Element element = (Element) arg;
                // Elements that are not FilterableElement always pass. Filterable ones pass only
                // when the filter returns true.
                return Boolean.valueOf(!(element instanceof FilterableElement) || ((Boolean) filter.test(element)).booleanValue());
            }
            case 24: {
                DrawState drawState = (DrawState) target;
                ((Float) arg).getClass();
                // Any new value sets both flags together.
                drawState.invalidated = true;
                drawState.dirty = true;
                return unit;
            }
            case 25: {
                EditCommand current = (EditCommand) target;
                EditCommand command = (EditCommand) arg;
                // The command that is the same object as the stored one gets " > "; all others get
                // three spaces, so the lines stay aligned.
                String prefix = (current == command) ? " > " : "   ";
                String description;
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commit = (CommitTextCommand) command;
                    // Commit and composing commands print the text length rather than the text
                    // itself.
                    description = StringFormatter.format(commit.text.length(), commit.newCursorPosition, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composing = (SetComposingTextCommand) command;
                    description = StringFormatter.format(composing.text.length(), composing.newCursorPosition, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (command instanceof ComposingRegionCommand) {
                    description = ((ComposingRegionCommand) command).toString();
                } else if (command instanceof DeleteTextCommand) {
                    description = ((DeleteTextCommand) command).toString();
                } else if (command instanceof DeleteCodePointsCommand) {
                    description = ((DeleteCodePointsCommand) command).toString();
                } else if (command instanceof SetSelectionCommand) {
                    description =  ((SetSelectionCommand) command).toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unrecognised subtypes print their simple name, or a fixed label when that
                    // name is null.
                    String name = TypeReference.of(command.getClass()).getSimpleName();
                    description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                }
                return prefix.concat(description);
            }
            case 26: {
                ExoKernel exoKernel = (ExoKernel) target;
                SubtitleFrame st = (SubtitleFrame) arg;
                // Rejects a null frame with NullPointerException, then emits it to the kernel
                // wrapped in a FrameEvent.
                st.getClass();
                FrameEvent event = new FrameEvent(st);
                exoKernel.emit(event);
                return unit;
            }
            case 27: {
                SessionSerializer serializer = (SessionSerializer) target;
                CorruptionException exception = (CorruptionException) arg;
                // A corrupted session store is logged and replaced with fresh SessionData created
                // by the factory from null, so reading can continue.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionData(serializer.factory.create(null), null, null);
            }
            case 28: {
                ListenerList listeners = (ListenerList) target;
                ChangeEvent event = (ChangeEvent) arg;
                Object[] items = listeners.items;
                int count = listeners.count;
                // Notifies the first count listeners in array order; any slots past count are
                // ignored.
                for (int i = 0; i < count; i++) {
                    ((Listener) items[i]).onChanged();
                }
                return unit;
            }
            default: {
                FontResolver resolver = (FontResolver) target;
                FontRequest request = (FontRequest) arg;
                // Resolves a copy of the request with null as the first argument, keeping weight,
                // style, synthesis and cache key, and returns the resolved value.
                FontWeight fontWeight = request.fontWeight;
                int fontStyle = request.fontStyle;
                int fontSynthesis = request.fontSynthesis;
                Object cacheKey = request.cacheKey;
                return resolver.resolve(new FontRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey)).getValue();
            }
        }
    }

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
