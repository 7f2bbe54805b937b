/*
 * Reports whether the packed 64-bit value read from source, once masked, differs from a fixed
 * marker. The two variants run identical code.
 */
package unnamed;

public final class FiniteCheck implements Task {

    // Clears the sign bits and compares against the packed NaN/NaN marker.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return (this.source.a() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L;
            default:
                return (this.source.a() & 0x7FFFFFFF7FFFFFFFL) != 9205357640488583168L;
        }
    }

    /**
     * variant only picks a switch case, and both cases compute the same result.
     */
    public FiniteCheck(n14 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    public final int variant;
    public final n14 source;
}
