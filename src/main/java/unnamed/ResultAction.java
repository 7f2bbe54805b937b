/*
 * Three outcomes for a result, plus MAX_RESULTS, a shared Limit of 20.
 */
package unnamed;

public enum ResultAction {
    DELIVER,
    CANCEL,
    FAIL;

    public static final Limit MAX_RESULTS = new Limit(20);
}
