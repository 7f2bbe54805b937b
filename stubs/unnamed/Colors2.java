// Replaces Kotlin's exhaustive-when failure under another name.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Colors2 {
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }
}
