/*
 * Five verification outcomes, each with a lowercase string label matching its constant's name.
 */
package unnamed;

public enum VerificationStatus
{
    TRUSTED("trusted"), 
    PENDING("pending"), 
    MISMATCH("mismatch"), 
    TAMPERED("tampered"), 
    UNAVAILABLE("unavailable");

    public final String label;

    private VerificationStatus(final String label) {
        this.label = label;
    }
}
