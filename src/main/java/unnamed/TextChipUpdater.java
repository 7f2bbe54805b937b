/*
 * The restart block runs drawTextChip again with the captured text.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.drawTextChip with the arguments of its last composition. */
public final class TextChipUpdater implements SuspendFunction2 {
    public final String text;
    public final int changed;
    public final int kind;

    public TextChipUpdater(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get their low bit set; invoke's changed argument is ignored.
        ComposeUtils.drawTextChip(text, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
