/*
 * Layout modifier node that derives a lower and an upper pixel bound from text measurements of its
 * resolved style, then clamps the wrapped child's measurement and intrinsic sizes to them.
 * onAttach resolves the style against the node's density and creates a shaper, and onReset
 * resolves it again. onRemeasure, onReset and onInvalidate set the dirty flag. The bounds are
 * recomputed lazily: measure and the intrinsic queries call updateMinMaxWidth only while dirty,
 * then clear the flag. onDetach drops the style and shaper, so a recomputation needs a prior
 * onAttach.
 */
package unnamed;

/**
 * Restricts the measured width of the layout being modified to a minimum and maximum derived from
 * the intrinsic widths of the resolved text style.
 */
public final class LayoutNodeModifier extends ModifierNode implements ModifierNodeCallbacks, MeasuringNode, LookaheadLayout {
    public TextShaper shaper;
    /**
     * Cleared after updateMinMaxWidth refreshes the bounds, and by onDetach.
     */
    public boolean dirty;
    public int minWidthSpec;
    public int maxWidthSpec;
    public ResolvedTextStyle unresolvedStyle;
    /**
     * Computed bounds. In measure, -1 means no bound; ensureMeasured rewrites a -1 minimum to 0
     * and a -1 maximum to Integer.MAX_VALUE.
     */
    public int minWidthPx;
    public int maxWidthPx;
    public ResolvedTextStyle resolvedStyle;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onRemeasure() {
        if (this.shaper != null) {
            // Registered only once onAttach has created a shaper and before onDetach clears it.
            ObjectUtils.registerCallback(this, new MeasureCallback(this, 1));
        }
        this.dirty = true;
        FlagUtils.markDirty(this);
    }

    @Override
    public final void onReset() {
        LayoutNode layoutNode = AppUtils.requireLayoutNode(this);
        // Density may differ from when onAttach ran, so the style is resolved again before the
        // bounds are marked stale.
        this.resolvedStyle = Fonts.resolve(this.unresolvedStyle, layoutNode.density);
        this.dirty = true;
        FlagUtils.markDirty(this);
    }

    @Override
    public final void onInvalidate() {
        this.dirty = true;
        FlagUtils.markDirty(this);
    }

    public final void updateMinMaxWidth(MeasureContext scope, ResolvedTextStyle textStyle, ShaperProvider shaperProvider) {
        // The three widths at indices 0 to 2 of the unlimited-lines result feed both bounds. Only
        // the spec and the fallback differ: 1 for the minimum and Integer.MAX_VALUE for the
        // maximum.
        TextMeasureResult intrinsics = TextMeasurer.measure(textStyle, scope, shaperProvider, 3, true).unlimitedLines;
        float width = intrinsics.getWidth(0);
        float width2 = intrinsics.getWidth(1);
        float width3 = intrinsics.getWidth(2);
        this.minWidthPx = IntrinsicsUtils.coerceWidth(width, width2, width3, this.minWidthSpec, 1);
        this.maxWidthPx = IntrinsicsUtils.coerceWidth(width, width2, width3, this.maxWidthSpec, Integer.MAX_VALUE);
    }

    public final void ensureMeasured(MeasureContext scope) {
        if (this.dirty) {
            updateMinMaxWidth(scope, requireResolvedStyle(), (ShaperProvider) ObjectUtils.getModifierLocal(this, ModifierLocals.KEY));
            this.dirty = false;
        }
        // Normalizes the -1 markers so the intrinsic clamps below work with a minimum of at least
        // 0. A maximum of -1 becomes Integer.MAX_VALUE, so it no longer limits.
        this.minWidthPx = Math.max(0, this.minWidthPx);
        int i = this.maxWidthPx;
        if (i == -1) {
            i = Integer.MAX_VALUE;
        }
        this.maxWidthPx = i;
    }

