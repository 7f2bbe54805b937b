/*
 * Chooses a DimensionProvider once, at construction, from the running Android API level: API 34
 * and later get Api34Dimensions.INSTANCE, earlier levels DimensionDefaults.LEGACY_PROVIDER.
 */
package unnamed;

import android.os.Build;

public final class SdkAwareStrategy implements SdkStrategy {

    public final DimensionProvider strategy;

    public SdkAwareStrategy() {
        DimensionProvider provider;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            provider = Api34Dimensions.INSTANCE;
        } else {
            provider = DimensionDefaults.LEGACY_PROVIDER;
        }
        this.strategy = provider;
        AppUtils.newArrayListFromArray(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
