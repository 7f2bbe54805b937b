// Replaces Play Billing's InAppMessageParams (billing is not rebuilt), inlined under another name: the message categories to show.
package unnamed;

import java.util.Set;

public final class InAppMessageParams {
    public final Set categories;

    public InAppMessageParams(Set categories) {
        this.categories = categories;
    }
}
