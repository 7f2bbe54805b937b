// Replaces the in_app_purchase plug-in's converters (in_app_purchase_android, not served), inlined under another name: Dart's products, each [productId, ProductType], as the store's [productId, "inapp" or "subs"].
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProductConverters {
    private ProductConverters() {
    }

    public static List<Object> toProductList(List<?> products) {
        List<Object> productList = new ArrayList<>();
        for (Object product : products) {
            List<?> fields = (List<?>) product;
            productList.add(Arrays.asList(fields.get(0), fields.get(1) == ProductType.SUBS ? "subs" : "inapp"));
        }
        return productList;
    }
}
