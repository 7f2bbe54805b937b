/*
 * Wraps a Context so that lookups of the "input_method" service return one fixed
 * InputMethodManager. When none is passed, the wrapped context's own manager is fetched once and
 * reused, and display contexts created from this wrapper keep that same manager.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodContext extends ContextWrapper
{
    public final InputMethodManager inputMethodManager;

    public InputMethodContext(final Context context, final InputMethodManager inputMethodManager) {
        super(context);
        InputMethodManager inputMethodManager2;
        if ((inputMethodManager2 = inputMethodManager) == null) {
            // A null manager argument falls back to the wrapped context's service.
            inputMethodManager2 = (InputMethodManager)context.getSystemService("input_method");
        }
        this.inputMethodManager = inputMethodManager2;
    }

    @Override
    public final Context createDisplayContext(final Display display) {
        // Re-wraps the display context so the overridden service lookup still applies on the new
        // display.
        return new InputMethodContext(super.createDisplayContext(display), this.inputMethodManager);
    }

    @Override
    public final Object getSystemService(final String s) {
        if ("input_method".equals(s)) {
            return this.inputMethodManager;
        }
        // Every other service name is resolved by the wrapped context.
        return super.getSystemService(s);
    }
}
