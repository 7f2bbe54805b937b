// Replaces a Compose node that keeps values read from composition locals, by slot; a plain stand-in.
package unnamed;

import java.util.HashMap;

public final class SubcomposeHost {
    public final HashMap<SlotValue, Object> slots = new HashMap<>();
}
