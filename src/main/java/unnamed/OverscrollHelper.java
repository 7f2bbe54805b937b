/*
 * Splits a packed two-float scroll delta between edge overscroll effects and a scroll handler.
 * Stretched edges against the motion are pulled back first, and the rest goes to dispatchScroll on
 * the parent's current controller. When the source is 1, any leftover the scroll did not take
 * stretches an edge. The high 32 bits of each packed long hold the float for left and right
 * effects, and the low 32 bits the float for top and bottom effects. The effects keep
 * scrollCycleInProgress and their stretch state across calls.
 */
package unnamed;

import static java.lang.Float.intBitsToFloat;

import android.widget.EdgeEffect;

public final class OverscrollHelper {
    public final AnimationController state;

    public OverscrollHelper(AnimationController state) {
        this.state = state;
    }

    /**
     * Returns the consumed amount, packed like available. When no overscroll is active, the whole
     * delta goes straight to dispatchScroll with source.
     */
    public final long applyOverscroll(long available, int source) {
        AnimationController controller = state;
        controller.scrollSource = source;
        EdgeOverscroll effects = controller.overscroll;
        if (effects == null || !controller.hasOverscroll()) {
            return controller.dispatchScroll(controller.scrollState, available, source);
        }
        int source1 = controller.scrollSource;
        AnimationController controller2 = (AnimationController) controller.parent.current;
        EdgeEffects edges = effects.edges;

        // With an empty container, the effects are bypassed and the delta is dispatched with the
        // parent controller's own scrollSource.
        if (SizeUtil.isEmpty(effects.containerSize)) {
            long consumed = controller2.dispatchScroll(controller2.scrollState, available, controller2.scrollSource);
            return new PackedOffset(consumed).packedValue;
        }

        // On the first call of a scroll cycle, each stretched edge is pulled with zero. The flag
        // then keeps later calls from repeating this.
        if (!effects.scrollCycleInProgress) {
            if (EdgeEffects.isStretched(edges.leftEffect)) {
                effects.pullLeft(0);
            }
            if (EdgeEffects.isStretched(edges.rightEffect)) {
                effects.pullRight(0);
            }
            if (EdgeEffects.isStretched(edges.topEffect)) {
                effects.pullTop(0);
            }
            if (EdgeEffects.isStretched(edges.bottomEffect)) {
                effects.pullBottom(0);
            }
            effects.scrollCycleInProgress = true;
        }

        int defaultsFlags = OverscrollDefaults.flags;
        float multiplier = 1f;
        // Source 2 scales the delta by 4 before it reaches the effects, and their results are
        // divided back by the same factor.
        if (source1 == 2) {
            multiplier = 4f;
        }
        long consumed = PackedOffset.times(available, multiplier);
        float overscrollX = 0f;
        float overscrollY = 0f;

        if (intBitsToFloat((int) (available & 0xFFFFFFFF)) != 0f) {
            if (EdgeEffects.isStretched(edges.topEffect) && intBitsToFloat((int) (available & 0xFFFFFFFF)) < 0f) {
                float remainingX = effects.pullTop(consumed);
                // An edge that is no longer stretched after the pull is finished at once.
                if (!EdgeEffects.isStretched(edges.topEffect)) {
                    edges.getOrCreateTopEffect().finish();
                }
                // A return equal to the full scaled low half keeps the whole unscaled delta as
                // overscroll. Otherwise the return is unscaled. Example with source 2: -10 becomes
                // -40, and a return of -20 leaves -5 in overscrollX.
                overscrollX = remainingX == intBitsToFloat((int) (consumed & 0xFFFFFFFF))
                        ? intBitsToFloat((int) (available & 0xFFFFFFFF))
                        : remainingX / multiplier;
            } else if (EdgeEffects.isStretched(edges.bottomEffect)
                    && intBitsToFloat((int) (available & 0xFFFFFFFF)) > 0f) {
                float remainingX = effects.pullBottom(consumed);
                if (!EdgeEffects.isStretched(edges.bottomEffect)) {
                    edges.getOrCreateBottomEffect().finish();
                }
                overscrollX = remainingX == intBitsToFloat((int) (consumed & 0xFFFFFFFF))
                        ? intBitsToFloat((int) (available & 0xFFFFFFFF))
                        : remainingX / multiplier;
            }
        }

        if (intBitsToFloat((int) (available >> 32)) != 0f) {
            if (EdgeEffects.isStretched(edges.leftEffect) && intBitsToFloat((int) (available >> 32)) < 0f) {
                float remainingY = effects.pullLeft(consumed);
                if (!EdgeEffects.isStretched(edges.leftEffect)) {
                    edges.getOrCreateLeftEffect().finish();
                }
                // Mirrors the low-half logic: left takes negative and right takes positive
                // high-half motion.
                overscrollY = remainingY == intBitsToFloat((int) (consumed >> 32))
                        ? intBitsToFloat((int) (available >> 32))
                        : remainingY / multiplier;
            } else if (EdgeEffects.isStretched(edges.rightEffect) && intBitsToFloat((int) (available >> 32)) > 0f) {
                float remainingY = effects.pullRight(consumed);
                if (!EdgeEffects.isStretched(edges.rightEffect)) {
                    edges.getOrCreateRightEffect().finish();
                }
                overscrollY = remainingY == intBitsToFloat((int) (consumed >> 32))
                        ? intBitsToFloat((int) (available >> 32))
                        : remainingY / multiplier;
            }
        }

        // overscrollY fills the high half and overscrollX the low half, matching the halves each
        // was read from.
        long overscroll = (((long) Float.floatToRawIntBits(overscrollY)) << 32)
                | (((long) Float.floatToRawIntBits(overscrollX)) & 0xFFFFFFFFL);
        if (!PackedOffset.isEqual(overscroll, 0)) {
            effects.invalidate();
        }

        boolean passThroughEdge = false;
        // Only what the edges did not take is offered to the scroll, and overscrollLeft is what
        // the scroll also left unconsumed.
        long scrollInput = PackedOffset.minus(available, overscroll);
        long availableForScroll = controller2.dispatchScroll(controller2.scrollState, scrollInput,
                controller2.scrollSource);
        long scrolled = new PackedOffset(availableForScroll).packedValue;
        long overscrollLeft = PackedOffset.minus(scrollInput, scrolled);

        // When the scroll both received and consumed a nonzero delta, every stretched edge is
        // animated back to rest.
        if ((intBitsToFloat((int) (scrollInput >> 32)) != 0f
                || intBitsToFloat((int) (scrollInput & 0xFFFFFFFF)) != 0f)
                && (intBitsToFloat((int) (scrolled >> 32)) != 0f
                || intBitsToFloat((int) (scrolled & 0xFFFFFFFF)) != 0f)) {
            if (EdgeEffects.isStretched(edges.leftEffect) || EdgeEffects.isStretched(edges.topEffect)
                    || EdgeEffects.isStretched(edges.rightEffect) || EdgeEffects.isStretched(edges.bottomEffect)) {
                effects.animateToRelease();
            }
        }

        // Only source 1 lets leftover motion stretch an edge, and only beyond 0.5 on an axis.
        // Positive high half pulls left, negative pulls right, positive low half pulls top and
        // negative pulls bottom.
        if (source1 == 1) {
            boolean pulledHorizontally = false;
            if (intBitsToFloat((int) (overscrollLeft >> 32)) > 0.5f) {
                effects.pullLeft(overscrollLeft);
                pulledHorizontally = true;
            } else if (intBitsToFloat((int) (overscrollLeft >> 32)) < -0.5f) {
                effects.pullRight(overscrollLeft);
                pulledHorizontally = true;
            }
            boolean pulledVertically = false;
            if (intBitsToFloat((int) (overscrollLeft & 0xFFFFFFFF)) > 0.5f) {
                effects.pullTop(overscrollLeft);
                pulledVertically = true;
            } else if (intBitsToFloat((int) (overscrollLeft & 0xFFFFFFFF)) < -0.5f) {
                effects.pullBottom(overscrollLeft);
                pulledVertically = true;
            }
            passThroughEdge = pulledHorizontally || pulledVertically;
        }

        if (!PackedOffset.isEqual(scrollInput, 0)) {
            // Scrolling against an animating edge releases it
            boolean released;
            // A ScrollEdgeEffect accumulates the motion and calls onRelease once its magnitude
            // exceeds density. With density 3, deltas of -2 then -2 reach -4 and release. Other
            // effects release at once.
            if (EdgeEffects.isAnimating(edges.leftEffect) && intBitsToFloat((int) (available >> 32)) < 0f) {
                EdgeEffect effect = edges.getOrCreateLeftEffect();
                float offset = intBitsToFloat((int) (available >> 32));
                if (effect instanceof ScrollEdgeEffect) {
                    ScrollEdgeEffect scrollEdgeEffect = (ScrollEdgeEffect) effect;
                    scrollEdgeEffect.offset += offset;
                    if (Math.abs(scrollEdgeEffect.offset) > scrollEdgeEffect.density) {
                        scrollEdgeEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                // True when the edge is still animating after the call, which forces the
                // invalidate below.
                released = EdgeEffects.isAnimating(edges.leftEffect);
            } else {
                released = false;
            }

            if (EdgeEffects.isAnimating(edges.rightEffect) && intBitsToFloat((int) (available >> 32)) > 0f) {
                EdgeEffect effect = edges.getOrCreateRightEffect();
                float offset = intBitsToFloat((int) (available >> 32));
                if (effect instanceof ScrollEdgeEffect) {
                    ScrollEdgeEffect scrollEdgeEffect = (ScrollEdgeEffect) effect;
                    scrollEdgeEffect.offset += offset;
                    if (Math.abs(scrollEdgeEffect.offset) > scrollEdgeEffect.density) {
                        scrollEdgeEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                released = released || EdgeEffects.isAnimating(edges.rightEffect);
            }

            if (EdgeEffects.isAnimating(edges.topEffect) && intBitsToFloat((int) (available & 0xFFFFFFFF)) < 0f) {
                EdgeEffect effect = edges.getOrCreateTopEffect();
                float offset = intBitsToFloat((int) (available & 0xFFFFFFFF));
                if (effect instanceof ScrollEdgeEffect) {
                    ScrollEdgeEffect scrollEdgeEffect = (ScrollEdgeEffect) effect;
                    scrollEdgeEffect.offset += offset;
                    if (Math.abs(scrollEdgeEffect.offset) > scrollEdgeEffect.density) {
                        scrollEdgeEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                released = released || EdgeEffects.isAnimating(edges.topEffect);
            }

            if (EdgeEffects.isAnimating(edges.bottomEffect) && intBitsToFloat((int) (available & 0xFFFFFFFF)) > 0f) {
                EdgeEffect effect = edges.getOrCreateBottomEffect();
                float offset = intBitsToFloat((int) (available & 0xFFFFFFFF));
                if (effect instanceof ScrollEdgeEffect) {
                    ScrollEdgeEffect scrollEdgeEffect = (ScrollEdgeEffect) effect;
                    scrollEdgeEffect.offset += offset;
                    if (Math.abs(scrollEdgeEffect.offset) > scrollEdgeEffect.density) {
                        scrollEdgeEffect.onRelease();
                    }
                } else {
                    effect.onRelease();
                }
                released = released || EdgeEffects.isAnimating(edges.bottomEffect);
            }

            passThroughEdge = released || passThroughEdge;
        }

        if (passThroughEdge) {
            effects.invalidate();
        }
        // Example: overscroll (0, -5) plus scrolled (0, -3) returns (0, -8).
        return PackedOffset.plus(overscroll, scrolled);
    }
}
