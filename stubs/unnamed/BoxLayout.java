// Replaces Compose's Box under another name: its measure policy, and an empty Box, which only the UI engine, not here, draws.
package unnamed;

public final class BoxLayout {
    public static LayoutPolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ComposeHelpers.policyFor(alignment, propagateMinConstraints);
    }

    public static void box(Modifier2 modifier, Composer composer, int changed) {
    }
}
