/*
 * Value holder pairing a purchase token with its product list, with equality, hashing and text
 * over both fields.
 */
package unnamed;

import java.util.List;

public final class PlatformPendingPurchaseUpdate {
    public final List<String> products;
    public final String purchaseToken;
    public PlatformPendingPurchaseUpdate(List<String> list, String str) {
        this.products = list;
        this.purchaseToken = str;
    }

    public boolean equals(Object obj) {
        Class<PlatformPendingPurchaseUpdate> cls = PlatformPendingPurchaseUpdate.class;
        // Requires exactly this class. The field comparison uses Objects.equals, so two null
        // fields count as equal.
        if (obj == null || !obj.getClass().equals(cls)) {
            return false;
        }
        if (this != obj) {
            PlatformPendingPurchaseUpdate other = (PlatformPendingPurchaseUpdate) obj;
            if (!java.util.Objects.equals(this.products, other.products) || !java.util.Objects.equals(this.purchaseToken, other.purchaseToken)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Seeds the hash with the class's own hash, then folds in each field with a factor of 31.
        // Objects.hashCode maps a null field to 0.
        return (((PlatformPendingPurchaseUpdate.class.hashCode() * 31) + java.util.Objects.hashCode(this.products)) * 31) + java.util.Objects.hashCode(this.purchaseToken);
    }

    public String toString() {
        return "PlatformPendingPurchaseUpdate(products=" + this.products + ", purchaseToken=" + this.purchaseToken + ")";
    }
}
