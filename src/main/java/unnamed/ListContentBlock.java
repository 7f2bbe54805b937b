/*
 * Compose content lambda that draws one labeled row per option. Each label comes from
 * String.valueOf, so a null option shows as "null".
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The option dialog's content: one clickable row for each option; a click hands the option on and closes the dialog. */
public final class ListContentBlock implements Function2<Object, Object, Object> {
    public final List options;
    public final String selected;
    public final ActionFunction2 onSelect;
    public final Task onDismiss;
    public final int kind;

    public ListContentBlock(List options, String selected, ActionFunction2 onSelect, Task onDismiss, int kind) {
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Rows follow the list's iteration order; an empty list draws nothing.
        for (Object option : options) {
            // onSelect runs before onDismiss, so the choice is handed on while the dialog is still
            // open; the click's result is onDismiss's result.
            Task onClick = () -> {
                onSelect.invoke(option);
                return onDismiss.invoke();
            };
            ComposeUtils.drawLabeledContent(String.valueOf(option), onClick, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
