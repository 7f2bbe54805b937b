// Replaces Compose's text context menu builder, inlined under another name: the menu's entries in order, with a shared divider.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ContentBuilder {
    public static final Object DIVIDER = new Object();
    public final List entries = new ArrayList();

    /** Adds an item with its label, leading icon (null for none) and click action; mask marks defaults. */
    public static void add(ContentBuilder builder, Object label, ComposableLambda leadingIcon, Object onClick, int mask) {
        builder.entries.add(new Object[]{label, leadingIcon, onClick});
    }
}
