/*
 * Compose calls invoke with a composer to run the labeled row again, using the text, click handler
 * and change flags captured when the composition last ran.
 */
package unnamed;

import kotlin.Unit;

/** Restarts ComposeUtils.drawLabeledContent with the arguments of its last composition. */
public final class LabeledContentUpdater implements SuspendFunction2 {
    public final String text;
    public final Task onClick;
    public final int changed;
    public final int kind;

    public LabeledContentUpdater(String text, Task onClick, int changed, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The low bit is set on the captured flags before conversion; the composer's own changed
        // argument is ignored.
        ComposeUtils.drawLabeledContent(text, onClick, (Composer) composer, Objects2.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
