// Replaces Compose's default graphics-layer block for placement: it leaves the layer as it is.
package unnamed;

import kotlin.Unit;

public final class PlacementDefaults {
    public static final ActionFunction2 DEFAULT_LAYER = layer -> Unit.INSTANCE;
}
