// Replaces Guava's empty ImmutableList as Play Billing uses it (billing is not rebuilt), inlined under another name.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptySequence {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptySequence() {
    }
}
