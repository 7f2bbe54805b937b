/*
 * Three purchase states, each carrying an integer code from 0 to 2.
 */
package unnamed;

public enum PurchaseState {
    UNSPECIFIED(0),
    PURCHASED(1),
    PENDING(2);

    public final int code;

    private PurchaseState(int code) {
        this.code = code;
    }

    public static final LookupFactory LOOKUP = new LookupFactory(14);
}
