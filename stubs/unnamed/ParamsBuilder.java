// Replaces Play Billing's QueryProductDetailsParams.Builder (billing is not rebuilt), inlined under another name: the products to query.
package unnamed;

import java.util.List;

public final class ParamsBuilder {
    public final int kind;
    public List productList;

    public ParamsBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public void setProductList(List productList) {
        this.productList = productList;
    }
}
