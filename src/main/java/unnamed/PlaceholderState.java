/*
 * Singleton StateSpec with no fields: any two PlaceholderState instances are compared only by type
 * and constant nulls, and every instance shares one fixed hash.
 */
package unnamed;

import java.util.Arrays;

public final class PlaceholderState implements StateSpec {
    public static final PlaceholderState INSTANCE = new PlaceholderState();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlaceholderState)) {
            return false;
        }
        return CertUtil.areEqual(null, null) && CertUtil.areEqual(null, null)
                && CertUtil.areEqual(null, null) && CertUtil.areEqual(null, null)
                && CertUtil.areEqual(null, null);
    }

    public final int hashCode() {
        // The array holds only constants, so the hash never varies.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
