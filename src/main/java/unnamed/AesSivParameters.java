/*
 * Describes an AES-SIV key setup by its key size in bytes and an output variant. Two instances are
 * equal exactly when both fields match, and the hash also includes the class object. A key needs
 * an ID only when the variant is not NO_PREFIX.
 */
package unnamed;

import java.util.Objects;

public final class AesSivParameters extends KeyParameters {
    public final int keySizeBytes;
    public final AesSivVariant variant;

    /**
     * Returns a builder, not an AesSivParameters. The variant is preset to NO_PREFIX and the key
     * size is left null for the caller to fill.
     */
    public static ParametersBuilder createDefaultSet() {
        ParametersBuilder set = new ParametersBuilder(2, false);
        set.keySizeBytes = null;
        set.variant = AesSivVariant.NO_PREFIX;
        return set;
    }

    @Override
    public boolean hasIdRequirement() {
        return variant != AesSivVariant.NO_PREFIX;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AesSivParameters)) {
            return false;
        }
        AesSivParameters that = (AesSivParameters) o;
        return that.keySizeBytes == keySizeBytes
                && that.variant == variant;
    }

    @Override
    public int hashCode() {
        return Objects.hash(AesSivParameters.class, keySizeBytes, variant);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AesSiv Parameters (variant: ").append(variant).append(", ");
        return StringSuffixes.appendWithSuffix(keySizeBytes, "-byte key)", builder);
    }

    public AesSivParameters(int keySizeBytes, AesSivVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
