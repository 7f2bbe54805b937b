/*
 * Exposes a single given set as a SetProvider, keeping that reference.
 */
package unnamed;

import java.util.Set;

public final class SetHolder implements SetProvider {
    public final Set aggregate;

    public SetHolder(Set aggregate) {
        this.aggregate = aggregate;
    }
}
