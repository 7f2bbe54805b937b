/*
 * Pairs a jf4 billing result with a list of purchases. Two objects are equal when they have
 * exactly this class and both fields match under rn7.x. toString prints the object under the name
 * PlatformPurchaseHistoryResponse.
 */
package unnamed;

import java.util.List;

public final class PurchaseHistoryResponse {
    public final jf4 billingResult;
    public final List purchases;

    public PurchaseHistoryResponse(jf4 billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    @Override
    public final boolean equals(Object o) {
        // A null argument is rejected first, and the comparison needs an exact class match.
        if (o != null && o.getClass().equals(PurchaseHistoryResponse.class)) {
            // The same instance skips the field checks and returns true.
            if (this != o) {
                PurchaseHistoryResponse other = (PurchaseHistoryResponse) o;
                if (!rn7.x(this.billingResult, other.billingResult) || !rn7.x(this.purchases, other.purchases)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built in two steps: the class hash times 31, plus rn7.y(billingResult), all
        // times 31, then plus rn7.y(purchases).
        int i = PurchaseHistoryResponse.class.hashCode() * 31;
        int i1 = (rn7.y(this.billingResult) + i) * 31;
        return rn7.y(this.purchases) + i1;
    }

    @Override
    public final String toString() {
        return "PlatformPurchaseHistoryResponse(billingResult=" + this.billingResult + ", purchases=" + this.purchases + ")";
    }
}
