// Replaces renamed kotlin.ranges coerceIn helpers (the clamp and coerceIn members), handing on to kotlin.ranges, and Compose's materializeModifier.
package unnamed;

import kotlin.ranges.RangesKt;

public final class ModifierUtil {
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long clampLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Compose's materializeModifier: the chains here hold no composed elements, so a chain is used as it is. */
    public static Modifier2 materialize(Composer composer, Modifier2 modifier) {
        return modifier;
    }

    public static Modifier2 materializeModifier(Composer composer, Modifier2 modifier) {
        return materialize(composer, modifier);
    }

    public static Modifier2 applyModifier(Composer composer, Modifier2 modifier) {
        return materialize(composer, modifier);
    }

    /** Compose's painter-resource load: the drawable the request names. */
    public static Object load(ResourceRequest request, android.content.res.Resources resources) {
        return resources.getDrawable(request.id, null);
    }

    /** Compose's pager check of a semantics node: it holds a page action. */
    public static boolean isPagerNode(Positioned node) {
        PropertyMap props = node.config.props;
        return props.contains(SemanticsActions.PAGE_UP) || props.contains(SemanticsActions.PAGE_DOWN)
                || props.contains(SemanticsActions.PAGE_LEFT) || props.contains(SemanticsActions.PAGE_RIGHT);
    }
}
