// Replaces Compose Material's Slider under another name: dragging is the UI engine's input, which is not here, so nothing changes the value.
package unnamed;

public final class ProgressBar {
    public static void slider(float value, ActionFunction2 onValueChange, Modifier2 modifier, boolean enabled, SliderRange range, int steps,
            Task onValueChangeFinished, Object colors, Object interactionSource, Composer composer, int changed, int defaults) {
    }
}