    @Override
    public final void onAttach() {
        ShaperProvider shaperProvider = (ShaperProvider) ObjectUtils.getModifierLocal(this, ModifierLocals.KEY);
        LayoutNode layoutNode = AppUtils.requireLayoutNode(this);
        this.resolvedStyle = Fonts.resolve(this.unresolvedStyle, layoutNode.density);
        // Missing font fields fall back to FontWeight.DEFAULT, style 0 and synthesis 65535 before
        // the shaper is created.
        this.shaper = ((ShaperFactory) shaperProvider).createShaper(requireResolvedStyle().spanStyle.fontFamily, requireResolvedStyle().spanStyle.fontWeight != null ? requireResolvedStyle().spanStyle.fontWeight : FontWeight.DEFAULT, requireResolvedStyle().spanStyle.fontStyle != null ? requireResolvedStyle().spanStyle.fontStyle.value : 0, requireResolvedStyle().spanStyle.fontSynthesis != null ? requireResolvedStyle().spanStyle.fontSynthesis.value : 65535);
        // Unlike the other callbacks, this sets dirty without calling markDirty.
        ObjectUtils.registerCallback(this, new MeasureCallback(this, 0));
        this.dirty = true;
    }

    public final ResolvedTextStyle requireResolvedStyle() {
        ResolvedTextStyle resolvedTextStyle = this.resolvedStyle;
        if (resolvedTextStyle == null) {
            // Reached when no style has been resolved, for example after onDetach or before
            // onAttach.
            throw StringFormatter.illegalState("Resolved style is not set.");
        }
        return resolvedTextStyle;
    }

    @Override
    public final void onDetach() {
        this.resolvedStyle = null;
        this.shaper = null;
        this.dirty = false;
    }

    @Override
    public final int minIntrinsicWidth(MeasureContext scope, MeasurableChild measurable, int height) {
        ensureMeasured(scope);
        int i = this.minWidthPx;
        int i2 = this.maxWidthPx;
        // Equal bounds fix the size, so the child is not asked. Otherwise the child's value is
        // clamped. With bounds 40 and 100, a child value of 120 yields 100 and 10 yields 40.
        if (i == i2) {
            return i2;
        }
        int minIntrinsicWidth = measurable.minIntrinsicWidth(height);
        int i3 = this.minWidthPx;
        int i4 = this.maxWidthPx;
        if (minIntrinsicWidth < i3) {
            minIntrinsicWidth = i3;
        }
        return minIntrinsicWidth > i4 ? i4 : minIntrinsicWidth;
    }

    @Override
    public final int maxIntrinsicWidth(MeasureContext scope, MeasurableChild measurable, int height) {
        ensureMeasured(scope);
        int i = this.minWidthPx;
        int i2 = this.maxWidthPx;
        // Same clamping as minIntrinsicWidth, but asking the child's maxIntrinsicWidth.
        if (i == i2) {
            return i;
        }
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(height);
        int i3 = this.minWidthPx;
        int i4 = this.maxWidthPx;
        if (maxIntrinsicWidth < i3) {
            maxIntrinsicWidth = i3;
        }
        return maxIntrinsicWidth > i4 ? i4 : maxIntrinsicWidth;
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long j) {
        int i;
        // Unlike the intrinsic queries, measure does not normalize -1 bounds. It handles them
        // below by falling back to the incoming constraint.
        if (this.dirty) {
            updateMinMaxWidth(scope, requireResolvedStyle(), (ShaperProvider) ObjectUtils.getModifierLocal(this, ModifierLocals.KEY));
            this.dirty = false;
        }
        int i2 = this.minWidthPx;
        if (i2 != -1) {
            // The bound is coerced into the constraint's width range. For example, a minimum of
            // 300 with constraints 0..200 becomes 200.
            i = MathUtils.coerceIn(i2, Constraints.minWidth(j), Constraints.maxWidth(j));
        } else {
            i = Constraints.minWidth(j);
        }
        int i3 = i;
        int i4 = this.maxWidthPx;
        int coerceIn = i4 != -1 ? MathUtils.coerceIn(i4, Constraints.minWidth(j), Constraints.maxWidth(j)) : Constraints.maxWidth(j);
        Placeable placeable = measurable.measure(Constraints.copy$default(j, 0, 0, i3, coerceIn, 3));
        int i5 = placeable.width;
        // The reported size is exactly the child's placeable size.
        return scope.layout(i5, placeable.height, EmptyMapHolder.EMPTY, new ActionFunction(placeable, 4));
    }
}
