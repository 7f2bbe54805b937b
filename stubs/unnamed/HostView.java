// Stand-in for Compose's AndroidComposeView (the UI engine's host view): its window-insets state and its measurer.
package unnamed;

import java.util.ArrayList;

public class HostView {
    public final Insets insets = new Insets();
    public final Measurer measurer = new Measurer();

    public Insets getInsetsListener() {
        return insets;
    }

    /** Who watches the insets, each side's values and the exclusion rectangles with their ids. */
    public static final class Insets {
        public final ArrayList<Object> watchers = new ArrayList<>();
        public final ControlArrays controls = new ControlArrays();
        public final EventBuffer exclusionRects = new EventBuffer();
        public final IdList exclusionIds = new IdList();

        public Insets() {
            for (InsetsSide side : InsetsRules.SIDES) {
                controls.put(side, new InsetsValues());
            }
        }
    }

    /** Measures and lays out pending nodes; no layout engine runs here. */
    public static final class Measurer {
        public void refresh() {
        }
    }
}
