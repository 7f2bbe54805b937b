/*
 * Composable lambda that draws one toggle row from the captured enabled flag, label, callback,
 * size and style.
 */
package unnamed;

import kotlin.Unit;

public final class SubtitleLayoutAction implements c72 {
    public final boolean enabled;
    public final String label;
    public final Task callback;
    public final float size;
    public final RowStyle style;
    public final int width;
    public final int height;

    public SubtitleLayoutAction(boolean enabled, String label, Task callback, float size, RowStyle style, int width, int height) {
        this.enabled = enabled;
        this.label = label;
        this.callback = callback;
        this.size = size;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        b82 composer = (b82) obj;
        ((Integer) obj2).getClass();
        // The captured width, with its lowest bit forced on, goes through rt2.S and is passed as
        // toggleRow's flags; height is passed last unchanged.
        int flags = rt2.S(this.width | 1);
        ToggleRowKt.toggleRow(this.enabled, this.label, this.callback, this.size, this.style, composer, flags, this.height);
        return Unit.INSTANCE;
    }
}
