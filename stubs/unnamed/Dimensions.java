// Replaces Compose UI helpers, inlined under another name: key ids, the ancestor-node lookup, rounded-corner shapes, padding and AndroidView. Also the padding modifiers and PaddingValues.
package unnamed;

public final class Dimensions {
    /** Compose's padding(start, top, end, bottom); bits 0 to 3 of defaults leave each side at 0. */
    public static Modifier2 paddingWithDefaults(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new ModifierSpec("padding", (defaults & 1) != 0 ? 0.0f : start, (defaults & 2) != 0 ? 0.0f : top,
                (defaults & 4) != 0 ? 0.0f : end, (defaults & 8) != 0 ? 0.0f : bottom));
    }

    /** Compose's padding(horizontal, vertical) with its defaults mask: bit 1 leaves horizontal 0, bit 2 vertical. */
    public static Modifier2 padding(Modifier2 modifier, float horizontal, float vertical, int defaults) {
        return modifier.then(new ModifierSpec("padding", (defaults & 1) != 0 ? 0.0f : horizontal, (defaults & 2) != 0 ? 0.0f : vertical));
    }

    /** Compose's Key value: the platform key code in the upper 32 bits. */
    public static long toKeyId(int keyCode) {
        return ((long) keyCode) << 32;
    }

    /** The nearest ancestor node of the given kind; a node outside a layout tree has none. */
    public static Object findTarget(Object node, Object kind) {
        return null;
    }

    /** The value a composition local has at the node; no composition runs here, so none. */
    public static Object currentValueOf(Object node, Object local) {
        return null;
    }

    /** Compose's positionChange: position less the previous position, zero once consumed unless ignoreConsumed. */
    public static long positionOf(TrackItem item, boolean ignoreConsumed) {
        if (!ignoreConsumed && item.consumed) {
            return 0L;
        }
        float x = Float.intBitsToFloat((int) (item.position >> 32)) - Float.intBitsToFloat((int) (item.previousPosition >> 32));
        float y = Float.intBitsToFloat((int) item.position) - Float.intBitsToFloat((int) item.previousPosition);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Compose's changedToDownIgnoreConsumed: the pointer is pressed now and was not before. */
    public static boolean isNewlyDown(TrackItem item) {
        return item.pressed && !item.previousPressed;
    }

    /**
     * Compose's isOutOfBounds with touch padding: size packs int width and height, padding packs
     * float width and height, each added on both sides.
     */
    public static boolean isOutside(Object item, long size, long padding) {
        long position = ((TrackItem) item).position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) position);
        float padX = Float.intBitsToFloat((int) (padding >> 32));
        float padY = Float.intBitsToFloat((int) padding);
        return x < -padX || x > (int) (size >> 32) + padX || y < -padY || y > (int) size + padY;
    }

    /** A packed float offset rounded to a packed int offset, x in the high 32 bits. */
    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /**
     * Compose's AndroidView: the view the factory makes once, in this place of the composition
     * (none when it makes none); onRelease gets it when the composition's host goes.
     */
    public static void androidView(o62 factory, Object modifier, ActionFunction2 onRelease, Object update, Composer composer, int changed, int defaults) {
        ab2 c = (ab2) composer;
        Object kept = c.Q();
        if (kept == kq0.a) {
            android.view.View made = (android.view.View) factory.a(c.host.getContext());
            kept = new android.view.View[]{made};
            c.n0(kept);
            if (made != null) {
                c.host.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(android.view.View host) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(android.view.View host) {
                        onRelease.invoke(made);
                    }
                });
            }
        }
        android.view.View view = ((android.view.View[]) kept)[0];
        if (view != null) c.view(() -> view);
    }

    /** Compose's RoundedCornerShape(size): the same radius at every corner. */
    public static RoundedCornerShape roundedCorner(float radius) {
        return new RoundedCornerShape(radius);
    }

    // Compose's padding modifiers and PaddingValues(horizontal = …).
    public static Modifier2 padding(Modifier2 modifier, float all) {
        return Paddings.padding(modifier, all, all, all, all);
    }

    public static Modifier2 paddingDefault(Modifier2 modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.padding(modifier, start, top, end, bottom);
    }

    public static PaddingValues paddingValues(float horizontal, int defaults) {
        return new PaddingValues(horizontal, 0.0F, horizontal, 0.0F);
    }
}
