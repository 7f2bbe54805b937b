/*
 * Holds a product id, an offer token and a product type. Two objects are equal when they have
 * exactly this class and all three fields match under rn7.x. toString prints the object under the
 * name PlatformUserChoiceProduct.
 */
package unnamed;

public final class UserChoiceProduct {
    public final String productId;
    public final String offerToken;
    public final kg4 productType;

    public UserChoiceProduct(String productId, String offerToken, kg4 productType) {
        // Only productId is checked for null; offerToken and productType are stored unchecked.
        productId.getClass();
        this.productId = productId;
        this.offerToken = offerToken;
        this.productType = productType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o.getClass().equals(UserChoiceProduct.class)) {
            // The same instance skips the field checks and returns true.
            if (this != o) {
                UserChoiceProduct other = (UserChoiceProduct) o;
                if (!rn7.x(this.productId, other.productId) || !rn7.x(this.offerToken, other.offerToken)
                        || !rn7.x(this.productType, other.productType)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash chains ep3.e with multiplier 31 over the class hash, productId and offerToken,
        // then adds rn7.y(productType).
        int e = ep3.e(ep3.e(UserChoiceProduct.class.hashCode() * 31, 31, this.productId), 31, this.offerToken);
        return rn7.y(this.productType) + e;
    }

    @Override
    public final String toString() {
        return aw0.n("PlatformUserChoiceProduct(id=", this.productId, ", offerToken=", this.offerToken, ", type=")
                .append(this.productType).append(")").toString();
    }

}
